/*
 * A single URL rule nested in RestrictInView, turned by the view interceptor into a named boolean
 * flag.
 */
package com.norbebex.vraptor4.auth.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.METHOD, ElementType.TYPE })
public @interface RestrictRule {
	String url();
}
