/*
 * A downlink message handle that pairs an EventHandle with a downlink message id, created only
 * through its two static factories. Equality and hashing are based on both values, so a copy that
 * has crossed RMI still matches the original.
 */
package com.valmelia.sdp.common.impl;

import com.valmelia.sdp.common.DownlinkEventMessageHandle;
import com.valmelia.sdp.common.EventHandle;
import com.cyvovel.ngtp.dspt.api.DsptMessage;

public final class DownlinkEventMessageHandleImpl extends EventMessageHandleImpl implements DownlinkEventMessageHandle{

	private static final long serialVersionUID = 1L;
	
	private long downlinkmessageId;

	private DownlinkEventMessageHandleImpl(final EventHandle eventHandle, long downlinkMessageId) {
		super(eventHandle);
		this.downlinkmessageId = downlinkMessageId;
	}
	
	public long getDownlinkMessageId() {
		return downlinkmessageId;
	}
	
	/**
	 * Equal only to another DownlinkEventMessageHandleImpl with an equal EventHandle and the same
	 * id. The event handle must be non-null here, and also in hashCode and toString.
	 */
	public boolean equals(Object obj) {
	    if (!(obj instanceof DownlinkEventMessageHandleImpl)) {
	        return false;
	    } else {
	        DownlinkEventMessageHandleImpl emh = (DownlinkEventMessageHandleImpl) obj;
	        boolean result = this.getEventHandle().equals(emh.getEventHandle()) 
	        && this.getDownlinkMessageId() == emh.getDownlinkMessageId();
	        return result;
	    }
	} 
		    
    public String toString() {
       return getEventHandle().toString() + "; downlink msg count: " + downlinkmessageId;
    }
	
	public int hashCode() {
		// hash of the event handle plus the downlink message id
		int hEh = this.getEventHandle().hashCode();
		// The cast keeps only the low 32 bits of the id. For example, an event handle hash of 100
		// and an id of 5 give 105, and equal handles always give equal sums.
		return hEh + (int) this.getDownlinkMessageId();
	}

	public static DownlinkEventMessageHandleImpl 
		createDownlinkMessageHandler(EventHandle eventHandle,
				DsptMessage dsptDownlinkMessage) {
		
		 // The id is the downlink count taken from the message's message count.
		 return new DownlinkEventMessageHandleImpl(eventHandle, 
				 dsptDownlinkMessage.getMessageCount().getDownlinkCount()); 
	}
	
	
	public static DownlinkEventMessageHandleImpl 
		createDownlinkMessageHandler(EventHandle eventHandle,
				long downlinkMessageId) {
		
		 return new DownlinkEventMessageHandleImpl(eventHandle, downlinkMessageId); 
	}
	
}
