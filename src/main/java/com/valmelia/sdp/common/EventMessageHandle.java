/*
 * A serializable handle that names a message within an event through its EventHandle.
 */
package com.valmelia.sdp.common;

import java.io.Serializable;

public interface EventMessageHandle extends Serializable {
    public EventHandle getEventHandle();
}
