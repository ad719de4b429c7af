package com.cyvovel.ngtp.svc.codec2;

import com.cyvovel.ngtp.svc.asn2.OperationData;
import com.cyvovel.ngtp.svc.impl.AbstractSimpleRo;

final class RoRequestImpl extends AbstractSimpleRo {
	RoRequestImpl(OperationData rod) {
		super(
			rod.stopIfFail.value,
			rod.waitForPreviousCommand.value,
			(int) rod.operationTimeout.getValue(),
			(int) rod.initialWaitTime.getValue(),
			(int) rod.frequency.getValue(),
			(int) rod.occurs.getValue(),
			rod.requiredVehicleStatesFlag.value ? new Integer((int) rod.requiredVehicleStates.getValue()) : null,
			new OperationDescImpl(rod.settings)
		);
	}

	RoRequestImpl(
		boolean stopIfFail,
		boolean waitForPreviousCommand,
		int operationTimeout,
		int initialWaitTime,
		int frequency,
		int occurs,
		Integer requiredVehicleStates
	) {
		super(stopIfFail, waitForPreviousCommand, operationTimeout, initialWaitTime, frequency, occurs, requiredVehicleStates, null);
	}

	public final void addOperationDescription(String component, int remoteOperationType, String limit) {
		super.operationDesc = new OperationDescImpl(component, remoteOperationType, limit);
	}
}
