/*
 * Carries one snapshot of curtain readings out of the REST endpoints as JSON or XML. The fields
 * are boxed, so an unset field stays null, and NON_NULL inclusion leaves such fields out of the
 * JSON. With XmlAccessType.NONE only the five annotated fields are bound, each as an XML
 * attribute, so the getters and setters add no extra elements.
 */
package edu.bradelor.curtain.vo;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorOrder;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;

import org.codehaus.jackson.map.annotate.JsonSerialize;
import org.codehaus.jackson.map.annotate.JsonSerialize.Inclusion;

@JsonSerialize(include = Inclusion.NON_NULL)
@XmlRootElement
@XmlAccessorOrder()
@XmlAccessorType(value = XmlAccessType.NONE)
public class Curtain implements Serializable {
	
	@XmlAttribute(required=true, name="temp")
	private Float temp;
	
	@XmlAttribute(required=true, name="light")
	private Integer light;
	
	/**
	 * Holds words such as auto or manual, not the numeric codes stored in Message.
	 */
	@XmlAttribute(required=true, name="mode")
	private String mode;
	
	@XmlAttribute(required=true, name="motorStatus")
	private String motorStatus;
	
	@XmlAttribute(required=true, name="curtainStatus")
	private String curtainStatus;	

	public Float getTemp() {
		return temp;
	}

	public void setTemp(Float temp) {
		this.temp = temp;
	}

	public Integer getLight() {
		return light;
	}

	public void setLight(Integer light) {
		this.light = light;
	}
	public String getMode() {
		return mode;
	}

	public void setMode(String mode) {
		this.mode = mode;
	}

	public String getMotorStatus() {
		return motorStatus;
	}

	public void setMotorStatus(String motorStatus) {
		this.motorStatus = motorStatus;
	}

	public String getCurtainStatus() {
		return curtainStatus;
	}

	public void setCurtainStatus(String curtainStatus) {
		this.curtainStatus = curtainStatus;
	}
	
}
