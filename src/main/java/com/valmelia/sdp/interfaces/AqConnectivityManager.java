package com.valmelia.sdp.interfaces;

import com.valmelia.sdp.common.SDPClientException;

import kona.network.connectivitymanager.ConnectivityManagerException;
import kona.network.connectivitymanager.NetworkInfo;

/**
 * The AqConnectivityManager interface provides the following user interactions with the ConnectivityManager. 
 *
 */
public interface AqConnectivityManager {
	/**
	 * Request a cellular connection.  This is an asynchronous method call.
	 * The success or failure will not be returned.  
	 * Before calling this method, an onConnectionChange listener can be set 
	 * to monitor changes in connectivity. 
	 * @throws ConnectivityManagerException  Attempt to connect failed
	 * @throws SDPClientException  Connection attempt failed, telephone is busy loading the SDP stack 
	 */
	public void connectInternet() throws ConnectivityManagerException, SDPClientException;

	/**
	 * Set up the number of retries on a non-prompted connection attempt.  
 	 * @param count The number of retries on connection attempt 
 	 */
	public void setConnectAttemptCount(int count);

	/**
	 * Request a wifi, bluetooth or cellular network connection.  This is an 
	 * asynchronous method call.
	 * @param connectivityListener
	 * @throws ConnectivityManagerException  Attempt to connect to internet was failed
	 */
	public void connectInternet(AqConnectionListener connectivityListener)
			throws ConnectivityManagerException;

	/**
	 * Request a wifi, bluetooth or cellular network connection.  This is a synchronous method 
	 * call.
	 * @param nwInfo the passphrase and security type needed to connect this device to the target network
	 * @throws ConnectivityManagerException Attempt to connect to the network is failed 
	 */
	public void connectInternet(NetworkInfo nwInfo)
			throws ConnectivityManagerException;

	/**
	 * This disconnects the current connection.
     * @param nwInfo the network to disconnect from
	 * @throws ConnectivityManagerException if the current connection is already disconnected or no connection
	 */
	public void disconnectInternet(NetworkInfo nwInfo) 
			throws ConnectivityManagerException;

	/**
	 * 
	 * @return the currently connected interface to the network
	 * @throws ConnectivityManagerException if there is no connection
	 */
	public NetworkInfo getConnectedNetwork() 
			throws ConnectivityManagerException;

}
