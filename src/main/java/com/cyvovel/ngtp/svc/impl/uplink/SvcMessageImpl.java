/*
 * Base for the message wrappers, each holding one MessageData and mapping header fields onto it.
 * applicationAck is stored as a 1/0 value with its own presence flag, while the four boolean
 * properties are stored only as presence flags. Subclasses choose between fresh and decoded data.
 */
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
        // Only the value 1 gives TRUE and any other value gives FALSE, while an absent field gives
        // null.
        if (svcData.firstFlag.present)
            return (svcData.shortValue.getValue() == 1L ? Boolean.TRUE : Boolean.FALSE);
        else
            return null;
    }

    public void setApplicationAck(Boolean applicationAck)
    {
        if (applicationAck != null)
        {
            // TRUE is stored as 1 and FALSE as 0.
            svcData.setApplicationAck(applicationAck.equals(Boolean.TRUE) ? 1L : 0L);
            svcData.setApplicationAckPresent(true);
        } 
        else
        {
            // Null marks the field absent and leaves the stored value as it was.
            svcData.setApplicationAckPresent(false);
        }
    }

    public boolean isApplicationAckRequired()
    {
        return svcData.thirdFlag.present;
    }
    
    
    public void setApplicationAckRequired(boolean applicationAckRequired)
    {
        // No separate value exists, so the flag's presence is itself the boolean.
        svcData.thirdFlag.present = applicationAckRequired;
    }

    public boolean isServiceDataUpdateRequest()
    {
        return svcData.fourthFlag.present;
    }
    
    public void setServiceDataUpdateRequest(boolean serviceDataUpdateRequest)
    {
        svcData.fourthFlag.present = serviceDataUpdateRequest;
    }

    public boolean isServiceDataUpdateResponse()
    {
        return svcData.fifthFlag.present;
    }
    
    public void setServiceDataUpdateResponse(boolean serviceDataUpdateResponse)
    {
        svcData.fifthFlag.present = serviceDataUpdateResponse;
    }

    public boolean isTestCallFlag()
    {
        return svcData.sixthFlag.present;
    }
    
    public void setTestCallFlag(boolean testCallFlag)
    {
        svcData.sixthFlag.present = testCallFlag;
    }

    public String toString()
    {
        StringBuffer buf = new StringBuffer();

        buf.append("SvcMessageImpl").append(" [");

        // The output relies on MessageData's own toString.
        buf.append("svcData=").append(svcData);

        buf.append("]");

        return buf.toString();
    }
}
