/*
 * Remote read-only interface that exposes identifiers, a timestamp, int state codes, and the name
 * used to look the service up. It declares constants and accessors only and has no behavior of its
 * own.
 */
package com.evdaro.chrysler.drm.notification.ixc;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface DrmNotificationManagerService extends Remote {

	/**
	 * Install outcome codes, 0 to 3.
	 */
	static final int INSTALLED 				=  0;
	static final int INSTALL_FAILED 		=  1;
	static final int UNINSTALLED 			=  2;
	static final int UNINSTALL_FAILED 		=  3;
	
	/**
	 * Completion codes are 4 and 5, then registration codes run 6 to 9; the ranges don't overlap,
	 * so each code belongs to one group.
	 */
	static final int COMPLETE				=  4;
	static final int COMPLETE_FAILED 		=  5;

	static final int NOT_REGISTERED 		=  6;
	static final int REGISTERED 			=  7;
	static final int EXPIRED 				=  8;
	static final int RESET_WARNING 			=  9;
	
	static final String NO_VALUE 		= "";
	/**
	 * UNKNOWN is -1, outside every state code above.
	 */
	static final int UNKNOWN 			= -1;

	/**
	 * Interface fields are implicitly public static final, so SERVICE_NAME is a compile-time
	 * constant shared with callers.
	 */
	static final String SERVICE_NAME = "com.evdaro.drm.notification.Service";
	
	public String getAppId() throws RemoteException;
	public String getUConnectId() throws RemoteException;
	public String getRegistrationStage() throws RemoteException;
	public long getResetTs() throws RemoteException;

	public int getAppState() throws RemoteException;
	public int getCompleteState() throws RemoteException;
	public int getRegistrationState() throws RemoteException;
	public int getResetState() throws RemoteException;
}
