package com.cyvovel.ngtp.svc.api;

import java.util.Date;

/**
 * Information on remote operation script execution status.
 */
public interface RoResponseList {

	/**
	 * The opt prefix marks the optional parameters. timesExecuted is a primitive int and cannot be
	 * left out.
	 */
	public abstract RoResponse addRemoteServiceResponse(int timesExecuted,
			Date optLastExecuted, String optErrorDesc);

	public abstract Version getOperationScriptVersion();

	/**
	 * Indication whether optional element exists
	 */
	public abstract boolean existsTimesExecuted();

	/**
	 * Boxed; pair it with existsTimesExecuted before unboxing.
	 */
	public abstract Integer getTimesExecuted();

	/**
	 * Indication whether optional element exists
	 */
	public abstract boolean existsLastExecuted();

	public abstract Date getLastExecuted();

	public abstract RoResponse[] getRemoteOperationResponse();

}
