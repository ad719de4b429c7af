/*
 * Holds one remote-operation response, decoded from a BoundedSequence or built from plain values;
 * the plain form starts without an operation description, which addOperationDescription supplies
 * later.
 */
package com.cyvovel.ngtp.svc.impl.uplink;

import com.cyvovel.ngtp.svc.api.NgtpUtil;
import com.cyvovel.ngtp.svc.asn3.BoundedSequence;
import com.cyvovel.ngtp.svc.impl.AbstractRoResponse;

import java.util.Date;

final class RemoteServiceResponseImpl extends AbstractRoResponse {

	RemoteServiceResponseImpl(final BoundedSequence body) {
		// The error text is read only when firstFlag is present, else null; countField holds the
		// execution time as an NGTP int that ngtp2Date converts.
		super((int) body.boundedField.getValue(), NgtpUtil.ngtp2Date((int) body.countField.value.getValue()),
				body.firstFlag.present ? body.optionalField.getString() : null, new RemoteOperationImpl2(
						body.enumField));
		
	}
	
	RemoteServiceResponseImpl(int timesExecuted, Date lastExecuted, String errorDescription) {
		super(timesExecuted, lastExecuted, errorDescription, null);
	}


	public void addOperationDescription(String identifier, int length, String data) {
		final RemoteOperationImpl2 remoteOperationImpl2 = new RemoteOperationImpl2(identifier, length, data);
		operationDesc = remoteOperationImpl2;
	}
	
}
