/*
 * A remote callback telling its holder to drop or refresh its SDPClient reference; refreshing may
 * fail with SDPClientException.
 */
package com.valmelia.sdp.common;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface LifeCycleListener extends Remote { 
	
	public void invalidateSDPClientReference() throws RemoteException;
	
	public void refreshSDPClientReference() throws RemoteException, SDPClientException;

}
