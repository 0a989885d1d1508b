/*
 * Blocks every controller call not marked Public, on either its method or its controller type,
 * unless the session holds a user. The accepts method decides whether the interceptor runs at all;
 * the around-call then either continues the chain or answers 401.
 */
package com.norbebex.vraptor4.auth.interceptor;

import br.com.caelum.vraptor.Accepts;
import br.com.caelum.vraptor.AroundCall;
import br.com.caelum.vraptor.Intercepts;
import br.com.caelum.vraptor.Result;
import br.com.caelum.vraptor.controller.ControllerMethod;
import br.com.caelum.vraptor.interceptor.SimpleInterceptorStack;
import br.com.caelum.vraptor.view.Results;

import com.norbebex.vraptor4.auth.annotation.Public;
import com.norbebex.vraptor4.auth.model.AuthUserSession;

import javax.enterprise.context.RequestScoped;
import javax.inject.Inject;
import javax.servlet.http.HttpServletResponse;

@RequestScoped
@Intercepts
public class AuthenticationInterceptor {

	@Inject
	private AuthUserSession authUserSession;
	@Inject
	private Result result;

	@Accepts
	public boolean accepts(ControllerMethod controllerMethod) {
		return !(controllerMethod.getController().getType().isAnnotationPresent(Public.class)
				|| controllerMethod.containsAnnotation(Public.class));
	}

	@AroundCall
	public void intercept(SimpleInterceptorStack stack) {
		// A null user ends the request here: the chain is not continued, so later interceptors and
		// the controller never run.
		if (authUserSession.user() != null) {
			stack.next();
		} else {
			result.use(Results.http()).sendError(HttpServletResponse.SC_UNAUTHORIZED);
		}
	}

}
