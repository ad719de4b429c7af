package com.cyvovel.ngtp.svc.impl.uplink;

import com.cyvovel.ngtp.svc.api.NgtpUtil;
import com.cyvovel.ngtp.svc.asn.types.ResponseSequence;
import com.cyvovel.ngtp.svc.impl.AbstractRoResponse;

import java.util.Date;

final class RemoteServiceResponseImpl extends AbstractRoResponse {

	RemoteServiceResponseImpl(final ResponseSequence body) {
		super((int) body.timesExecuted.getValue(), NgtpUtil.ngtp2Date((int) body.lastExecuted.value.getValue()),
				body.errorFlag.present ? body.errorDesc.getString() : null, new RemoteOperationImpl2(
						body.operationDesc));
		
	}
	
	RemoteServiceResponseImpl(int timesExecuted, Date lastExecuted, String errorDescription) {
		super(timesExecuted, lastExecuted, errorDescription, null);
	}


	public void addOperationDescription(String identifier, int length, String data) {
		final RemoteOperationImpl2 remoteOperationImpl2 = new RemoteOperationImpl2(identifier, length, data);
		operationDesc = remoteOperationImpl2;
	}
	
}
