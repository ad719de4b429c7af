package com.valmelia.sdp.common;

import java.rmi.RemoteException;

/**
 * This is a service interface to enable MIDlets to manage phone calls
 * on the platform.
 * 
 */

public interface CallService {

	/**
	 * Make an outgoing call.
	 * 
	 * @param phoneNo
	 *            The phone number to call
	 * @throws RemoteException
	 *             Problem invoking the method through the RMI proxy.
	 */
	public void makeCall(String phoneNo) throws RemoteException;

	/**
	 * Ends any and all phone calls.
	 * 
	 * @throws RemoteException
	 *             Problem invoking the method through the RMI proxy.
	 * @throws SDPClientException
	 *             Checked exception thrown when the call can't be ended
	 */
	public void endCall() throws RemoteException, SDPClientException;
}
