/*
 * A permitted URL pattern, plus a flag where 1 marks menu entries.
 */
package com.norbebex.vraptor4.auth.model;

public interface AuthFunctionality {

	public String url();

	public Integer isMenu();

}
