/*
 * Backs the SvcMessage accessors with one FlagSequence2 that holds the acknowledgement bit and a
 * set of boolean flags. Each getter and setter reads or writes one part of that shared object
 * directly, so a freshly built message and one that wraps a decoded sequence behave the same way.
 */
package com.cyvovel.ngtp.svc.codec;

import com.cyvovel.ngtp.svc.api.SvcMessage;
import com.cyvovel.ngtp.svc.asn.FlagSequence2;

abstract class AbstractSvcMessage implements SvcMessage {

    protected final FlagSequence2 svcData;

    protected AbstractSvcMessage() {
        svcData = new FlagSequence2();
    }

    /**
     * Wraps the given sequence by reference, so later setters change the caller's object.
     */
    protected AbstractSvcMessage(FlagSequence2 svcData) {
        this.svcData = svcData;
    }

    /**
     * Tri-state result: null when firstFlag is unset, otherwise TRUE only when oneBit reads 1.
     */
    public Boolean getApplicationAck() {
        if (svcData.firstFlag.value) {
            return (svcData.oneBit.getValue() == 1 ? Boolean.TRUE : Boolean.FALSE);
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
            // Passing null clears firstFlag so getApplicationAck reports null; the stored value is
            // left as it was.
            svcData.setFirstFlag(false);
        }
    }

    /**
     * The flags map as follows: thirdFlag is ack required, fourthFlag is update request, fifthFlag
     * is update response and seventhFlag is test call; no accessor here touches secondFlag or
     * sixthFlag.
     */
    public boolean isApplicationAckRequired() {
        return svcData.thirdFlag.value;
    }

    public void setApplicationAckRequired(boolean applicationAckRequired) {
        svcData.thirdFlag.value = applicationAckRequired;
    }

    public boolean isServiceDataUpdateRequest() {
        return svcData.fourthFlag.value;
    }

    public void setServiceDataUpdateRequest(boolean serviceUpdateRequest) {
        svcData.fourthFlag.value = serviceUpdateRequest;
    }

    public boolean isServiceDataUpdateResponse() {
        return svcData.fifthFlag.value;
    }

    public void setServiceDataUpdateResponse(boolean serviceUpdateResponse) {
        svcData.fifthFlag.value = serviceUpdateResponse;
    }

    public boolean isTestCallFlag() {
        return svcData.seventhFlag.value;
    }

    public void setTestCallFlag(boolean testCallFlag) {
        svcData.seventhFlag.value = testCallFlag;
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
