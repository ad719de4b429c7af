package com.cyvovel.ngtp.dspt.api;

/**
 * Instances come from MessageCoderFactory.getMessageCoder. encode and decode use the
 * SecurityProvider given to setSecurityProvider. decode reports a signature that fails
 * verification as InvalidSignatureException, kept apart from DecodeException for undecodable
 * bytes. Control, uplink and downlink messages are created here and then filled through their
 * setters.
 */
public interface MessageCoder {

	/**
	 * Sets the security provider to use for encoding and decoding of DSPT
	 * messages.
	 */
	void setSecurityProvider(SecurityProvider securityProviderImpl);

	/**
	 * Creates a new DSPT downlink message. If the message should be counted,
	 * {@link DsptMessage#setMessageCount(MessageCount)} must be called with the
	 * correct values.
	 * 
	 * @see DsptMessage#setMessageCount(MessageCount)
	 */
	DsptDownlinkMessage createDownlinkMessage(int serviceType, String vin,
			Timestamp eventCreationTime, boolean backendInitiatedEvent);

	/**
	 * Creates a new DSPT uplink message.
	 * 
	 * @see DsptMessage#setMessageCount(MessageCount)
	 */
	DsptUplinkMessage createUplinkMessage(int serviceType, String vin,
			Timestamp eventCreationTime, boolean backendInitiatedEvent);

	/**
	 * Creates a new DSPT control message.
	 * 
	 * @see DsptMessage#setMessageCount(MessageCount)
	 */
	DsptControlMessage createControlMessage(int serviceType, String vin,
			Timestamp eventCreationTime, boolean backendInitiatedEvent);

	/**
	 * Decodes the given byte array into a DSPT message.
	 * 
	 * @param encoded
	 *            the encoded form of a DSPT message
	 * @return the decoded message
	 * @throws DecodeException
	 *             if the message could not be decoded
	 * @throws InvalidSignatureException
	 *             if the signature in the message could not be verified
	 */
	DsptMessage decode(byte[] encoded) throws DecodeException,
			InvalidSignatureException;

	/**
	 * Encodes the given DSPT message.
	 * 
	 * @param msg
	 *            the message to encode
	 * @return the encoded form of the message
	 * @throws EncodeException
	 *             if encoding failed
	 */
	byte[] encode(DsptMessage msg) throws EncodeException;
}
