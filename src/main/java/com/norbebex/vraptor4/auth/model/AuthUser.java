/*
 * User type whose only use here is a null check on the session.
 */
package com.norbebex.vraptor4.auth.model;

public interface AuthUser {

}
