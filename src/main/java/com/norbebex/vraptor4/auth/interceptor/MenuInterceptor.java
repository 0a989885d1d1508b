/*
 * For calls marked Menu, running after RestrictInterceptor, puts one true flag into the result for
 * each session functionality whose isMenu is 1, named from its URL, then continues the chain.
 */
package com.norbebex.vraptor4.auth.interceptor;

import br.com.caelum.vraptor.AroundCall;
import br.com.caelum.vraptor.Intercepts;
import br.com.caelum.vraptor.Result;
import br.com.caelum.vraptor.interceptor.AcceptsWithAnnotations;
import br.com.caelum.vraptor.interceptor.SimpleInterceptorStack;

import com.norbebex.vraptor4.auth.annotation.Menu;
import com.norbebex.vraptor4.auth.model.AuthUserSession;
import com.norbebex.vraptor4.auth.util.AuthUtil;

import javax.enterprise.context.RequestScoped;
import javax.inject.Inject;

import org.apache.commons.collections.CollectionUtils;

@Intercepts(after = RestrictInterceptor.class)
@AcceptsWithAnnotations({ Menu.class })
@RequestScoped
public class MenuInterceptor {

	@Inject
	private Result result;

	@Inject
	private AuthUserSession authUserSession;

	@AroundCall
	public void intercept(SimpleInterceptorStack stack) {
		if (!CollectionUtils.isEmpty(authUserSession.authFunctionalities())) {
			authUserSession.authFunctionalities().stream()
					.filter(functionality -> functionality.isMenu() == 1)
					.forEach(functionality -> result.include(AuthUtil.actionForUrl(functionality.url()), true));
		}
		stack.next();
	}

}
