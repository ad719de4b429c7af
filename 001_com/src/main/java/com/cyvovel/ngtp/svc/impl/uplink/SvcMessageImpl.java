package com.cyvovel.ngtp.svc.impl.uplink;

import com.cyvovel.ngtp.svc.api.SvcMessage;
import com.cyvovel.ngtp.svc.asn3.MessageData;

abstract class SvcMessageImpl implements SvcMessage
{
    // the ASN.1 data behind this message
    protected final MessageData svcData;

    // not a public class, so it must be instantiated by a subclass
    protected SvcMessageImpl()
    {
        svcData = new MessageData();
    }

    protected SvcMessageImpl(MessageData svcData)
    {
        this.svcData = svcData;
    }

    public Boolean getApplicationAck()
    {
        if (svcData.applicationAckPresent.value)
            return (svcData.applicationAck.longValue() == 1L ? Boolean.TRUE : Boolean.FALSE);
        else
            return null;
    }

    public void setApplicationAck(Boolean applicationAck)
    {
        if (applicationAck != null)
        {
            svcData.setApplicationAck(applicationAck.equals(Boolean.TRUE) ? 1L : 0L);
            svcData.setApplicationAckPresent(true);
        } 
        else
        {
            svcData.setApplicationAckPresent(false);
        }
    }

    public boolean isApplicationAckRequired()
    {
        return svcData.applicationAckRequired.value;
    }
    
    
    public void setApplicationAckRequired(boolean applicationAckRequired)
    {
        svcData.applicationAckRequired.value = applicationAckRequired;
    }

    public boolean isServiceDataUpdateRequest()
    {
        return svcData.serviceDataUpdateRequest.value;
    }
    
    public void setServiceDataUpdateRequest(boolean serviceDataUpdateRequest)
    {
        svcData.serviceDataUpdateRequest.value = serviceDataUpdateRequest;
    }

    public boolean isServiceDataUpdateResponse()
    {
        return svcData.serviceDataUpdateResponse.value;
    }
    
    public void setServiceDataUpdateResponse(boolean serviceDataUpdateResponse)
    {
        svcData.serviceDataUpdateResponse.value = serviceDataUpdateResponse;
    }

    public boolean isTestCallFlag()
    {
        return svcData.testCallFlag.value;
    }
    
    public void setTestCallFlag(boolean testCallFlag)
    {
        svcData.testCallFlag.value = testCallFlag;
    }

    public String toString()
    {
        StringBuffer buf = new StringBuffer();

        buf.append("SvcMessageImpl").append(" [");

        buf.append("svcData=").append(svcData);

        buf.append("]");

        return buf.toString();
    }
}
