package com.cyvovel.ngtp.dspt.api;

/**
 * Represents a DSPT control message
 */
public interface DsptControlMessage extends DsptMessage {

	/**
	 * Value indicating a CRQM message
	 */
	int MESSAGE_TYPE_CRQM = 0;

	/**
	 * Value indicating a Notification Message
	 */
	int MESSAGE_TYPE_NOTIFICATION = 1;

	/**
	 * Value indicating an Error Message
	 */
	int MESSAGE_TYPE_ERROR = 2;

	/**
	 * Value indicating an Acknowledge Message
	 */
	int MESSAGE_TYPE_ACK = 3;

	/**
	 * Value indicating a Voice Call Terminate Message
	 */
	int MESSAGE_TYPE_TERMINATE_VOICE = 4;

	/**
	 * Value indicating a Event Terminate Message
	 */
	int MESSAGE_TYPE_TERMINATE_EVENT = 5;
	
	/**
	 * Sets the type of this message.
	 * 
	 * @param type
	 *            the message type, which must be one of {@link #MESSAGE_TYPE_CRQM},
	 *            {@link #MESSAGE_TYPE_NOTIFICATION}, {@link #MESSAGE_TYPE_ERROR},
	 *            {@link #MESSAGE_TYPE_ACK}, {@link #MESSAGE_TYPE_TERMINATE_VOICE}
	 *            or {@link #MESSAGE_TYPE_TERMINATE_EVENT}
	 */
	void setMessageType(int type);
	
	/**
	 * @return the message type
	 * @see #setMessageType(int)
	 */
	int getMessageType();
	
	/**
	 * @param crqNumber the CRQ number to associate with this CRQM message,
	 * or <code>null</code> to omit
	 * @see #setMessageType(int)
	 */
	void setCrqNumber(String crqNumber);
	
	/**
	 * @return the CRQ number associated with this CRQM message
	 * @see #setMessageType(int)
	 */
	String getCrqNumber();

	/**
	 * @param notificationData the application data to include, or
	 * <code>null</code> to omit
	 * @see #setMessageType(int)
	 */
	void setNotificationData(byte[] notificationData);
	
	/**
	 * @return the application data provided with this notification message
	 * @see #setMessageType(int)
	 */
	byte[] getNotificationData();
	
	/**
	 * @param code the error code or <code>null</code> to omit
	 * @see #setMessageType(int)
	 */
	void setErrorInfo(Integer code);
	
	/**
	 * @return the error code or <code>null</code> if no error code exists
	 * @see #setMessageType(int)
	 */
	Integer getErrorInfo();
}
