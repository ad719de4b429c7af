/*
 * Converts a remote-operation response between the AbstractRoResponseList model and a
 * CompositeSequence. The decoding constructor reads the version pair, the optional execution count
 * and last execution date, and one RemoteOperationResult per parameter element; populate writes
 * them back into a caller-supplied sequence. Dates cross the boundary through NgtpUtil's date2Ngtp
 * and ngtp2Date.
 */
package com.cyvovel.ngtp.svc.codec;

import com.cyvovel.ngtp.svc.api.NgtpUtil;
import com.cyvovel.ngtp.svc.api.RoResponse;
import com.cyvovel.ngtp.svc.api.Version;
import com.cyvovel.ngtp.svc.asn.ASNException;
import com.cyvovel.ngtp.svc.asn.BytePairSequence;
import com.cyvovel.ngtp.svc.asn.CompositeSequence;
import com.cyvovel.ngtp.svc.asn.ParameterSequence;
import com.cyvovel.ngtp.svc.impl.AbstractRoResponseList;

import java.util.Date;

final class RoResponseImpl extends AbstractRoResponseList {

    RoResponseImpl(CompositeSequence response) {
        // flagA guards the count in bounded and flagB guards the date in counter; when a flag is
        // clear the value passed up is null.
        super(new Version((int) response.pair.first.getValue(),
                (int) response.pair.second.getValue()),
                (response.flagA.value ? new Integer((int) response.bounded.getValue()) : null),
                (response.flagB.value ? NgtpUtil.ngtp2Date((int) response.counter.value.getValue()) : null));

        // params.getValue() gives the element count; a null or zero-count params leaves the
        // response list empty.
        if (response.params != null && response.params.getValue() > 0) {
            for (int i = 0; i < response.params.getValue(); i++) {
                ParameterSequence impl = (ParameterSequence) response.params.elements[i];
                super.addRemoteOperationResponse(new RemoteOperationResult(impl));
            }
        }
    }

    RoResponseImpl(Version opVersion, Integer timesExecuted, Date lastExecuted) {
        super(opVersion, timesExecuted, lastExecuted);
    }

    /**
     * Returns the added entry itself rather than this list.
     */
    public final com.cyvovel.ngtp.svc.api.RoResponse addRemoteServiceResponse(
            int executionTime, Date timestamp, String errorDescription) {
        RemoteOperationResult ret = new RemoteOperationResult(executionTime, timestamp, errorDescription);
        super.addRemoteOperationResponse(ret);
        return ret;
    }

    final CompositeSequence populate(CompositeSequence response) {

        try {
            BytePairSequence temp = new BytePairSequence();
            temp.setFirst(getOperationScriptVersion().getMajor());
            temp.setSecond(getOperationScriptVersion().getMinor());
            response.pair = temp;

            if (getTimesExecuted() != null) {
                response.bounded.setValue(getTimesExecuted().intValue());
                response.flagA.value = true;
            }

            if (getLastExecuted() != null) {
                response.counter.setValue(NgtpUtil.date2Ngtp(getLastExecuted()));
                response.flagB.value = true;
            }

            RoResponse[] data = getRemoteOperationResponse();
            if (data != null && data.length > 0) {
                response.params.setSize(data.length);

                for (int i = 0; i < data.length; i++) {
                    // Each entry is cast to RemoteOperationResult and its description to
                    // OperationDesc, so entries must come from addRemoteServiceResponse or the
                    // decoding constructor. Its last-executed date is written to tag and its
                    // times-executed value to length. The error description is optional and is
                    // flagged by presence.
                    RemoteOperationResult result = (RemoteOperationResult) data[i];
                    ParameterSequence newSeq = new ParameterSequence();
                    newSeq.tag.setValue(NgtpUtil.date2Ngtp(result.getLastExecuted()));
                    newSeq.code = ((OperationDesc) result.getOperationDesc()).toNgtp();
                    newSeq.length.setValue(result.getTimesExecuted());

                    if (result.getErrorDesc() != null) {
                        newSeq.extra.setValue(result.getErrorDesc());
                        newSeq.presence.value = true;
                    }

                    response.params.elements[i] = newSeq;
                }

            }

            return response;

        } catch (ASNException e) {
            // Unlike the request side, the wrapped text is the exception's toString, which
            // includes its class name.
            throw new RuntimeException(e.toString());
        }
    }

}
