package com.cyvovel.ngtp.svc.api;

/**
 * One remote operation step inside an RoRequestList script.
 */
public interface RoRequest {

	/**
	 * Sets the operation description of this request.
	 */
	public abstract void addOperationDescription(String component, int remoteOperationType, String state);

	public abstract boolean stopIfFail();

	public abstract boolean waitForPreviousCommand();

	public abstract SimpleRo getOperationDesc();

	public abstract int getOperationTimeout();

	public abstract int getFrequency();

	public abstract int getOccurs();

	public abstract int getInitialWaitTime();

	/**
	 * Boolean indication if optional element exists
	 */
	public abstract boolean existsRequiredVehicleStates();

	/**
	 * Boxed so it can be absent. Check existsRequiredVehicleStates before unboxing.
	 */
	public abstract Integer getRequiredVehicleStates();

}
