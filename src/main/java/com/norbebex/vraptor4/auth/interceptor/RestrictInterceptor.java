/*
 * For calls marked Restrict, running after AuthenticationInterceptor, lets the request through
 * only if its path matches one of the session's functionality URLs, and otherwise answers 403.
 */
package com.norbebex.vraptor4.auth.interceptor;

import br.com.caelum.vraptor.AroundCall;
import br.com.caelum.vraptor.Intercepts;
import br.com.caelum.vraptor.Result;
import br.com.caelum.vraptor.interceptor.AcceptsWithAnnotations;
import br.com.caelum.vraptor.interceptor.SimpleInterceptorStack;
import br.com.caelum.vraptor.view.Results;

import com.norbebex.vraptor4.auth.annotation.Restrict;
import com.norbebex.vraptor4.auth.model.AuthFunctionality;
import com.norbebex.vraptor4.auth.model.AuthUserSession;
import com.norbebex.vraptor4.auth.util.AuthUtil;

import javax.enterprise.context.RequestScoped;
import javax.inject.Inject;
import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

@Intercepts(after = AuthenticationInterceptor.class)
@AcceptsWithAnnotations({ Restrict.class })
@RequestScoped
public class RestrictInterceptor {

	@Inject
	private AuthUserSession authUserSession;
	@Inject
	private Result result;
	@Inject
	private HttpServletRequest httpServletRequest;
	@Inject
	private ServletContext servletContext;

	@AroundCall
	public void intercept(SimpleInterceptorStack stack) {
		// The context path is cut so the path compares with configured URLs: context "/app" and
		// URI "/app/user/edit" give "/user/edit"; replaceFirst reads the context path as a regex.
		String url = httpServletRequest.getRequestURI().replaceFirst(servletContext.getContextPath(), "");
		AuthFunctionality authFunctionality = AuthUtil.find(url, authUserSession.authFunctionalities());
		// A null or empty functionality list makes find return null, so such a session always gets
		// 403 here.
		if (authFunctionality != null) {
			stack.next();
		} else {
			result.use(Results.http()).sendError(HttpServletResponse.SC_FORBIDDEN);
		}
	}

}
