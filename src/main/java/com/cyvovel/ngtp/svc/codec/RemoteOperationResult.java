package com.cyvovel.ngtp.svc.codec;

import com.cyvovel.ngtp.svc.api.NgtpUtil;
import com.cyvovel.ngtp.svc.asn.ParameterSequence;
import com.cyvovel.ngtp.svc.impl.AbstractRoResponse;

import java.util.Date;

/**
 * The Class RemoteOperationResult.
 */
final class RemoteOperationResult extends AbstractRoResponse {

	/**
	 * Instantiates a new remote operation result.
	 * 
	 * @param resultList
	 *            the result list
	 */
	RemoteOperationResult(ParameterSequence resultList) {
		// The argument order matches the other constructor. Length becomes timesExecuted, and tag
		// is narrowed to int before date conversion. Extra text is read only when the presence
		// flag is set, otherwise null.
		super((int) resultList.length.getValue(), NgtpUtil
				.ngtp2Date((int) resultList.tag.value.getValue()),
				resultList.presence.value ? resultList.extra.text() : null,
				new OperationDesc(resultList.code));
	}

	/**
	 * Instantiates a new remote operation result.
	 * 
	 * @param timesExecuted
	 *            the times executed
	 * @param lastExecuted
	 *            the last execution time of operation
	 * @param info
	 *            generic information field
	 */
	RemoteOperationResult(int timesExecuted, Date lastExecuted, String info) {
		// No operation description is set until addOperationDescription is called.
		super(timesExecuted, lastExecuted, info, null);
	}

	/**
	 * Sets the operation description.
	 * 
	 * @param apiVersion
	 *            the api version
	 * @param opcode
	 *            the operation code
	 * @param description
	 *            the description
	 */
	public final void addOperationDescription(String apiVersion, int opcode, String description) {
		// Replaces any description set earlier.
		operationDesc = new OperationDesc(apiVersion, opcode, description);
		
	}
}
