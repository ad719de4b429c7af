package com.valmelia.sdp.interfaces;

import kona.onoffcontrol.OnOffControlException;

/**
 * The AqOnOffControl interface provides access to the OnOffControl APIs.
 * 
 */

public interface AqOnOffControl {

	/**
	 * This is reserved for Valmelia Client use.
	 */
	public boolean registerSMSbusy() throws OnOffControlException;
	
	/**
	 * This is reserved for Valmelia Client use.
	 */
	public boolean busySMSDone()throws OnOffControlException;

	/**
	 * This is reserved for Valmelia Client use.
	 */
	public boolean registerSDPsyncBusy()throws OnOffControlException;
	
	/**
	 * This is reserved for Valmelia Client use.
	 */
	public boolean busySdpSyncDone()throws OnOffControlException;

	
}
