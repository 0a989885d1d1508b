/*
 * Session-scoped holder of the logged-in user and the functionalities granted to them, exposed
 * through the AuthUserSession methods user and authFunctionalities. Granted urls build up within
 * one session and are only cleared when a new session starts.
 */
package com.norbebex.vraptor4.auth.example;

import com.norbebex.vraptor4.auth.model.AuthFunctionality;
import com.norbebex.vraptor4.auth.model.AuthUser;
import com.norbebex.vraptor4.auth.model.AuthUserSession;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.enterprise.context.SessionScoped;

@SessionScoped
public class ExampleSession implements AuthUserSession, Serializable {

	private AuthUser user;
	private List<AuthFunctionality> functionalities = new ArrayList<>();

	public AuthUser user() {
		return user;
	}

	public List<AuthFunctionality> authFunctionalities() {
		return functionalities;
	}

	/**
	 * Each call replaces the user. A null url only logs in. A non-null url is appended to the
	 * list, and earlier or duplicate entries stay in it.
	 */
	public void login(String url, int menu) {
		user = new ExampleUser();
		if (url != null) {
			functionalities.add(new Functionality(url, menu));
		}
	}

	public static class ExampleUser implements AuthUser, Serializable {
	}

	public static class Functionality implements AuthFunctionality, Serializable {

		private String url;
		private Integer menu;

		public Functionality(String url, Integer menu) {
			this.url = url;
			this.menu = menu;
		}

		public String url() {
			return url;
		}

		public Integer isMenu() {
			return menu;
		}

	}

}
