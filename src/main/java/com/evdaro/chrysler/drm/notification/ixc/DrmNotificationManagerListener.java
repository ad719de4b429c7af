/*
 * Callback contract a notification listener implements so that it can be bound in the inter-Xlet
 * registry; every method throws RemoteException because the calls cross Xlet boundaries.
 */
package com.evdaro.chrysler.drm.notification.ixc;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface DrmNotificationManagerListener extends Remote {
	static final String DRMSYNC_SERVICE_PREFIX = "DrmSyncNotification:";
	
	public void onAppChange(String appId, int newState) throws RemoteException;
	public void onRegistrationChange(String appId, String uconnectId, int newState) throws RemoteException;
	public void onResetWarning(long resetTs, int newState) throws RemoteException;

	public void onProcessComplete(int newState) throws RemoteException;

	/**
	 * The returned name is the key DrmNotificationManager binds and unbinds the listener under, so
	 * it must stay the same between register and unregister.
	 */
	public String getServiceName() throws RemoteException;
}
