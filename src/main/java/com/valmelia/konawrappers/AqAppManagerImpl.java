/*
 * Fetches the platform AppManager singleton once and forwards DRM lookups to it, by app id or by
 * type, passing AppManagerException on to the caller.
 */
package com.valmelia.konawrappers;

import com.valmelia.sdp.interfaces.AqAppManager;

import kona.appManager.AppManager;
import kona.appManager.AppManagerException;

public class AqAppManagerImpl implements AqAppManager
{

	private AppManager appManager;

	public AqAppManagerImpl()
	{
		appManager = AppManager.getInstance();
	}
	public String getDRM(String appId) throws AppManagerException {
		
		return appManager.getDRM(appId) ;
	}

	public String getAllDRM(String type) throws AppManagerException {
		return appManager.getAllDRM(type);
	}

}
