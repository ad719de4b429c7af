/*
 * An abstract base that stores the EventHandle of a message handle; a subclass such as
 * DownlinkEventMessageHandleImpl adds its own message id and passes the event handle to this
 * constructor.
 */
package com.valmelia.sdp.common.impl;

import com.valmelia.sdp.common.EventHandle;
import com.valmelia.sdp.common.EventMessageHandle;

public abstract class EventMessageHandleImpl implements EventMessageHandle{
	
	private static final long serialVersionUID = 1671261371583301183L;

	private EventHandle eventHandle;
    
	public EventMessageHandleImpl(EventHandle eventHandle) {
		super();
		this.eventHandle = eventHandle;
	}

	@Override
	public EventHandle getEventHandle() {
		return eventHandle;
	}
}
