/*
 * The serializable identity of an event: its service type, its creation date, and whether the
 * backend started it.
 */
package com.valmelia.sdp.common;

import java.io.Serializable;
import java.util.Date;

public interface EventHandle extends Serializable {
    public int getServiceType();

    public boolean isEventBackendInitiated();

    public Date getDate();
}
