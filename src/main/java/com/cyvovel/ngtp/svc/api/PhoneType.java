/*
 * Int codes 0 to 3 that classify a phone number.
 */
package com.cyvovel.ngtp.svc.api;

public interface PhoneType {
	
	public static final int UNKNOWN 	= 0;
	
	public static final int HOME 		= 1;
	
	public static final int WORK 		= 2;
	
	public static final int CELL 		= 3;
	
}
