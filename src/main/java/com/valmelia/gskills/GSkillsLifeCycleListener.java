package com.valmelia.gskills;

import com.valmelia.gskills.xlet.GSkillsModule;
import com.valmelia.sdp.common.LifeCycleListener;
import com.valmelia.sdp.common.SDPClient;
import com.valmelia.sdp.common.SDPClientException;

import java.rmi.AccessException;
import java.rmi.NotBoundException;
import java.rmi.RemoteException;

/**
 * This class implements the LifeCycleListener interface. It binds itself to
 * the registry and caches the SDPClient looked up there.
 */
public class GSkillsLifeCycleListener implements LifeCycleListener
{
	public static final String BIND_NAME = "LifeCycleListener:com.valmelia.gskills.GSkillsLifeCycleListener";

	private static SDPClient sdpClient = null;
	/**
	 * Static, so only the first instance constructed binds itself; later instances skip the rebind
	 * and share the same cached client.
	 */
	private static boolean isBoundToRegistry = false;
	
	public GSkillsLifeCycleListener() throws AccessException, RemoteException 
	{
		bindListernerToRegistry();
	}

	private void bindListernerToRegistry() throws AccessException, RemoteException 
	{
		// Bind the instance of this class to the RMI Registry.
		if (isBoundToRegistry == false)
		{
			GSkillsModule.getRegistry().rebind(BIND_NAME, this);
			isBoundToRegistry = true;
			// Clearing the cache after binding makes the next getSDPClient call perform a fresh
			// registry lookup.
			deleteSDPClientReference();
		}
	}

	/**
	 * Releases the cached SDPClient, so the next call to getSDPClient looks it
	 * up again.
	 */
	public void invalidateSDPClientReference() throws RemoteException 
	{
		deleteSDPClientReference();
	}

	/**
	 * Releases the cached SDPClient, so the next call to getSDPClient looks up
	 * a fresh reference.
	 */
	public void refreshSDPClientReference() throws RemoteException, SDPClientException
	{
		deleteSDPClientReference();
	}
	
	private void deleteSDPClientReference()
	{
		sdpClient = null;
	}
	
	public SDPClient getSDPClient() throws AccessException, RemoteException, NotBoundException, SDPClientException 
	{
		// Lookup happens only when nothing is cached. If lookup throws, the field stays null, so
		// the next call tries again.
		if (sdpClient == null)
			sdpClient = (SDPClient) GSkillsModule.getRegistry().lookup("SDP:com.valmelia.sdp.common.SDPClient");

		return sdpClient;
	}
}
