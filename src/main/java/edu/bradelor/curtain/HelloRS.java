/*
 * Serves a fixed greeting at the /helloworld path and logs its construction and lifecycle
 * callbacks to standard output.
 */
package edu.bradelor.curtain;

import javax.annotation.PostConstruct;
import javax.annotation.PreDestroy;
import javax.servlet.ServletContext;
import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.Context;
import javax.ws.rs.core.MediaType;

@Path("/helloworld")
public class HelloRS {
	
	/**
	 * The container injects the ServletContext, but it is not stored; only the construction is
	 * logged.
	 */
	public HelloRS(@Context ServletContext context) {
		System.out.println("init");
	}

	@GET
	@Produces({ MediaType.TEXT_HTML })
	public String getClichedMessage() {
		return "Hello World";
	}

	@PreDestroy
	public void destroy() {
		System.out.println("@PreDestroy invoked...");
	}

	@PostConstruct
	public void init() {
		System.out.println("@PostConstruct invoked...");
	}

	/**
	 * Returns null, which JAX-RS sends as an empty 204 No Content response rather than a JSON
	 * body.
	 */
	@GET
	@Path("sayHello")
	@Produces({ MediaType.APPLICATION_JSON })
	public Object saySomething() {
		System.out.println("HelloResource.index() invoked...");
		return null;
	}
}
