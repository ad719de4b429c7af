package com.cyvovel.ngtp.svc.api;

/**
 * Service Message API.
 * 
 */
public interface SvcMessage {

	/**
	 * <p>Get application acknowledgment.</p>
	 * 
	 * @return Application acknowledgment.
	 */
	public Boolean getApplicationAck();

	/**
	 * <p>Set application acknowledgment.</p>
	 * 
	 * @param applicationAck Application acknowledgment.
	 */
	public void setApplicationAck(Boolean applicationAck);

	/**
	 * Whether application acknowledgment is required
	 * 
	 * @return Whether acknowledgment is required
	 */
	public boolean isApplicationAckRequired();

	/**
	 * <p>Set whether application acknowledgment is required.</p>
	 * 
	 * @param applicationAckRequired Whether application acknowledgment must 
	 *        be sent
	 */
	public void setApplicationAckRequired(boolean applicationAckRequired);

	/**
	 * Whether update of Service Data (SD) was requested
	 * 
	 * @see SvcUplinkMessage#isServiceDataUpdateResponse()
	 * 
	 * @return Whether SD update was requested or not
	 */
	public boolean isServiceDataUpdateRequest();

	/**
	 * Set whether update of Service Data (SD) is requested
	 * 
	 * @param serviceDataUpdateRequest Whether SD update is requested or not
	 * 
	 * @see SvcUplinkMessage#isServiceDataUpdateResponse()
	 */
	public void setServiceDataUpdateRequest(boolean serviceDataUpdateRequest);

	/**
	 * Whether update of Service Data (SD) was received
	 * 
	 * @return Whether SD update was received or not
	 */
	public boolean isServiceDataUpdateResponse();

	/**
	 * Set whether update of Service Data (SD) was received
	 * 
	 * @param serviceDataUpdateResponse Whether SD update was received or not
	 */
	public void setServiceDataUpdateResponse(boolean serviceDataUpdateResponse);

	/**
	 * <p>Whether this is a test call or not</p>
	 *
	 * @return Whether this is a test call or not
	 */
	public boolean isTestCallFlag();

	/**
	 * Paired with isTestCallFlag. Like the other update flags this is a primitive boolean and
	 * cannot be absent, whereas getApplicationAck returns a Boolean that can also be null.
	 */
	public void setTestCallFlag(boolean testCallFlag);

}
