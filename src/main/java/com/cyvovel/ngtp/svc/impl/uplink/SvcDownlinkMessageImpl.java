/*
 * Wraps a MessageData whose body is the downlink choice and exposes its request list and generic
 * text. Decoded data rebuilds the request list only when the downlink's secondFlag is set. Fresh
 * messages mark the body present and select downlink before anything is filled in. Codec errors
 * are rethrown as unchecked RuntimeException.
 */
package com.cyvovel.ngtp.svc.impl.uplink;

import com.cyvovel.ngtp.svc.api.PointOfInterest;
import com.cyvovel.ngtp.svc.api.RoRequestList;
import com.cyvovel.ngtp.svc.api.SvcDownlinkMessage;
import com.cyvovel.ngtp.svc.asn3.ASNChoiceSecondOption;
import com.cyvovel.ngtp.svc.asn3.CodecException;
import com.cyvovel.ngtp.svc.asn3.MessageData;

/**
 * A downlink message i.e. a message from NGTP to the mobile.
 */
final class SvcDownlinkMessageImpl extends SvcMessageImpl implements SvcDownlinkMessage
{
    /**
     * Stays null when no request list exists, which is what isRemoteOperationUpdateRequest tests.
     */
    private RoRequestList requestList = null;
    
    SvcDownlinkMessageImpl(MessageData svcData)
    {
        super(svcData);
    
        try
        {
            if (svcData.body.getDownlink().secondFlag.present /* PRESENT */)
                requestList = new RemoteOperationImpl(svcData.body.getDownlink().secondOptional); 
        }
        catch (CodecException exc)
        {
            throw new RuntimeException(exc.getMessage());
        }
    }

    SvcDownlinkMessageImpl(RoRequestList requestList)
    {
        try
        {
            // The body must be present and set to downlink before getDownlink is called two lines
            // below.
            svcData.setBodyPresent(true); // isDownlink
            svcData.body.selectDownlink(); // new subchoice
            ASNChoiceSecondOption content = svcData.body.getDownlink();
            content.secondFlag.present = true; // content present
            ((RemoteOperationImpl) requestList).fillNgtp(content.secondOptional);
            // The field is assigned only after filling succeeded, so a failed fill leaves it null.
            this.requestList = requestList;
        }
        catch (CodecException exc)
        {
            throw new RuntimeException(exc.toString());
        }
    }

    SvcDownlinkMessageImpl()
    {
        try
        {
            svcData.setBodyPresent(true); // isDownlink
            svcData.body.selectDownlink(); // new subchoice
        }
        catch (CodecException exc)
        {
            throw new RuntimeException(exc.toString());
        }
    }

    public final PointOfInterest[] getPointOfInterests()
    {
        return null;
    }

    public final void setPointOfInterests(PointOfInterest[] poi)
    {
    }


    public final boolean isRemoteOperationUpdateRequest()
    {
        if (requestList != null)
            return true;
        else
            return false;
    }

    public final RoRequestList getRemoteOperationRequestList()
    {
        return requestList;
    }


    public final String getGenericText()
    {
        // Returns null unless thirdFlag marks the text present.
        if (choice().thirdFlag.present)
            return choice().thirdOptional.text.getString();
        else
            return null;
    }

    public final void setGenericText(String genericText)
    {
        if (genericText != null)
        {
            choice().setGenericTextPresent(true); // present
            choice().thirdOptional.text.setString(genericText);
        } else
        {
            // Null only clears the presence flag, and any earlier text value stays in the
            // structure.
            choice().setGenericTextPresent(false); // not present
        }
    }

    public final String toString()
    {
        StringBuffer buf = new StringBuffer();

        buf.append("SvcDownlinkMessageImpl").append(" [");

        buf.append(super.toString());

        buf.append("]");

        return buf.toString();
    }

    /**
     * Every text accessor goes through here, and a CodecException becomes a RuntimeException that
     * keeps only its message.
     */
    private ASNChoiceSecondOption choice()
    {
        try
        {
            return svcData.body.getDownlink();
        }
        catch (CodecException exc)
        {
            throw new RuntimeException(exc.getMessage());
        }
    }

}
