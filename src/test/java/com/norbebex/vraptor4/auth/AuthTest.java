/*
 * Drives the example webapp over HTTP and checks the status codes and flag text that the auth
 * guards produce. One embedded Tomcat serves all tests, and every request goes through get, which
 * asserts the expected status and returns the body only for 200.
 */
package com.norbebex.vraptor4.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.norbebex.vraptor4.auth.example.ExampleServer;

import java.io.IOException;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

import org.apache.catalina.startup.Tomcat;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The guards, through the example app in VRaptor; each test has a session of its own.
 */
public class AuthTest {

	private static Tomcat tomcat;

	@BeforeClass
	public static void start() throws Exception {
		// Port 0 takes any free port, and get reads the port actually bound back from the
		// connector.
		tomcat = ExampleServer.start(0);
	}

	@AfterClass
	public static void stop() throws Exception {
		tomcat.stop();
	}

	@Before
	public void newSession() {
		// HttpURLConnection keeps cookies through the default CookieHandler, so a new manager
		// drops the session cookie and each test starts logged out.
		CookieHandler.setDefault(new CookieManager());
	}

	private String get(String path, int status) throws IOException {
		URL url = new URL("http://localhost:" + tomcat.getConnector().getLocalPort() + "/example" + path);
		HttpURLConnection connection = (HttpURLConnection) url.openConnection();
		assertEquals(path, status, connection.getResponseCode());
		// The pattern (?s).* with horizon 0 reads the whole body as one string; for any other
		// status the body is not read and null is returned.
		return status == 200 ? new Scanner(connection.getInputStream()).findWithinHorizon("(?s).*", 0) : null;
	}

	@Test
	public void loginIsNeededUnlessPublic() throws IOException {
		get("/report", 401);
		get("/", 200);
		get("/login", 200);
		get("/report", 200);
	}

	@Test
	public void restrictNeedsAMatchingUrl() throws IOException {
		get("/user/5/show", 401);
		get("/login", 200);
		get("/user/5/show", 403);
		get("/login?url=/user/5/edit", 200);
		get("/user/5/show", 403);
		get("/login?url=/user/5/show", 200);
		get("/user/5/show", 200);
		get("/user/6/show", 403);
		get("/login?url=/user/*/show", 200);
		get("/user/6/show", 200);
	}

	@Test
	public void menuFlagsForMenuFunctionalities() throws IOException {
		get("/login?url=/user/list&menu=1", 200);
		get("/login?url=/user/*/show&menu=0", 200);
		// The expected text pairs menu=1 on /user/list with true, and menu=0 on the show url with
		// an empty value.
		assertTrue(get("/user/5/show", 200).contains("canUserList=true canUserShow= "));
	}

	@Test
	public void viewFlagsOnMethodAndType() throws IOException {
		get("/login?url=/user/*/show", 200);
		get("/login?url=/report", 200);
		assertTrue(get("/user/5/show", 200).contains("canUserEdit=false canReport=true"));
		assertTrue(get("/report", 200).contains("canUserEdit=false canReport=true"));
	}

}
