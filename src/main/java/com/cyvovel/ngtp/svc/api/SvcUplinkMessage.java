package com.cyvovel.ngtp.svc.api;

/**
 * Uplink Message API.
 * 
 */
public interface SvcUplinkMessage extends SvcMessage {

	/**
	 * Whether update of Remote Operation (RO) was confirmed
	 * 
	 * 
	 * @see SvcDownlinkMessage#isRemoteOperationUpdateRequest()
	 * 
	 * @return Whether this is a Remote Operation update response
	 */
	public boolean isRemoteOperationUpdateResponse();
	
	/**
	 * <p>Remote Operation responses of this uplink.</p>
	 * 
	 * @see #isRemoteOperationUpdateResponse()
	 * @see SvcDownlinkMessage#isRemoteOperationUpdateRequest()
	 * @see SvcDownlinkMessage#getRemoteOperationRequestList()
	 * 
	 * @return List of {@link RoResponse}s
	 */
	public RoResponseList getRemoteOperationResponseList();

	
	/**
	 * Set {@link Waypoint}s
	 * 
	 * <p>Set {@link Waypoint}s for this {@link SvcUplinkMessage}</p> 
	 * 
	 * @param waypoints {@link Waypoint}s for use with this 
	 *        {@link SvcUplinkMessage}
	 */
	public void setWaypoints(Waypoint[] waypoints);

	/**
	 * Get {@link Waypoint}s
	 * @return {@link Waypoint}s
	 */
	public Waypoint[] getWaypoints();

	/**
	 * Whether this is generic text
	 * 
	 * @return Whether this is generic text
	 */
	public boolean isGenericText();

	/**
	 * Generic text
	 * 
	 * @return Generic text
	 */
	public String getGenericText();

	/**
	 * Set generic text
	 * 
	 * <p>Set generic text for this {@link SvcUplinkMessage}</p> 
	 * 
	 * @param genericText Generic text to be used with this 
	 *        {@link SvcUplinkMessage}
	 */
	public void setGenericText(String genericText);

	/**
	 * <p>Vehicle Status</p>
	 * 
	 * <p>Representation of the hardware states of the vehicle, such as status
	 * of the doors.</p>
	 * 
	 * @return Vehicle Status
	 */
	public VehicleStatus getVehicleStatus();

	/**
	 * <p>Vehicle Status</p>
	 * 
	 * <p>Representation of the hardware states of the vehicle, such as status
	 * of the doors.</p>
	 * 
	 * @param vehicleStatus Vehicle Status
	 */
	public void setVehicleStatus(VehicleStatus vehicleStatus);	

}
