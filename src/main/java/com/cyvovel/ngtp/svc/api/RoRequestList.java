/*
 * Describes a script of remote operations. It has a version, an execution trigger, optional name,
 * frequency and occurrence count, and the RoRequest entries added through
 * addRemoteOperationRequest. Each optional value has an exists method paired with a boxed getter.
 */
package com.cyvovel.ngtp.svc.api;

public interface RoRequestList {

	public abstract RoRequest addRemoteOperationRequest(boolean stopIfFail,
			boolean waitForLastCommand, int operationTimeout, int frequency,
			int occurs, int initialWaitTime, Integer requiredVehicleStates);

	public abstract Version getOperationScriptVersion();
	public abstract RoTrigger getExecutionTrigger();

	public abstract boolean existsName();

	public abstract String getName();

	public abstract boolean existsFrequency();

	public abstract Integer getFrequency();

	public abstract boolean existsOccurs();

	public abstract Integer getOccurs();

	public abstract RoRequest[] getRemoteOperations();

}
