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
        super(new Version((int) response.version.first.getValue(),
                (int) response.version.second.getValue()),
                (response.timesExecutedPresent.value ? new Integer((int) response.timesExecuted.getValue()) : null),
                (response.lastExecutedPresent.value ? NgtpUtil.ngtp2Date((int) response.lastExecuted.time.getValue()) : null));

        if (response.remoteOperationResponses != null && response.remoteOperationResponses.getSize() > 0) {
            for (int i = 0; i < response.remoteOperationResponses.getSize(); i++) {
                ParameterSequence impl = (ParameterSequence) response.remoteOperationResponses.elements[i];
                super.addRemoteOperationResponse(new RemoteOperationResult(impl));
            }
        }
    }

    RoResponseImpl(Version opVersion, Integer timesExecuted, Date lastExecuted) {
        super(opVersion, timesExecuted, lastExecuted);
    }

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
            response.version = temp;

            if (getTimesExecuted() != null) {
                response.timesExecuted.setValue(getTimesExecuted().intValue());
                response.timesExecutedPresent.value = true;
            }

            if (getLastExecuted() != null) {
                response.lastExecuted.setValue(NgtpUtil.date2Ngtp(getLastExecuted()));
                response.lastExecutedPresent.value = true;
            }

            RoResponse[] data = getRemoteOperationResponse();
            if (data != null && data.length > 0) {
                response.remoteOperationResponses.setSize(data.length);

                for (int i = 0; i < data.length; i++) {
                    RemoteOperationResult result = (RemoteOperationResult) data[i];
                    ParameterSequence newSeq = new ParameterSequence();
                    newSeq.tag.setValue(NgtpUtil.date2Ngtp(result.getLastExecuted()));
                    newSeq.code = ((OperationDesc) result.getOperationDesc()).toNgtp();
                    newSeq.length.setValue(result.getTimesExecuted());

                    if (result.getErrorDesc() != null) {
                        newSeq.extra.setValue(result.getErrorDesc());
                        newSeq.presence.value = true;
                    }

                    response.remoteOperationResponses.elements[i] = newSeq;
                }

            }

            return response;

        } catch (ASNException e) {
            throw new RuntimeException(e.toString());
        }
    }

}
