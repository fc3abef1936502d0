/*
 * Keeps the latest curtain readings in static fields and exposes them over HTTP GET under
 * /Message. saveMsg parses a semicolon-separated list of key:value pairs from the msg query
 * parameter and stores each known value. The get endpoints then copy the stored numbers into a
 * fresh Curtain, turn mode and status codes into words, and return it as JSON. Because the fields
 * are static, values written by one request are read by every later request, whichever instance
 * handles it.
 */
package edu.bradelor.curtain;

import edu.bradelor.curtain.vo.Curtain;

import javax.ws.rs.Consumes;
import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.MediaType;

@Path("/Message")
public class Message {
	/**
	 * Raw text of the last message passed to saveMsg, replaced whole on each call.
	 */
	static String msg = "something";

    private static float temp;
    private static int light;
    private static int mode;
    /**
     * These start at 1, so before any message arrives the endpoints report the motor as open and
     * the curtain as close.
     */
    private static int motorStatus = 1;
    private static int curtainStatus = 1;
    	public float getTemp() {
		return temp;
	}
	public void setTemp(float temp) {
		this.temp = temp;
	}
	public int getLight() {
		return light;
	}
	public void setLight(int light) {
		this.light = light;
	}
	public int getMode() {
		return mode;
	}
	public void setMode(int mode) {
		this.mode = mode;
	}
	public int getMotorStatus() {
		return motorStatus;
	}
	public void setMotorStatus(int motorStatus) {
		this.motorStatus = motorStatus;
	}
	public int getCurtainStatus() {
		return curtainStatus;
	}
	public void setCurtainStatus(int curtainStatus) {
		this.curtainStatus = curtainStatus;
	}
	
	public String getMsg() {
		return msg;
	}
	public void setMsg(String msg) {
		this.msg = msg;
	}
	
    /**
     * Stores the whole message first, then applies the pairs in order, so a later pair with the
     * same key overwrites an earlier one. For example, temp:23.5;light:400;mode:0 sets temp to
     * 23.5, light to 400 and mode to 0, and leaves both statuses as they were. Keys other than the
     * five are ignored. A null msg, a pair without ':' or a value that will not parse throws, and
     * any pairs before it stay stored.
     */
    @GET
    @Path("saveMsg")
    public Object saveMsg(@QueryParam("msg") String msg) {
    	setMsg(msg);
    	
        System.out.println("save Arduino Msesssage");
        
        // message is a list of "key:value" pairs separated by ';'
        for(String pair : msg.split(";")){
        	// Only the first two parts are used, so for temp:1:2 the value read is 1.
        	String keyValue[] = pair.split(":");	        	
        	if(keyValue[0].equals("temp")){
        		System.out.print("temp:" + keyValue[1] + " ");
        		setTemp(Float.parseFloat(keyValue[1]));
        		
        	} else if(keyValue[0].equals("light")){
        		System.out.print("light:" + keyValue[1] + " ");
        		setLight(Integer.parseInt(keyValue[1]));
        		        		        		        		        		
        	} else if(keyValue[0].equals("mode")){
        		System.out.print("mode:" + keyValue[1] + " ");
        		setMode(Integer.parseInt(keyValue[1]));
        		        		        		        		
        	} else if(keyValue[0].equals("motorStatus")){
        		System.out.print("motorStatus:" + keyValue[1] + " ");
        		setMotorStatus(Integer.parseInt(keyValue[1]));
        		        		        		        		        		
        	}	else if(keyValue[0].equals("curtainStatus")){
        		System.out.print("curtainStatus:" + keyValue[1]);
        		setCurtainStatus(Integer.parseInt(keyValue[1]));
        		        		        		        		
        	} 		
        	System.out.println("");
        }        
        
        return "ok";
    }
    
    /**
     * Only temp is set, and NON_NULL inclusion on Curtain leaves the null fields out, giving JSON
     * such as {"temp":23.5}.
     */
    @GET
    @Path("getTemp")
    @Produces({ MediaType.APPLICATION_JSON })
    public Object getNowTemp() {
    	System.out.println("getTemp");
    	
    	Curtain curtain = new Curtain();
        curtain.setTemp(getTemp());
    	
        return curtain;
    }
    @GET
    @Path("getLight")
    @Produces({ MediaType.APPLICATION_JSON })
    public Object getNowLight() {
    	System.out.println("getLight");
    	
    	Curtain curtain = new Curtain();
        curtain.setLight(getLight());
    	
        return curtain;
    }
    
    @GET
    @Path("getMode")
    @Produces({ MediaType.APPLICATION_JSON })
    public Object getNowMode() {
    	System.out.println("getMode");
    	
    	Curtain curtain = new Curtain();
    	// Mode 0 maps to auto, and every other value, including codes saveMsg never receives, maps
    	// to manual.
    	if(getMode() == 0)
    		curtain.setMode("auto");
    	else 
    		curtain.setMode("manual");
    	
        return curtain;
    }
    
    @GET
    @Path("getMotorStatus")
    @Produces({ MediaType.APPLICATION_JSON })
    public Object getNowMotorStatus() {
    	System.out.println("getMotorStatus");
    	
    	Curtain curtain = new Curtain();
    	// This is a three-way mapping: 0 is stop, 1 is open and any other value is close.
    	if(getMotorStatus() == 0)
        	curtain.setMotorStatus("stop");
        else if(getMotorStatus() == 1)
        	curtain.setMotorStatus("open");
        else
        	curtain.setMotorStatus("close");
    	
        return curtain;
    }

    @GET
    @Path("getCurtainStatus")
    @Produces({ MediaType.APPLICATION_JSON })
    public Object getNowCurtainStatus() {
    	System.out.println("getCurtainStatus");
    	
    	Curtain curtain = new Curtain();
        // Here 0 means open and anything else means close, so the starting value of 1 reads as
        // close.
        if(getCurtainStatus() == 0)
        	curtain.setCurtainStatus("open");
        else
        	curtain.setCurtainStatus("close");
    	
        return curtain;
    }

    /**
     * Builds the full snapshot with the same code-to-word mappings as the single-value endpoints,
     * so a change to one mapping must be repeated here.
     */
    @GET
    @Path("getMsg")
    @Produces({ MediaType.APPLICATION_JSON})
    @Consumes( {MediaType.APPLICATION_FORM_URLENCODED})
    public Object getNowMsg() {
        System.out.println("getMsg");
        
        Curtain curtain = new Curtain();
        curtain.setTemp(getTemp());
        curtain.setLight(getLight());
        if(getMode() == 0)
        	curtain.setMode("auto");
        else 
        	curtain.setMode("manual");
        
        if(getMotorStatus() == 0)
        	curtain.setMotorStatus("stop");
        else if(getMotorStatus() == 1)
        	curtain.setMotorStatus("open");
        else
        	curtain.setMotorStatus("close");
        
        if(getCurtainStatus() == 0)
        	curtain.setCurtainStatus("open");
        else
        	curtain.setCurtainStatus("close");
        
        return curtain;
    }    	
    
}
