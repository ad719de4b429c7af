package com.cyvovel.ngtp.svc.api;

/**
 * Downlink Message API.
 * 
 */
public interface SvcDownlinkMessage extends SvcMessage {

	/**
	 * <p>Whether update of Remote Operation (RO) was received</p>
	 * 
	 * @see SvcUplinkMessage#isRemoteOperationUpdateResponse()
	 * 
	 * @return Whether a Remote Operation update was received
	 */
	public boolean isRemoteOperationUpdateRequest();

    /**
     * <p>{@link RoRequest}s received in this downlink message.</p>
     * 
     * @see #isRemoteOperationUpdateRequest()
     * @see SvcUplinkMessage#isRemoteOperationUpdateResponse()
     * @see SvcUplinkMessage#getRemoteOperationResponseList()
     * 
	 * @return List of {@link RoRequest}s
	 */
	public RoRequestList getRemoteOperationRequestList();

	/**
	 * <p>Get generic text.</p>
     *
	 * @return Generic text.
	 */
	public String getGenericText();

	/**
	 * <p>Set generic text.</p>
	 * 
	 * <p>A text field which is handled as non-structured data.</p>
     *
	 * @param genericText Generic text.
	 */
	public void setGenericText(String genericText);
	
	/**
     * <p>Get points of interest.</p>
     * 
     * @return {@link PointOfInterest}s.
     */
	public PointOfInterest[] getPointOfInterests();
	
    /**
     * <p>Set points of interest.</p>
     * 
     * @param pois Points of interest. 
     */
	public void setPointOfInterests(PointOfInterest[] pois);

}
