/*
 * A value that identifies an event by its creation date, its service type and whether the backend
 * initiated it. It is built either from explicit values or from a received DsptMessage. Instances
 * come only from the static getEventHandle factories and have no setters. Equality uses all three
 * fields, while the hash uses only the date and the service type, so equal handles still hash
 * alike.
 */
package com.valmelia.sdp.common.impl;

import com.valmelia.sdp.common.EventHandle;
import com.cyvovel.ngtp.dspt.api.DsptMessage;
import com.cyvovel.ngtp.dspt.api.Timestamp;

import java.util.Date;

public final class EventHandleImpl implements EventHandle {
    private static final long serialVersionUID = 2166393245978297076L;
    private Date creationDate;
    private int serviceTypeInt;
    private boolean isEventBackendInitiated;

    /**
     * The Boolean is unboxed, so passing null throws NullPointerException.
     */
    public static EventHandleImpl getEventHandle(final Date creationDate, final Boolean isEventBackendInitiated, final int serviceType)  {
    	return new EventHandleImpl(creationDate, isEventBackendInitiated.booleanValue(), serviceType);
    }
    
    private EventHandleImpl(final Date creationDate, final boolean isEventBackendInitiated,
                    final int serviceTypeInt) {
        this.creationDate = creationDate;
        this.serviceTypeInt = serviceTypeInt;
        this.isEventBackendInitiated = isEventBackendInitiated;
    }
    
    public static EventHandleImpl getEventHandle(final DsptMessage dsptMessage) {
    	return new EventHandleImpl(dsptMessage);
    }

    /**
     * Copies the three fields from the message, converting its event creation timestamp to a
     * java.util.Date.
     */
    private EventHandleImpl(final DsptMessage dsptMessage) {
        this.isEventBackendInitiated = dsptMessage.isEventBackendInitiated();
        this.creationDate = dsptMessage.getEventCreationTime().getDate();
        this.serviceTypeInt = dsptMessage.getServiceType();
    }

    public int getServiceType()  {
        return serviceTypeInt;
    }

    public boolean isEventBackendInitiated() {
        return isEventBackendInitiated;
    }
    
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("Service type: ");
        sb.append(serviceTypeInt);
        sb.append("; Creation date: ");
        sb.append(creationDate);
        sb.append("; SI initated: ");
        sb.append(isEventBackendInitiated());
        
        return sb.toString();
    }

    public Date getDate() {
        return creationDate;
    }
    
    /**
     * Converts the stored date back to a DSPT Timestamp on each call.
     */
    public Timestamp getTimestamp() {
    	return Timestamp.fromDate(creationDate);
    }
    
    /**
     * A null creationDate throws NullPointerException here and in hashCode. Dates are compared
     * with Date.equals, which means to the millisecond.
     */
    public final boolean equals(final Object obj) {
        if (!(obj instanceof EventHandleImpl)) {
            return false;
        } else {
            final EventHandleImpl eh = (EventHandleImpl) obj;
            final boolean result = this.creationDate.equals(eh.getDate())
                            && this.isEventBackendInitiated() == eh.isEventBackendInitiated()
                            && this.serviceTypeInt == eh.getServiceType();

            return result;
        }

    }

    public int hashCode() {
        final int hDate = this.creationDate.hashCode();
        final int hSt = this.serviceTypeInt;
        // For example, a date that hashes to 1000 with service type 3 gives 1003. Leaving out the
        // backend flag still keeps equal handles hashing alike.
        return hDate + hSt;
    }
}
