package com.cyvovel.ngtp.dspt.api;

/**
 * Represents a downlink DSPT message
 */
public interface DsptDownlinkMessage extends DsptMessage {

	/**
	 * Sets the service data to be sent to the vehicle.
	 * 
	 * @param data
	 *            the service data
	 * @param version
	 *            version of the service data, to determine how the service data
	 *            is interpreted in the vehicle
	 * @param encodingType
	 *            the type of encoding used for the service data
	 */
	void setServiceData(byte[] data, Version version, int encodingType);
	
	/**
	 * @return the type of encoding used in the service data
	 */
	int getServiceDataEncodingType();
	
	/**
	 * @return the version of the service data
	 */
	Version getServiceDataVersion();
	
	/**
	 * @return the application data provided with this message, or
	 *         <code>null</code> if no service data was provided
	 */
	byte[] getServiceData();	
}
