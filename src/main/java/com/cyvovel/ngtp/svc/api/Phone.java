/*
 * A mutable pair of a phone number string and an int type code. Nothing here checks the type
 * against the PhoneType constants.
 */
package com.cyvovel.ngtp.svc.api;

public class Phone {

	private String phoneNumber;
	private int type;
	
	public Phone(String phoneNumber, int type) {
		super();
		this.phoneNumber = phoneNumber;
		this.type = type;
	}
	
	public int getType() {
		return type;
	}



	public void setType(int type) {
		this.type = type;
	}

	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}

	public String getPhoneNumber() {
		return phoneNumber;
	}

	
}
