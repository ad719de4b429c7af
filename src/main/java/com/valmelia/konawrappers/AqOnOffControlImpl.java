/*
 * Gets the platform OnOffControl at construction and forwards the busy registration calls and
 * their matching done calls, for SMS and for SDP sync, returning the platform's boolean results.
 */
package com.valmelia.konawrappers;

import com.valmelia.sdp.interfaces.AqOnOffControl;

import kona.onoffcontrol.OnOffControl;
import kona.onoffcontrol.OnOffControlException;

public class AqOnOffControlImpl implements AqOnOffControl
{

	OnOffControl onOffControl=null;
	
	/**
	 * OnOffControlException from getInstance aborts construction, so an instance always holds a
	 * control.
	 */
	public AqOnOffControlImpl()throws OnOffControlException
	{
		onOffControl = OnOffControl.getInstance();
	}

	public boolean registerSMSbusy()throws OnOffControlException
	{
		return onOffControl.registerSMSbusy();
	}


	public boolean busySMSDone()throws OnOffControlException
	{
		return onOffControl.busySMSDone();
	}

	public boolean registerSDPsyncBusy()throws OnOffControlException
	{
		return onOffControl.registerSDPsyncBusy();
	}

	public boolean busySdpSyncDone()throws OnOffControlException
	{
		return onOffControl.busySdpSyncDone();
	}
	
	
}
