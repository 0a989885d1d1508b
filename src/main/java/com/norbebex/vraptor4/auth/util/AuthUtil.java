/*
 * Turns URL patterns into view flag names and matches request paths against permitted patterns.
 */
package com.norbebex.vraptor4.auth.util;

import com.norbebex.vraptor4.auth.model.AuthFunctionality;

import java.util.Collection;
import java.util.regex.Pattern;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;

public class AuthUtil {

	public static String actionForUrl(String url) {
		StringBuilder builder = new StringBuilder();
		builder.append("can");
		for (String part : url.replaceAll("\\/\\*", "").split("/")) {
			if (!StringUtils.isEmpty(part)) {
				builder.append(StringUtils.capitalize(part));
			}
		}
		return builder.toString();
	}

	public static AuthFunctionality find(String url, Collection<AuthFunctionality> functionalities) {
		if (!CollectionUtils.isEmpty(functionalities)) {
			return functionalities.stream().filter(functionality -> {
				// a "*" in the configured url matches one path segment
				String expression = "^" + functionality.url()
						.replaceAll("/", "\\/")
						.replaceAll("\\*", "[A-Za-z0-9_.]{1,}") + "$";
				return functionality.url().equals(url) || Pattern.compile(expression).matcher(url).find();
			})
			.findAny().orElse(null);
		}
		return null;
	}

}
