package com.cyvovel.ngtp.svc.codec2;

import com.cyvovel.ngtp.svc.asn2.ExtendedRecord;
import com.cyvovel.ngtp.svc.api.NgtpUtil;
import com.cyvovel.ngtp.svc.impl.AbstractRoResponse;

import java.util.Date;

/**
 * One remote operation response. The decoded form always carries a description; the built form
 * gets one only through addOperationDescription.
 */
final class RoResponseListData extends AbstractRoResponse {
	RoResponseListData(ExtendedRecord er) {
		// The error text is taken only when the flag is set, otherwise it is null.
		super(
			(int) er.value.getValue(), 
			NgtpUtil.ngtp2Date((int) er.duration.counter.getValue()),
			er.flag.value ? er.text.getValue() : null,
			new OperationDescImpl(er.settings)
		);
	}

	RoResponseListData(int timesExecuted, Date lastExecuted, String errorDesc) {
		super(timesExecuted, lastExecuted, errorDesc, null);
	}

	public final void addOperationDescription(String component, int remoteOperationType, String limit) {
		super.operationDesc = new OperationDescImpl(component, remoteOperationType, limit);
	}
}
