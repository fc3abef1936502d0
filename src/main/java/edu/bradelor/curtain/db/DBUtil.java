/*
 * Opens JDBC connections to a local MySQL database and holds routines that write sample rows into
 * it. getConnection and both insert methods build the same URL with UTF-8 encoding parameters.
 * They take the user and password from the db.user and db.password system properties, falling back
 * to built-in defaults. A shared instance is created when the class loads and is returned by
 * getInstance.
 */
package edu.bradelor.curtain.db;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.sql.Connection;
import java.sql.Date;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

public class DBUtil {
	String dbtime;
	String dbUrl = "jdbc:mysql://localhost:3306/test";
	String dbClass = "com.mysql.jdbc.Driver";
	
	/**
	 * Created once at class load and never reassigned, so getInstance needs no locking and returns
	 * this same object on every call.
	 */
	private static DBUtil dbUtil = new DBUtil();
	
	/**
	 * Loads the driver class by name, then connects. On a missing driver or an SQL error it prints
	 * the stack trace and returns null, so callers must check for null.
	 */
	public Connection getConnection(){
		Connection conn = null;
		try {
			Class.forName(dbClass);
			conn = DriverManager.getConnection(dbUrl + "?characterEncoding=utf-8&characterSetResults=utf8", System.getProperty("db.user", "root"), System.getProperty("db.password", "root"));
			
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		} catch (SQLException e) {
			e.printStackTrace();
		}		
		
		return conn;
	}
	
	public static DBUtil getInstance(){
		return dbUtil;
	}
	
	/**
	 * Entry point for running the class on its own; it uses a fresh instance rather than the
	 * shared one.
	 */
	public static void main(String[] args) {
		DBUtil util = new DBUtil();
		util.insertChild();
		
	}
	
	/**
	 * Inserts one patrol row with the current date in both time columns and the string 1 as
	 * status. It then reads back every row and prints the second column of each. The connection is
	 * opened here directly instead of through getConnection.
	 */
	private void insertPatrol(){
			
		//create string contain sql insert syntax contain tags
		String INSERT_RECORD = "insert into patrol(action_name, action_time, end_time, status) values(?, ?, ?, ?)";
		
		try {
			Class.forName(dbClass);
			Connection conn = DriverManager.getConnection(dbUrl + "?characterEncoding=utf-8&characterSetResults=utf8", System.getProperty("db.user", "root"), System.getProperty("db.password", "root"));
			
			//set up sql query  using insert record sql string and connection variable
			PreparedStatement pstmt = conn.prepareStatement(INSERT_RECORD);
			//set parameter, parameterIndex start from 1
			pstmt.setString(1,	new String("放學".getBytes("UTF8"), "UTF8")); //action_name
			// The date is built from the current time in milliseconds, and the same value is bound
			// to both time parameters.
			Date sqlDate = new Date(new java.util.Date().getTime());			
			pstmt.setDate(2, sqlDate);//action_time
			pstmt.setDate(3, sqlDate);//end_time
			pstmt.setString(4, "1"); 	//status
			
			pstmt.executeUpdate();
			
			Statement stmt = conn.createStatement();
			ResultSet rs = stmt.executeQuery("Select * FROM patrol");
			rs.getMetaData();
			while(rs.next()){
				//the 2nd sql column data
				String dbtime = rs.getString(2);
				System.out.println(dbtime);
			}
			
			//close database connection
			conn.close();			
		}
		catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
		catch (SQLException e) {
			e.printStackTrace();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Inserts one child row with fixed text values and passes the bytes of an image file as the
	 * seventh parameter. Any exception in the inner block is printed and swallowed, so the method
	 * never throws, and the finally block still closes the connection and the statement.
	 */
	private void insertChild(){
		
		String id = "1001";
			
		//create string contain sql insert syntax contain tags
		String INSERT_RECORD = "insert into child(id, name, address, tel_phone, mobile_phone, email, image) values(?, ?, ?, ?, ?, ?, ?)";
		Connection conn = null;
		PreparedStatement psmnt = null;
		
		try {
		     try {
		    	   File image = new File("/home/demo/foresight/kid_photo.png");

		         Class.forName(dbClass);
		         conn = DriverManager.getConnection(dbUrl + "?characterEncoding=utf-8&characterSetResults=utf8", System.getProperty("db.user", "root"), System.getProperty("db.password", "root"));
		         
		         psmnt = conn.prepareStatement(INSERT_RECORD);
		         
		         psmnt.setString(1, "st1001"); 		//id 
		         psmnt.setString(2, "jack"); 			//name
		         psmnt.setString(3, "範例市示範路一段一號"); 	//address
		         psmnt.setString(4, "02-12345678"); //tel_phone
		         psmnt.setString(5, "0920-012345");	//mobile_phone
		         psmnt.setString(6, "st1001@school.example");	//email
		         
		         FileInputStream fis = new FileInputStream(image);
		         // The driver reads this stream when the update runs and uses the file's size as
		         // the byte count. A missing file makes the FileInputStream constructor throw
		         // before any insert.
		         psmnt.setBinaryStream(7, fis, (int) (image.length()));
		                  
		         int s = psmnt.executeUpdate();
		         // executeUpdate returns the number of rows inserted, so 1 here means the row was
		         // written.
		         if (s > 0) {
		           System.out.println("Uploaded successfully !");
		         } else {
		           System.out.println("unsucessfull to upload image.");
		         } 
		          
		    conn.close();
		         		    
		     } catch (Exception ex) {
		         System.out.println("Found some error : " + ex);
		     } 
		} 
		finally
		{
			try {
				// On success the connection was already closed above, and under JDBC closing it
				// again does nothing. The null checks cover a failure before either object was
				// created.
				if (conn != null)
					conn.close();
				if (psmnt != null)
					psmnt.close();				
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Reads the whole file into memory in 1024-byte chunks and decodes the bytes with the platform
	 * default charset. For a 2500-byte file the reads return 1024, 1024 and 452 bytes, and then -1
	 * ends the loop.
	 */
	private static String getClobDataAsString(File imageFile) throws Exception {
    	InputStream is = null;
    	try {
    	  System.out.println("file:" + imageFile.getAbsolutePath());
    	  is = new FileInputStream(imageFile);
          int BUFFER_SIZE = 1024;
          ByteArrayOutputStream output = new ByteArrayOutputStream();
          int length = 0;
          byte[] buffer = new byte[BUFFER_SIZE];
          while ((length = is.read(buffer)) != -1) {
            output.write(buffer, 0, length);
          }    	  
    	  return new String(output.toByteArray());
    	} finally {
    	  is.close();
    	}
	}	
	
	
}
