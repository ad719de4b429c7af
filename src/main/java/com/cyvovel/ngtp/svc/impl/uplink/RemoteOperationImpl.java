/*
 * Maps a remote-operation request list between its decoded ComplexSequence form and the
 * AbstractRoRequestList model, in both directions. The ComplexSequence constructor copies the
 * version, the three optional header values and one RoRequestImpl per ConfigSequence element. The
 * other constructor starts an empty list with a new trigger, which addRemoteOperationRequest then
 * fills. fillNgtp writes the model back into a target sequence. It casts each request to
 * RoRequestImpl and its description to RemoteOperationImpl2, so it only accepts requests built in
 * this package.
 */
package com.cyvovel.ngtp.svc.impl.uplink;

import com.cyvovel.ngtp.svc.api.RoRequest;
import com.cyvovel.ngtp.svc.api.Version;
import com.cyvovel.ngtp.svc.asn3.ComplexSequence;
import com.cyvovel.ngtp.svc.asn3.ConfigSequence;
import com.cyvovel.ngtp.svc.asn3.BooleanType;
import com.cyvovel.ngtp.svc.asn3.ByteRangePair;
import com.cyvovel.ngtp.svc.asn3.CodecException;
import com.cyvovel.ngtp.svc.asn3.RemoteOperationTrigger;
import com.cyvovel.ngtp.svc.impl.AbstractRoRequestList;

final class RemoteOperationImpl extends AbstractRoRequestList {
	
	RemoteOperationImpl(ComplexSequence body) {
		// Each optional value is read only when its presence flag is set and is null otherwise;
		// for example, a body whose secondOptional is absent yields a null frequency whatever
		// secondBounded holds.
		super(new Version((int) body.pairField.first.getValue(), (int) body.pairField.second.getValue()), body.firstOptional.present ? body.firstCounter.getString() : null, body.secondOptional.present ? new Integer((int) body.secondBounded.getValue()) : null, body.thirdOptional.present ? new Integer((int) body.thirdBounded.getValue()) : null);
		executionTrigger = new RoTriggerImpl(body.lengthField);
		
		final BooleanType remoteOperations = body.bitsField;
		if (remoteOperations != null) {
			// The element count comes from getValue() on the list, and each element is cast to
			// ConfigSequence, so any other element type fails with ClassCastException.
			if (remoteOperations.getValue() > 0) {
				for (int i = 0; i < remoteOperations.getValue(); i++) {
					final ConfigSequence ngtpConfig = (ConfigSequence) remoteOperations.elements[i];
					super.addRemoteOperation(new RoRequestImpl(ngtpConfig));
				}
			}
		}
	}
	

	RemoteOperationImpl(Version version, String identifier, Integer frequency, Integer repeatCount) {
		super(version, identifier, frequency, repeatCount);
		executionTrigger = new RoTriggerImpl();
	}


	public RoRequest addRemoteOperationRequest(boolean stopIfFail, boolean waitForPrevious, int operationTimeout,
			int initialWait, int frequency, int occurs, Integer requiredVehicleStates) {
		final RoRequestImpl request = new RoRequestImpl(stopIfFail, waitForPrevious, operationTimeout, initialWait, frequency, occurs, requiredVehicleStates);
		super.addRemoteOperation(request);
		return request;
	}
	
	/**
	 * Fills target in place and returns the same object; a CodecException from any setter is
	 * rethrown as a RuntimeException carrying only its message.
	 */
	ComplexSequence fillNgtp(final ComplexSequence target) {
		try {
			final ByteRangePair opVersion = new ByteRangePair();
			opVersion.setFirst(getOperationScriptVersion().getMajor());
			opVersion.setSecond(getOperationScriptVersion().getMinor());
			target.pairField = opVersion;
			RemoteOperationTrigger trigger = ((RoTriggerImpl) getExecutionTrigger()).trigger;
			target.lengthField = trigger;
			if (getName() != null) {
				target.firstCounter.setString(getName());
				target.firstOptional.present = true;
			}
			if (getFrequency() != null) {
				target.secondBounded.setValue(getFrequency().intValue());
				target.secondOptional.present = true;
			}
			if (getOccurs() != null) {
				target.thirdBounded.setValue(getOccurs().intValue());
				target.thirdOptional.present = true;
			}
			final RoRequest[] remoteOperations = getRemoteOperations();
			// A null or empty request array leaves bitsField untouched.
			if (remoteOperations != null && remoteOperations.length > 0) {
				target.bitsField.setCount(remoteOperations.length);
				for (int i = 0; i < remoteOperations.length; i++) {
					final RoRequestImpl ro = (RoRequestImpl) remoteOperations[i];
					final ConfigSequence configuration = new ConfigSequence();
					configuration.modeB = ((RemoteOperationImpl2) ro.getOperationDesc()).buildMessage();
					// The two booleans travel as presence bits on flagC and flagD rather than as
					// values, which is how the decoding constructor of RoRequestImpl reads them
					// back.
					configuration.flagC.present = ro.stopIfFail();
					configuration.flagD.present = ro.waitForPreviousCommand();
					configuration.valueE.setValue(ro.getOperationTimeout());
					configuration.valueH.setValue(ro.getInitialWaitTime());
					configuration.valueF.setValue(ro.getFrequency());
					configuration.valueG.setValue(ro.getOccurs());
					if (ro.getRequiredVehicleStates() != null) {
						configuration.extra.setValue(ro.getRequiredVehicleStates().intValue());
						configuration.flagA.present = true;
					}
					
					target.bitsField.elements[i] = configuration;
				}
			}
		} catch (CodecException e) {
			throw new RuntimeException(e.getMessage());
		}
		
		return target;
	}

}
