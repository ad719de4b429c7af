package com.valmelia.sdp.common;

/**
 * Uplink counterpart of DownlinkEventMessageHandle.
 */
public interface UplinkEventMessageHandle extends EventMessageHandle {
	
	public long getUplinkMessageId();

}
