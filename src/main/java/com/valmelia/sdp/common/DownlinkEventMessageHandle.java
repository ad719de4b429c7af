/*
 * An event message handle that also carries a downlink message id.
 */
package com.valmelia.sdp.common;

public interface DownlinkEventMessageHandle extends EventMessageHandle {
	
	public long getDownlinkMessageId();

}
