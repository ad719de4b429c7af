package com.cyvovel.ngtp.svc.codec2;

import com.cyvovel.ngtp.svc.asn2.Asn1Exception;
import com.cyvovel.ngtp.svc.asn2.OperationData;
import com.cyvovel.ngtp.svc.asn2.ParameterBlock;
import com.cyvovel.ngtp.svc.asn2.SevenBitPairSequence;
import com.cyvovel.ngtp.svc.api.RoRequest;
import com.cyvovel.ngtp.svc.api.Version;
import com.cyvovel.ngtp.svc.impl.AbstractRoRequestList;

final class RoRequestListImpl extends AbstractRoRequestList {
	RoRequestListImpl(ParameterBlock pb) {
		// Name, frequency and occurs are read only when flags A, B and C are set; otherwise they
		// are null.
		super(
	       new Version(
	               (int) pb.sizeField.major.getValue(), 
	               (int) pb.sizeField.minor.getValue()),
	       pb.flagA.value ? pb.valueF.getValue() : null,
	       pb.flagB.value ? new Integer((int) pb.rangeG.getValue()) : null,
	       pb.flagC.value ? new Integer((int) pb.rangeH.getValue()) : null);
		
		// The trigger is rebuilt from the encoded code field before any request is added.
		executionTrigger = new RoTriggerImpl(pb.codeField);
		
		// A null tail field means the list has no requests.
		if (pb.tailField == null) return;
		if (pb.tailField.getValue() > 0) {
			for (int i = 0; i < pb.tailField.getValue(); i++) {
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
			SevenBitPairSequence sv = new SevenBitPairSequence();
			sv.major.setValue(super.getOperationScriptVersion().getMajor());
			sv.minor.setValue(super.getOperationScriptVersion().getMinor());
			pb.sizeField = sv;
			RoTriggerImpl ro = (RoTriggerImpl) super.getExecutionTrigger();
			pb.codeField = ro.trigger;
			if (super.getName() != null) {
				pb.valueF.setValue(super.getName());
				pb.flagA.value = true;
			}
			if (super.getFrequency() != null) {
				pb.rangeG.setValue(super.getFrequency().intValue());
				pb.flagB.value = true;
			}
			if (super.getOccurs() != null) {
				pb.rangeH.setValue(super.getOccurs().intValue());
				pb.flagC.value = true;
			}
			RoRequest[] requests = super.getRemoteOperations();
			if (requests != null && requests.length > 0) {
				pb.tailField.setSize(requests.length);
				for (int i = 0; i < requests.length; i++) {
					// Every request must be a RoRequestImpl with an operation description set, or
					// the cast or the toInternal call fails.
					RoRequestImpl roi = (RoRequestImpl) requests[i];
					OperationData rod = new OperationData();
					rod.settingsGroup = ((OperationDescImpl) roi.getOperationDesc()).toInternal();
					rod.flagC.value = roi.stopIfFail();
					rod.flagD.value = roi.waitForPreviousCommand();
					rod.valueE.setValue(roi.getOperationTimeout());
					rod.valueH.setValue(roi.getInitialWaitTime());
					rod.valueF.setValue(roi.getFrequency());
					rod.valueG.setValue(roi.getOccurs());
					// Required vehicle states are optional. enableFlag is set only when a value is
					// written.
					if (roi.getRequiredVehicleStates() != null) {
						rod.extraValue.setValue(roi.getRequiredVehicleStates().intValue());
						rod.enableFlag.value = true;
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
