/*
 * Plain holder that pairs a UI point number with a type string and a pay point number.
 */
package com.taltaren.payui.configuration;

public class UIPointMap {
	private int uiPoint;
	private String type;
	private int paypoint;
	public int getUiPoint() {
		return uiPoint;
	}
	public void setUiPoint(int uiPoint) {
		this.uiPoint = uiPoint;
	}
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	public int getPaypoint() {
		return paypoint;
	}
	public void setPaypoint(int paypoint) {
		this.paypoint = paypoint;
	}
	
}
