/*
 * Example controller with a login endpoint that anyone can reach and that fills the session, and a
 * show action. Show needs a granted url matching /user/{id}/show, is marked with Menu, and carries
 * view flags for the edit and report urls.
 */
package com.norbebex.vraptor4.auth.example;

import br.com.caelum.vraptor.Controller;
import br.com.caelum.vraptor.Path;
import br.com.caelum.vraptor.Result;

import com.norbebex.vraptor4.auth.annotation.Menu;
import com.norbebex.vraptor4.auth.annotation.Public;
import com.norbebex.vraptor4.auth.annotation.Restrict;
import com.norbebex.vraptor4.auth.annotation.RestrictInView;
import com.norbebex.vraptor4.auth.annotation.RestrictRule;

import javax.inject.Inject;

@Controller
public class UserController {

	@Inject
	private ExampleSession session;
	@Inject
	private Result result;

	// Logs in and adds the functionality given, if any: call it again to add more.
	@Public
	@Path("/login")
	public void login(String url, int menu) {
		session.login(url, menu);
		// result.nothing renders no view, so a successful login answers with an empty 200.
		result.nothing();
	}

	@Restrict
	@Menu
	@RestrictInView({ @RestrictRule(url = "/user/*/edit"), @RestrictRule(url = "/report") })
	@Path("/user/{id}/show")
	public void show(Long id) {
	}

}
