package com.cyvovel.ngtp.svc.impl.uplink;

import com.cyvovel.ngtp.svc.api.NgtpUtil;
import com.cyvovel.ngtp.svc.api.RoTrigger;
import com.cyvovel.ngtp.svc.asn3.CodecException;
import com.cyvovel.ngtp.svc.asn3.PositiveIntSequence;
import com.cyvovel.ngtp.svc.asn3.RemoteOperationTrigger;

import java.util.Date;

/**
 * Remote Operation Trigger, i.e. explains when RO shall be performed by the mobile.
 */
final class RoTriggerImpl implements RoTrigger
{

    /**
     * This field is package-visible so that fillNgtp can place this exact object into the outgoing
     * sequence. Later changes through this trigger affect that sequence as well.
     */
    RemoteOperationTrigger trigger;
    
    RoTriggerImpl()
    {
        trigger = new RemoteOperationTrigger();
    }

    /**
     * Wraps the given object without copying it.
     */
    RoTriggerImpl(RemoteOperationTrigger trigger)
    {
        this.trigger = trigger;
    }

    /**
     * Returns the index of the trigger's current choice.
     */
    public final int getTrigger()
    {
        return trigger.getChoice();
    }

    /**
     * Codec failures in this class are rethrown as unchecked exceptions, so the RoTrigger methods
     * declare none.
     */
    public final void setNow()
    {
        try
        {
            trigger.selectFirst();
        }
        catch (CodecException exc)
        {
            throw new RuntimeException(exc.toString());
        }
    }

    public final void setAtConvenicence()
    {
        try
        {
            trigger.selectSecond();
        }
        catch (CodecException exc)
        {
            throw new RuntimeException(exc.toString());
        }
    }

    /**
     * The date is converted with date2Ngtp into a new sequence that is handed to the trigger.
     */
    public final void setNoLaterThan(Date noLaterThan)
    {
        PositiveIntSequence tmp = new PositiveIntSequence();
        tmp.setValue( NgtpUtil.date2Ngtp(noLaterThan));
        trigger.setNoLaterThan(tmp);
    }

    /**
     * The stored value is converted back with ngtp2Date. Codec failures while reading it surface
     * as RuntimeException.
     */
    public final Date getNoLaterThan()
    {
        try
        {
            PositiveIntSequence tmp = trigger.getNoLaterThan();
            return NgtpUtil.ngtp2Date((int)tmp.value.getValue());
        }
        catch (CodecException exc)
        {
            throw new RuntimeException(exc.toString());
        }
    }

    public final String toString()
    {
        StringBuffer buf = new StringBuffer();

        buf.append("RoTriggerImpl").append(" [");

        buf.append("rot").append(trigger);
        
        buf.append("]");

        return buf.toString();
    }
}
