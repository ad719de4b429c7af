/*
 * One remote operation's outcome: its operation description, how often it ran, when it last ran,
 * and an optional error text with an existence check.
 */
package com.cyvovel.ngtp.svc.api;

import java.util.Date;

public interface RoResponse {

	public abstract void addOperationDescription(String component,
			int remoteOperationType, String state);

	public abstract SimpleRo getOperationDesc();

	public abstract int getTimesExecuted();

	public abstract Date getLastExecuted();

	/**
	 * Boolean indicating if optional element exists
	 */
	public abstract boolean existsErrorDesc();

	public abstract String getErrorDesc();

}
