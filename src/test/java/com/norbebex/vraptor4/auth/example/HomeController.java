/*
 * Public controller for the root path, so it can be reached without logging in.
 */
package com.norbebex.vraptor4.auth.example;

import br.com.caelum.vraptor.Controller;
import br.com.caelum.vraptor.Path;

import com.norbebex.vraptor4.auth.annotation.Public;

@Public
@Controller
public class HomeController {

	@Path("/")
	public void index() {
	}

}
