package com.cyvovel.ngtp.svc.codec2;

import com.cyvovel.ngtp.svc.asn2.Asn1Exception;
import com.cyvovel.ngtp.svc.asn2.OperationData;
import com.cyvovel.ngtp.svc.asn2.ParameterBlock;
import com.cyvovel.ngtp.svc.asn2.ScriptVersion;
import com.cyvovel.ngtp.svc.api.RoRequest;
import com.cyvovel.ngtp.svc.api.Version;
import com.cyvovel.ngtp.svc.impl.AbstractRoRequestList;

final class RoRequestListImpl extends AbstractRoRequestList {
	RoRequestListImpl(ParameterBlock pb) {
		super(
	       new Version(
	               (int) pb.sizeField.major.getValue(), 
	               (int) pb.sizeField.minor.getValue()),
	       pb.namePresent.value ? pb.name.getValue() : null,
	       pb.frequencyPresent.value ? new Integer((int) pb.frequency.getValue()) : null,
	       pb.occursPresent.value ? new Integer((int) pb.occurs.getValue()) : null);
		
		executionTrigger = new RoTriggerImpl(pb.codeField);
		
		if (pb.tailField == null) return;
		if (pb.tailField.length() > 0) {
			for (int i = 0; i < pb.tailField.length(); i++) {
				OperationData od = (OperationData) pb.tailField.elements[i];
				super.addRemoteOperation(new RoRequestImpl(od));
			}
		}
	}

	RoRequestListImpl(Version operationScriptVersion, String name, Integer frequency, Integer occurs) {
		super(operationScriptVersion, name, frequency, occurs);
		this.executionTrigger = new RoTriggerImpl();
	}

	public final RoRequest addRemoteOperationRequest(boolean stopIfFail, boolean waitForPreviousCommand, int operationTimeout, int initialWaitTime, int frequency, int occurs, Integer requiredVehicleStates) {
		RoRequestImpl rori = new RoRequestImpl(stopIfFail, waitForPreviousCommand, operationTimeout, initialWaitTime, frequency, occurs, requiredVehicleStates);
		super.addRemoteOperation(rori);
		return rori;
	}

	final ParameterBlock toInternal(ParameterBlock pb) {
		try {
			ScriptVersion sv = new ScriptVersion();
			sv.setMajor(super.getOperationScriptVersion().getMajor());
			sv.setMinor(super.getOperationScriptVersion().getMinor());
			pb.sizeField = sv;
			RoTriggerImpl ro = (RoTriggerImpl) super.getExecutionTrigger();
			pb.codeField = ro.trigger;
			if (super.getName() != null) {
				pb.name.setValue(super.getName());
				pb.namePresent.value = true;
			}
			if (super.getFrequency() != null) {
				pb.frequency.setValue(super.getFrequency().intValue());
				pb.frequencyPresent.value = true;
			}
			if (super.getOccurs() != null) {
				pb.occurs.setValue(super.getOccurs().intValue());
				pb.occursPresent.value = true;
			}
			RoRequest[] requests = super.getRemoteOperations();
			if (requests != null && requests.length > 0) {
				pb.tailField.setSize(requests.length);
				for (int i = 0; i < requests.length; i++) {
					RoRequestImpl roi = (RoRequestImpl) requests[i];
					OperationData rod = new OperationData();
					rod.settings = ((OperationDescImpl) roi.getOperationDesc()).toInternal();
					rod.stopIfFail.value = roi.stopIfFail();
					rod.waitForPreviousCommand.value = roi.waitForPreviousCommand();
					rod.operationTimeout.setValue(roi.getOperationTimeout());
					rod.initialWaitTime.setValue(roi.getInitialWaitTime());
					rod.frequency.setValue(roi.getFrequency());
					rod.occurs.setValue(roi.getOccurs());
					if (roi.getRequiredVehicleStates() != null) {
						rod.requiredVehicleStates.setValue(roi.getRequiredVehicleStates().intValue());
						rod.requiredVehicleStatesFlag.value = true;
					}
					pb.tailField.elements[i] = rod;
				}
			}
		} catch (Asn1Exception e) {
			throw new RuntimeException(e.getMessage());
		}
		return pb;
	}
}
