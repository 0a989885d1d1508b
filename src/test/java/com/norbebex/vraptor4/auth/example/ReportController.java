/*
 * Serves /report to any logged-in user. Its type-level RestrictInView rules put the canUserEdit
 * and canReport flags on the page, as AuthTest checks.
 */
package com.norbebex.vraptor4.auth.example;

import br.com.caelum.vraptor.Controller;
import br.com.caelum.vraptor.Path;

import com.norbebex.vraptor4.auth.annotation.RestrictInView;
import com.norbebex.vraptor4.auth.annotation.RestrictRule;

@Controller
@RestrictInView({ @RestrictRule(url = "/user/*/edit"), @RestrictRule(url = "/report") })
public class ReportController {

	@Path("/report")
	public void index() {
	}

}
