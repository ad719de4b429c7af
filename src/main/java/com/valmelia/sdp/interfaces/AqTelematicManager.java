package com.valmelia.sdp.interfaces;

import kona.automotive.TelematicException;

/**
 * The AqTelematicManager interface provides access to the TelematicManager functions
 * 
 */
public interface AqTelematicManager {

	/** This method gets the datalog file from the phone.
	 * @return The datalog file
	 * @throws TelematicException
	 */
	public String getDataLog() throws TelematicException;

	/**This gets a string formatted histogram of connectivity logs
	 * @return The histogram of connectivity logs
	 * @throws TelematicException
	 */
	public String getHistogram() throws TelematicException;

	/**
	 * resets the connect attempt histogram.
	 * 
	 * @throws TelematicException
	 */
	public void clearHistogram() throws TelematicException;
	
	
		
	/**
	 * This method gets the mVNO Specific ESN Identifier used by Valmelia
	 * 
	 * @return a String representing the  mVNO Specific ESN identifier used by Valmelia
	 * @throws TelematicException
	 */
	public String getESN() throws TelematicException;

	/**
	 * Get the subscription status
	 * 
	 * @return an int indicating the subscription status
	 * @throws TelematicException
	 */
	public int getsubStatus() throws TelematicException;

	
	/**
	 * This method returns the mdn, aka telephone number, of the cellular interface
	 * 
	 * @return a String representing the mdn, aka telephone number, of the cellular interface
	 * @throws TelematicException
	 */
	public String getMDN() throws TelematicException;

	
	/**
	 * This method returns the MEID number in the format the current mVNO specifies (hex/decimal)
	 * 
	 * @return a String representing this devices MEID
	 * @throws TelematicException
	 */
	public String getMEID() throws TelematicException;

	/**
	 * This method returns the MIN for this cellular interface
	 * 
	 * @return a String representing this devices MIN
	 * @throws TelematicException
	 */
	public String getMIN() throws TelematicException;
	
	/**
	 * Returns the ICCID on the SIM card
	 * @return a string representing the ICCID on the SIM card
	 */
	public String getIccId();
}
