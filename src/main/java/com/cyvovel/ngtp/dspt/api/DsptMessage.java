package com.cyvovel.ngtp.dspt.api;

/**
 * Base interface for DSPT messages
 */
public interface DsptMessage {

	/**
	 * @return the VIN string this message concerns
	 */
	String getVin();
	
	/**
	 * @return the NGTP service type of this message
	 */
	int getServiceType();
	
	/**
	 * @return the timestamp indicating when the triggering event occurred
	 */
	Timestamp getEventCreationTime();
	
	/**
	 * @return <code>true</code> if the event triggering this message was
	 *         backend-initiated, otherwise <code>false</code>
	 * @see #getEventCreationTime()
	 */
	boolean isEventBackendInitiated();
		
	/**
	 * @param count
	 *            the message count
	 */
	void setMessageCount(MessageCount count);
	/**
	 * @return the message count
	 */
	MessageCount getMessageCount();
	
	/**
         * @param required
         *            whether or not the message should require an ACK from the receiver
         */
        void setAckRequired(boolean required);
        /**
         * @return whether or not the message requires an ACK from the receiver
         */
        boolean isAckRequired();
        
        /**
         * @param stateless
         *            whether or not the message is stateless
         */
        void setStateless(boolean stateless);
	/**
	 * @return whether or not the message is stateless
	 */
	boolean isStateless();
	
	/**
	 * @param id
         *            backend event id
	 */
	void setBackendEventId(byte[] id);
	/**
	 * @return backend event id
	 */
	byte[] getBackendEventId();

	/**
	 * @param time
	 *            the message creation time
	 */
	void setMessageCreationTime(Timestamp time);
	/**
	 * @return the message creation time
	 */
	Timestamp getMessageCreationTime();
	
	/**
	 * @param id
         *            mobile device identifier
	 */
	void setMobileDeviceIdentifier(MobileDeviceIdentifier id);
	/**
	 * @return mobile device identifier
	 */
	MobileDeviceIdentifier getMobileDeviceIdentifier();
	
}
