package com.cyvovel.ngtp.dspt.api;

/**
 * Represents an uplink DSPT message
 */
public interface DsptUplinkMessage extends DsptMessage {

	/**
	 * Sets the service data to be sent from the vehicle.
	 * 
	 * @param data
	 *            the service data
	 * @param version
	 *            version of the service data, to determine how the service data
	 *            is interpreted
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
	

	/**
	 * Specifies the basic G&R position to provide with the event. An
	 * invalid position is represented by {@link Position#UNKNOWN_POSITION}.
	 * 
	 * @param position
	 *            the basic G&R position
	 */
	void setBasicPosition(Position position);
	
	/**
	 * @return the basic G&R position set with this message
	 */
	Position getBasicPosition();

	/**
	 * Specifies the current network of the vehicle.
	 * 
	 * @param countryCode
	 *            the current country code, or null to omit
	 */
	void setCurrentNetwork(String countryCode);
	
	/**
	 * @return the current network, or <code>null</code> if not set for this
	 *         message
	 */
	String getCurrentNetwork();
	
	/**
	 * Specify the configured home network for the vehicle.
	 * 
	 * @param countryCode
	 *            the configured home network, or null to omit
	 */
	void setHomeNetwork(String countryCode);
	
	/**
	 * @return the network of the vehicle, or <code>null</code> if not set for
	 *         this message
	 */
	String getHomeNetwork();
	
	/**
	 * Specifies the current HMI language.
	 * 
	 * @param language
	 *            specifies the hmi language
	 */
	void setHMILanguage(int language);
	
	/**
	 * @return the current HMI language
	 */
	int getHMILanguage();
	
	
	/**
	 * @param requested
	 *            set to true if this event should send a CRQM response
	 */
	void setCrqmRequest(boolean requested);

	/**
	 * @return true if this event wants a CRQM response or not
	 */
	boolean isCrqmRequest();
}
