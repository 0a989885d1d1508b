/*
 * Per-session source of the current user and their permitted functionalities.
 */
package com.norbebex.vraptor4.auth.model;

import java.util.List;

public interface AuthUserSession {

	public AuthUser user();

	public List<AuthFunctionality> authFunctionalities();

}
