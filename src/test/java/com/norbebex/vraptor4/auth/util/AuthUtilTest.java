/*
 * Unit tests for the AuthUtil helpers that turn a functionality url into a view flag name and look
 * a request path up among the granted functionalities.
 */
package com.norbebex.vraptor4.auth.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.norbebex.vraptor4.auth.example.ExampleSession.Functionality;
import com.norbebex.vraptor4.auth.model.AuthFunctionality;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class AuthUtilTest {

	@Test
	public void actionForUrlDropsStarSegmentsAndCapitalizes() {
		assertEquals("canUserList", AuthUtil.actionForUrl("/user/list"));
		assertEquals("canUserEdit", AuthUtil.actionForUrl("/user/*/edit"));
	}

	@Test
	public void findMatchesAUrlAsItIsOrWithOneSegmentAStar() {
		List<AuthFunctionality> functionalities = Arrays.asList(new Functionality("/report", 0),
				new Functionality("/user/*/edit", 0));
		assertEquals("/report", AuthUtil.find("/report", functionalities).url());
		assertEquals("/user/*/edit", AuthUtil.find("/user/5/edit", functionalities).url());
		// A star stands for exactly one non-empty segment, so an empty segment, two segments, or
		// an extra trailing segment gives no match.
		assertNull(AuthUtil.find("/user//edit", functionalities));
		assertNull(AuthUtil.find("/user/5/6/edit", functionalities));
		assertNull(AuthUtil.find("/report/5", functionalities));
	}

	@Test
	public void findAnswersNullWithoutFunctionalities() {
		// A null list and an empty list both give null rather than throwing.
		assertNull(AuthUtil.find("/report", null));
		assertNull(AuthUtil.find("/report", Collections.emptyList()));
	}

}
