package com.norbebex.vraptor4.auth.example;

import java.io.File;

import org.apache.catalina.Context;
import org.apache.catalina.startup.Tomcat;

/**
 * The host's part: an embedded Tomcat with Weld and VRaptor, serving the example under /example.
 */
public class ExampleServer {

	public static Tomcat start(int port) throws Exception {
		Tomcat tomcat = new Tomcat();
		tomcat.setBaseDir(new File("target/tomcat").getAbsolutePath());
		tomcat.setPort(port);
		// This call creates the default connector; without it the server would have nothing
		// listening.
		tomcat.getConnector();
		Context context = tomcat.addWebapp("/example", new File("src/test/webapp").getAbsolutePath());
		// Tomcat's own classes are on this loader when run inside Maven.
		context.setParentClassLoader(ExampleServer.class.getClassLoader());
		tomcat.start();
		return tomcat;
	}

	public static void main(String[] args) throws Exception {
		// Blocks until shutdown so the example stays up on 8080 for use by hand.
		start(8080).getServer().await();
	}

}
