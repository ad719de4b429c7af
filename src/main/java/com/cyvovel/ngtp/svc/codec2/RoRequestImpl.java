package com.cyvovel.ngtp.svc.codec2;

import com.cyvovel.ngtp.svc.asn2.OperationData;
import com.cyvovel.ngtp.svc.impl.AbstractSimpleRo;

/**
 * A single remote operation request. It is either decoded from OperationData or built for
 * encoding, and a built request has no description until addOperationDescription is called.
 */
final class RoRequestImpl extends AbstractSimpleRo {
	RoRequestImpl(OperationData rod) {
		// The arguments follow the field pairing used by RoRequestListImpl.toInternal: valueE is
		// the timeout, valueH the initial wait, valueF the frequency, valueG the occurs count.
		super(
			rod.flagC.value,
			rod.flagD.value,
			(int) rod.valueE.getValue(),
			(int) rod.valueH.getValue(),
			(int) rod.valueF.getValue(),
			(int) rod.valueG.getValue(),
			rod.enableFlag.value ? new Integer((int) rod.extraValue.getValue()) : null,
			new OperationDescImpl(rod.settingsGroup)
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
