/*
 * Boots src/main/webapp in an embedded Jetty once per class and sends real HTTP GETs to its
 * servlet paths. start captures stdout while the server starts, so one test can look for the
 * listener's log line. It also records the base URL that open and get build on. get fails unless
 * the status is 200 and returns the whole UTF-8 body. The message tests rely on the server keeping
 * readings between requests: saveMsg stores them, and each getter returns them as JSON with
 * numeric codes turned into words.
 */
package edu.bradelor.curtain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.webapp.WebAppContext;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

// Starts the real src/main/webapp (its web.xml) in an embedded Jetty and calls it over HTTP.
public class WebAppTest {
	private static Server server;
	private static String base;
	private static String startLog;

	@BeforeClass
	public static void start() throws Exception {
		// Port 0 lets the OS choose a free port; the real port is read back from the connector
		// only after start.
		server = new Server(0);
		WebAppContext webapp = new WebAppContext("src/main/webapp", "/");
		// Makes the webapp look up classes in the test's class loader first, so it runs the
		// classes from the test classpath.
		webapp.setParentLoaderPriority(true);
		server.setHandler(webapp);
		PrintStream out = System.out;
		ByteArrayOutputStream log = new ByteArrayOutputStream();
		// Only startup output is captured, which is when the context listener prints; the finally
		// restores stdout even if start throws.
		System.setOut(new PrintStream(log, true));
		try {
			server.start();
		} finally {
			System.setOut(out);
		}
		startLog = log.toString();
		// Server(int) sets up a single connector, so index 0 is the one listening on the chosen
		// port.
		base = "http://localhost:" + ((ServerConnector) server.getConnectors()[0]).getLocalPort();
	}

	@AfterClass
	public static void stop() throws Exception {
		server.stop();
	}

	private static HttpURLConnection open(String path) throws Exception {
		return (HttpURLConnection) new URL(base + path).openConnection();
	}

	private static String get(String path) throws Exception {
		HttpURLConnection conn = open(path);
		assertEquals(path, 200, conn.getResponseCode());
		try (InputStream in = conn.getInputStream(); Scanner s = new Scanner(in, "UTF-8")) {
			// With the "\\A" delimiter the only token is the whole stream; an empty body has no
			// token and gives "".
			return s.useDelimiter("\\A").hasNext() ? s.next() : "";
		}
	}

	@Test
	public void listenerStarts() {
		assertTrue(startLog, startLog.contains("contextInitialized(ServletContextEvent e)"));
	}

	@Test
	public void helloWorld() throws Exception {
		assertEquals("Hello World", get("/helloworld"));
		assertTrue(open("/helloworld").getContentType().startsWith("text/html"));
		// The sayHello path answers 204 with no body, so only the status is checked.
		assertEquals(204, open("/helloworld/sayHello").getResponseCode());
	}

	@Test
	public void saveMsgThenReadEach() throws Exception {
		// The message holds an empty pair (";;") and an unknown key "foo:3"; the expected JSON
		// shows both are skipped, and that mode 0, motorStatus 1 and curtainStatus 0 map to auto,
		// open and open.
		assertEquals("ok", get("/Message/saveMsg?msg=temp:25.5;;foo:3;light:300;mode:0;motorStatus:1;curtainStatus:0"));
		assertEquals("{\"temp\":25.5,\"light\":300,\"mode\":\"auto\",\"motorStatus\":\"open\",\"curtainStatus\":\"open\"}",
				get("/Message/getMsg"));
		assertEquals("{\"temp\":25.5}", get("/Message/getTemp"));
		assertEquals("{\"light\":300}", get("/Message/getLight"));
		assertEquals("{\"mode\":\"auto\"}", get("/Message/getMode"));
		assertEquals("{\"motorStatus\":\"open\"}", get("/Message/getMotorStatus"));
		assertEquals("{\"curtainStatus\":\"open\"}", get("/Message/getCurtainStatus"));
	}

	@Test
	public void otherBranchesOfTheMappings() throws Exception {
		get("/Message/saveMsg?msg=mode:1;motorStatus:0;curtainStatus:1");
		assertEquals("{\"mode\":\"manual\"}", get("/Message/getMode"));
		assertEquals("{\"motorStatus\":\"stop\"}", get("/Message/getMotorStatus"));
		assertEquals("{\"curtainStatus\":\"close\"}", get("/Message/getCurtainStatus"));
		assertTrue(get("/Message/getMsg").contains("\"mode\":\"manual\",\"motorStatus\":\"stop\",\"curtainStatus\":\"close\""));
		get("/Message/saveMsg?msg=motorStatus:2");
		assertEquals("{\"motorStatus\":\"close\"}", get("/Message/getMotorStatus"));
	}
}
