/*
 * Maps a list of remote-operation responses between its decoded OptionalSequence form and the
 * AbstractRoResponseList model. The OptionalSequence constructor copies the version, the optional
 * times-executed count and the optional last-executed date. It also wraps each BoundedSequence
 * element in a RemoteServiceResponseImpl. The plain constructor starts an empty list that
 * addRemoteServiceResponse extends. fillNgtp reverses the mapping into a caller-supplied target,
 * and UplinkMessageImpl uses it to build an outgoing message body.
 */
package com.cyvovel.ngtp.svc.impl.uplink;

import com.cyvovel.ngtp.svc.api.NgtpUtil;
import com.cyvovel.ngtp.svc.api.RoResponse;
import com.cyvovel.ngtp.svc.api.Version;
import com.cyvovel.ngtp.svc.asn3.BoundedCount;
import com.cyvovel.ngtp.svc.asn3.ByteRangePair;
import com.cyvovel.ngtp.svc.asn3.CodecException;
import com.cyvovel.ngtp.svc.asn3.OptionalSequence;
import com.cyvovel.ngtp.svc.asn3.BoundedSequence;
import com.cyvovel.ngtp.svc.impl.AbstractRoResponseList;

import java.util.Date;

final class RoResponseListImpl extends AbstractRoResponseList {

	RoResponseListImpl(final OptionalSequence body) {
		// Times executed and last-executed date are each null unless their presence flag is set;
		// the date is stored as an NGTP int and converted with ngtp2Date.
		super(new Version((int) body.pairField.first.getValue(), (int) body.pairField.second.getValue()), body.firstOptional.present ? new Integer((int) body.boundedField.getValue()) : null, body.secondOptional.present ? NgtpUtil.ngtp2Date((int) body.enumField.value.getValue()) : null);
				
		final BoundedCount responseList = body.countField;
		if (responseList != null) {
			if (responseList.getValue() > 0) {
				for (int i = 0; i < responseList.getValue(); i++) {
					final BoundedSequence ngtpResponse = (BoundedSequence) responseList.elements[i];
					super.addRemoteOperationResponse(new RemoteServiceResponseImpl(ngtpResponse));
				}
			}
		}
	}
	
	
	RoResponseListImpl(Version version, Integer repeatCount, Date commandTimeStamp) {
		super(version, repeatCount, commandTimeStamp);
	}

	
	/**
	 * Returns the new response so the caller can attach its operation description, which fillNgtp
	 * needs.
	 */
	public RoResponse addRemoteServiceResponse(int timesExecuted, Date lastExecuted, String errDescr) {
		RemoteServiceResponseImpl remoteServiceResponseImpl = new RemoteServiceResponseImpl(timesExecuted, lastExecuted, errDescr);
		super.addRemoteOperationResponse(remoteServiceResponseImpl);
		return remoteServiceResponseImpl;
	}


	OptionalSequence fillNgtp(final OptionalSequence target) {
		try {
			final ByteRangePair opVersion = new ByteRangePair();
			opVersion.setFirst(getOperationScriptVersion().getMajor());
			opVersion.setSecond(getOperationScriptVersion().getMinor());
			target.pairField = opVersion;
			if (getTimesExecuted() != null) {
				target.boundedField.setValue(getTimesExecuted().intValue());
				target.firstOptional.present = true;
			}
			if (getLastExecuted() != null) {
				target.enumField.setValue(NgtpUtil.date2Ngtp(getLastExecuted()));
				target.secondOptional.present = true;
			}
			final RoResponse[] remoteOperationResponse = getRemoteOperationResponse();
			// A null or empty response array leaves countField untouched.
			if (remoteOperationResponse != null && remoteOperationResponse.length > 0) {
				target.countField.setCount(remoteOperationResponse.length);
				for (int i = 0; i < remoteOperationResponse.length; i++) {
					final RemoteServiceResponseImpl ro = (RemoteServiceResponseImpl) remoteOperationResponse[i];
					final BoundedSequence responseSeq = new BoundedSequence();
					responseSeq.countField.setValue(NgtpUtil.date2Ngtp(ro.getLastExecuted()));
					// The description is cast to RemoteOperationImpl2 and built into the message,
					// so every response must have one, either from decoding or from
					// addOperationDescription.
					responseSeq.enumField = ((RemoteOperationImpl2) ro.getOperationDesc()).buildMessage();
					responseSeq.boundedField.setValue(ro.getTimesExecuted());
					if (ro.getErrorDesc() != null) {
						responseSeq.optionalField.setString(ro.getErrorDesc());
						responseSeq.firstFlag.present = true;
					}
					target.countField.elements[i] = responseSeq;
				}
			}
	
		
		} catch (CodecException e) {
			// Unlike the message-only wrapping elsewhere, toString keeps the CodecException class
			// name in the new message.
			throw new RuntimeException(e.toString());
		}
		
		return target;
	}
	

}
