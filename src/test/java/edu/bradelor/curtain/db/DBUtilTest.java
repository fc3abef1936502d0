/*
 * Runs DBUtil.main with stdout captured and checks what it leaves in the child table, using a
 * connection from DBUtil's singleton. The first test deletes id 'st1001', runs main and checks the
 * new row's name, address and image length. A second run must then report a duplicate entry and
 * still leave exactly one row. The second test sets a wrong db.password system property and
 * expects no connection and an access-denied message, so the login is read when a connection is
 * made.
 */
package edu.bradelor.curtain.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.ResultSet;

import org.junit.Test;

// Needs MariaDB or MySQL on localhost:3306 with src/main/sql/schema.sql loaded (.ci/run does both).
public class DBUtilTest {

	private static String runMain() {
		PrintStream out = System.out;
		ByteArrayOutputStream log = new ByteArrayOutputStream();
		System.setOut(new PrintStream(log, true));
		try {
			DBUtil.main(new String[0]);
		} finally {
			System.setOut(out);
		}
		// Echoes the captured output so it still shows in the test log.
		System.out.print(log);
		return log.toString();
	}

	@Test
	public void mainInsertsTheChildOnceWithItsPhoto() throws Exception {
		File photo = new File("/home/demo/foresight/kid_photo.png");
		// Writes a small PNG-signature file only when none exists, so the image-length check
		// compares against this file's size.
		if (!photo.exists()) {
			photo.getParentFile().mkdirs();
			Files.write(photo.toPath(), new byte[] { (byte) 0x89, 'P', 'N', 'G', 0, 1, 2, 3 });
		}
		try (Connection conn = DBUtil.getInstance().getConnection()) {
			// Clears any earlier row for this id so the first run starts with no row for it.
			conn.createStatement().executeUpdate("delete from child where id = 'st1001'");

			String printed = runMain();
			assertTrue(printed, printed.contains("Uploaded successfully !") && !printed.contains("error"));
			ResultSet rs = conn.createStatement().executeQuery(
					"select name, address, length(image) from child where id = 'st1001'");
			assertTrue(rs.next());
			assertEquals("jack", rs.getString(1));
			assertEquals("範例市示範路一段一號", rs.getString(2));
			assertEquals(photo.length(), rs.getLong(3));

			// a second insert of the same id fails inside insertChild and leaves one row
			assertTrue(runMain().contains("Duplicate entry 'st1001'"));
			rs = conn.createStatement().executeQuery("select count(*) from child where id = 'st1001'");
			rs.next();
			assertEquals(1, rs.getInt(1));
		}
	}

	@Test
	public void theLoginComesFromTheSettings() {
		System.setProperty("db.password", "not-the-password");
		try {
			assertNull(DBUtil.getInstance().getConnection());
			assertTrue(runMain().contains("Access denied"));
		} finally {
			// Cleared in finally so later tests connect with the normal password.
			System.clearProperty("db.password");
		}
	}
}
