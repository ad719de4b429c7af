/*
 * Holds one remote-operation request with its stop, wait and timing settings, decoded from a
 * ConfigSequence or built from arguments; when built from arguments, the description starts null
 * until addOperationDescription sets it.
 */
package com.cyvovel.ngtp.svc.impl.uplink;

import com.cyvovel.ngtp.svc.asn3.ConfigSequence;
import com.cyvovel.ngtp.svc.impl.AbstractSimpleRo;

final class RoRequestImpl extends AbstractSimpleRo {

	RoRequestImpl(final ConfigSequence body) {
		// Field order differs from the wire names: valueE is the timeout, valueH the initial wait,
		// valueF the frequency and valueG the occurrence count.
		super(body.flagC.present, body.flagD.present, (int) body.valueE.getValue(), (int) body.valueH.getValue(),
				(int) body.valueF.getValue(), (int) body.valueG.getValue(),
				body.flagA.present ? new Integer((int) body.extra.getValue()) : null,
				new RemoteOperationImpl2(body.modeB));
	}
	
	RoRequestImpl(boolean stopIfFail, boolean waitForPrevious, int operationTimeout, int initialWait, int frequency, int occurs, Integer requiredVehicleStates) {
		super(stopIfFail, waitForPrevious, operationTimeout, initialWait, frequency, occurs, requiredVehicleStates, null);
	}

	
	public void addOperationDescription(String identifier, int length, String data) {
		final RemoteOperationImpl2 remoteOperationImpl2 = new RemoteOperationImpl2(identifier, length, data);
		operationDesc = remoteOperationImpl2;
	}
	

}
