package com.cyvovel.ngtp.dspt.api;

/**
 * Interface to be implemented for security functionality used when encoding and
 * decoding DSPT messages.
 * <p>
 * Following is a description of how an application should send outgoing data
 * using NGTP messages.
 * <ol>
 * <li>Create a new {@link DsptDownlinkMessage} using
 * {@link MessageCoder#createDownlinkMessage(int, String, Timestamp, boolean)}.
 * <li>Call {@link DsptMessage#setMessageCount(MessageCount)} or
 * {@link DsptMessage#setStateless(boolean)} on the newly created message,
 * whichever is more approriate.
 * <li>Add service data to the message using
 * {@link DsptDownlinkMessage#setServiceData(byte[], Version, int)}.
 * <li>Call {@link MessageCoder#encode(DsptMessage)} to encode the message.
 * <li>Finally send the byte array to the vehicle using some suitable transport
 * protocol.
 * </ol>
 * Following is a description of how an application should handle incoming data
 * from the vehicle using NGTP messages.
 * <ol>
 * <li>Receive a byte array from the vehicle using some suitable transport
 * protocol.
 * <li>Call
 * {@link MessageCoder#decode(byte[])} to decode the message.
 * <li>Process the data in the
 * {@link DsptUplinkMessage#getServiceData()} method.
 * </ol>
 */
public interface SecurityProvider {
	
	/**
	 * Retrieves a security context to be used with the given key (VIN) and
	 * service. The content of this context will be provided unmodified to other
	 * methods in this interface.
	 * 
	 * @param vin
	 *            the VIN string associated with the message
	 * @param service
	 *            the type of telematics service
	 * @return the security context to use with the given parameters, or null if
	 *         no matching context could be found.
	 */
	byte[] getSecurityContext(String vin, int service);
	
	
	/**
	 * Calculates the signature over the given data.
	 * 
	 * @param content
	 *            the byte array to sign
	 * @param securityContext
	 *            the security context as defined by the
	 *            {@link #getSecurityContext(String, int)} method.
	 * @return the calculated signature
	 */
	byte[] getNgtpDispatcherSignature(byte[] content, byte[] securityContext);

	/**
	 * Verifies a given signature.
	 * 
	 * @param contentToVerify
	 *            the signed data
	 * @param signatureToVerify
	 *            the triggering message's signature
	 * @param securityContext
	 *            the associated security context
	 * @throws InvalidSignatureException
	 *             if the verification failed for some reason
	 */
	void verifyNgtpDispatcherSignature(byte[] contentToVerify,
			byte[] signatureToVerify, byte[] securityContext) throws InvalidSignatureException;

	/**
	 * @param securityContext
	 *            the security context as defined by the
	 *            {@link #getSecurityContext(String, int)} method.
	 * @return the number of bytes reserved for the signature created using
	 *         {@link #getNgtpDispatcherSignature(byte[], byte[])}.
	 */
	int getNgtpDispatcherSignatureLength(byte[] securityContext);
	
	/**
	 * Signs message content.
	 * 
	 * @param contentToSign
	 *            the data to sign
	 * @param securityContext
	 *            the security context as defined by the
	 *            {@link #getSecurityContext(String, int)} method.
	 * @return the signature to be used in the message
	 */
	byte[] getNgtpMessageSignature(byte[] contentToSign,
			byte[] securityContext);

	/**
	 * Verifies a given message signature.
	 * 
	 * @param contentToVerify
	 *            the signed data
	 * @param signatureToVerify
	 *            the triggering message's signature
	 * @throws InvalidSignatureException
	 *             if the verification failed for some reason
	 */
	void verifyNgtpMessageSignature(byte[] contentToVerify, byte[] signatureToVerify,
			byte[] message) throws InvalidSignatureException;

	/**
	 * 
	 * @param securityContext
	 *            the security context as defined by the
	 *            {@link #getSecurityContext(String, int)} method.
	 *            
	 * @return the number of bytes reserved for the message signature
	 *         created using
	 *         {@link #getNgtpMessageSignature(byte[], byte[])}.
	 */
	int getNgtpMessageSignatureLength(byte[] securityContext);
	
}
