/*
 * A mutable key/value string pair, used by PointOfInterest for its extra attributes. Either part
 * may be null. The class defines no equals, so two pairs with the same content stay distinct.
 */
package com.cyvovel.ngtp.svc.api;

public class StringAttribute {

	
	private String key;
	private String value;
	
	public StringAttribute(String key, String value) {
		super();
		this.key = key;
		this.value = value;
	}
	
	public String getKey() {
		return key;
	}
	
	public void setKey(String key) {
		this.key = key;
	}
	
	public String getValue() {
		return value;
	}
	
	public void setValue(String value) {
		this.value = value;
	}

	@Override
	public String toString() {
		StringBuffer buf = new StringBuffer();
		buf.append("POIAttribute [key=");
		buf.append(key);
		buf.append(", value=");
		buf.append(value);
		buf.append("]");
		return buf.toString();
	}
	
}
