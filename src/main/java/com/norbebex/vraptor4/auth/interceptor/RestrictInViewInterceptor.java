/*
 * For calls marked RestrictInView, running after RestrictInterceptor, turns each RestrictRule into
 * a boolean result entry telling the view whether the user may use that URL. The controller call
 * always continues; nothing is blocked here.
 */
package com.norbebex.vraptor4.auth.interceptor;

import br.com.caelum.vraptor.AroundCall;
import br.com.caelum.vraptor.Intercepts;
import br.com.caelum.vraptor.Result;
import br.com.caelum.vraptor.controller.ControllerMethod;
import br.com.caelum.vraptor.interceptor.AcceptsWithAnnotations;
import br.com.caelum.vraptor.interceptor.SimpleInterceptorStack;

import com.norbebex.vraptor4.auth.annotation.RestrictInView;
import com.norbebex.vraptor4.auth.annotation.RestrictRule;
import com.norbebex.vraptor4.auth.model.AuthUserSession;
import com.norbebex.vraptor4.auth.util.AuthUtil;

import javax.enterprise.context.RequestScoped;
import javax.inject.Inject;

@Intercepts(after = RestrictInterceptor.class)
@AcceptsWithAnnotations({ RestrictInView.class })
@RequestScoped
public class RestrictInViewInterceptor {

	@Inject
	private AuthUserSession authUserSession;
	@Inject
	private Result result;
	@Inject
	private ControllerMethod controllerMethod;

	@AroundCall
	public void intercept(SimpleInterceptorStack stack) {
		// The method's own rules win over the controller type's.
		RestrictInView restrictInView = controllerMethod.getMethod().getAnnotation(RestrictInView.class);
		if (restrictInView == null) {
			restrictInView = controllerMethod.getController().getType().getAnnotation(RestrictInView.class);
		}
		RestrictRule[] rules = restrictInView.value();
		for (RestrictRule rule : rules) {
			result.include(AuthUtil.actionForUrl(rule.url()), AuthUtil.find(rule.url(), authUserSession.authFunctionalities()) != null);
		}
		stack.next();
	}

}
