package com.cyvovel.ngtp.svc.codec2;

import com.cyvovel.ngtp.svc.asn2.SettingsGroup;
import com.cyvovel.ngtp.svc.impl.SimpleRoImpl;

final class OperationDescImpl extends SimpleRoImpl {
	OperationDescImpl(SettingsGroup sg) {
		super(sg.rateValue.getValue(), (int) sg.modeValue.getValue(), sg.enableFlag.value ? sg.limitValue.getValue() : null);
	}

	OperationDescImpl(String component, int remoteOperationType, String limit) {
		super(component, remoteOperationType, limit);
	}

	final SettingsGroup toInternal() {
		SettingsGroup sg = new SettingsGroup();
		sg.rateValue.setValue(super.getComponent());
		sg.modeValue.setValue(super.getRemoteOperationType());
		if (super.getState() != null) {
			sg.limitValue.setValue(super.getState());
			sg.setEnableFlag(true);
		} else {
			sg.setEnableFlag(false);
		}
		return sg;
	}
}
