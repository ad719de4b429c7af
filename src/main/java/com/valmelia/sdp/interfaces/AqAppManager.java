package com.valmelia.sdp.interfaces;

import kona.appManager.AppManagerException;

/**
 * Provides access to the DRM information of the AppManager.
 */
public interface AqAppManager {
	/**
	 * Both DRM lookups take a command string and report failure only through AppManagerException.
	 */
	public String getDRM(String command) throws AppManagerException;

	public String getAllDRM(String command) throws AppManagerException;
}
