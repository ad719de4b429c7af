/*
 * A serializable holder that hands out a DSPT message, so it can cross RMI.
 */
package com.valmelia.sdp.common;

import com.cyvovel.ngtp.dspt.api.DsptMessage;

import java.io.Serializable;

public interface DsptMessageWrapper extends Serializable{
	public DsptMessage getDsptMessage();

}
