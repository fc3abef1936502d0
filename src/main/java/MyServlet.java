/*
 * Logs a line to standard output when the servlet context is initialized and again when it is
 * destroyed.
 */
import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;

public class MyServlet implements ServletContextListener {

	public void contextInitialized(ServletContextEvent e) {
		System.out.println("contextInitialized(ServletContextEvent e)");
	}

	public void contextDestroyed(ServletContextEvent e) {
		System.out.println("contextDestroyed(ServletContextEvent e)");
	}
}
