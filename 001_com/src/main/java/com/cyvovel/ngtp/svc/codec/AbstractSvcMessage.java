package com.cyvovel.ngtp.svc.codec;

import com.cyvovel.ngtp.svc.api.SvcMessage;
import com.cyvovel.ngtp.svc.asn.FlagSequence2;

abstract class AbstractSvcMessage implements SvcMessage {

    protected final FlagSequence2 svcData;

    protected AbstractSvcMessage() {
        svcData = new FlagSequence2();
    }

    protected AbstractSvcMessage(FlagSequence2 svcData) {
        this.svcData = svcData;
    }

    public Boolean getApplicationAck() {
        if (svcData.applicationAckPresent.value) {
            return (svcData.applicationAck.getValue() == 1 ? Boolean.TRUE : Boolean.FALSE);
        } else {
            return null;
        }
    }

    public void setApplicationAck(Boolean applicationAck) {
        if (applicationAck != null) {
            // encoded as 1 for true and 0 for false
            svcData.setValue(applicationAck.equals(Boolean.TRUE) ? 1 : 0);
            svcData.setFirstFlag(true);
        } else {
            svcData.setFirstFlag(false);
        }
    }

    public boolean isApplicationAckRequired() {
        return svcData.applicationAckRequired.value;
    }

    public void setApplicationAckRequired(boolean applicationAckRequired) {
        svcData.applicationAckRequired.value = applicationAckRequired;
    }

    public boolean isServiceDataUpdateRequest() {
        return svcData.serviceDataUpdateRequest.value;
    }

    public void setServiceDataUpdateRequest(boolean serviceUpdateRequest) {
        svcData.serviceDataUpdateRequest.value = serviceUpdateRequest;
    }

    public boolean isServiceDataUpdateResponse() {
        return svcData.serviceDataUpdateResponse.value;
    }

    public void setServiceDataUpdateResponse(boolean serviceUpdateResponse) {
        svcData.serviceDataUpdateResponse.value = serviceUpdateResponse;
    }

    public boolean isTestCallFlag() {
        return svcData.testCallFlag.value;
    }

    public void setTestCallFlag(boolean testCallFlag) {
        svcData.testCallFlag.value = testCallFlag;
    }

    @Override
    public String toString() {
        StringBuffer buf;
        buf = new StringBuffer();
        buf.append("SvcMessageImpl").append(" [");
        buf.append("svcData=").append(svcData);
        buf.append("]");
        return buf.toString();
    }
}
