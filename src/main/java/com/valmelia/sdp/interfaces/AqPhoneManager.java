package com.valmelia.sdp.interfaces;

/**
 * The AqPhoneManager interface is an interface to the Phone Manager 
 */
public interface AqPhoneManager {
/** This method places a call to the number provided. 
* @param number The phone number or extension of the person you are calling
* @return aStatus The status of the phone call: true if it has been executed successfully, false if not.
*/
	public boolean dial(String number);

}
