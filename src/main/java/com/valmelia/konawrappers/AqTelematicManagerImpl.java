/*
 * Creates its own platform TelematicManager per instance and forwards the data log, histogram and
 * identity queries to it, passing TelematicException on. getIccId is the only method that does not
 * reach the platform.
 */
package com.valmelia.konawrappers;

import com.valmelia.sdp.interfaces.AqTelematicManager;

import kona.automotive.TelematicException;
import kona.automotive.TelematicManager;

public class AqTelematicManagerImpl implements AqTelematicManager
{

	private TelematicManager telematicManager;
	
	public AqTelematicManagerImpl()
	{
		telematicManager = new TelematicManager();
	}
	
	public String getDataLog() throws TelematicException
	{
		return telematicManager.getDataLog();
	}

	
	public String getHistogram() throws TelematicException
	{
		return telematicManager.getHistogram();
	}

	
	public void clearHistogram() throws TelematicException
	{
		telematicManager.clearHistogram();
	}

	
	public String getESN() throws TelematicException
	{
		return telematicManager.getESN();
	}

	
	public int getsubStatus() throws TelematicException
	{
		return telematicManager.getsubStatus();
	}

	
	public String getMDN() throws TelematicException
	{
		return telematicManager.getMDN();
	}

	
	public String getMEID() throws TelematicException
	{
		
		return telematicManager.getMEID();
	}

	
	public String getMIN() throws TelematicException
	{
		return telematicManager.getMIN();
	}


	/**
	 * Always returns null without calling the platform.
	 */
	public String getIccId() {
		return null;
	}
	
}
