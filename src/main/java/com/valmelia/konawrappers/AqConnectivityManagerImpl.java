/*
 * Wraps the platform ConnectivityManager for connecting, disconnecting and asking which network is
 * up. Each call looks up the manager and its Connectivity afresh rather than caching them. The
 * no-argument connect checks both lookups and times the blocking connect, the listener form wires
 * a change listener up before asking to connect, and the NetworkInfo forms act on one chosen
 * network.
 */
package com.valmelia.konawrappers;

import com.valmelia.sdp.common.SDPClientException;
import com.valmelia.sdp.interfaces.AqConnectionListener;
import com.valmelia.sdp.interfaces.AqConnectivityManager;

import kona.network.connectivitymanager.Connectivity;
import kona.network.connectivitymanager.ConnectivityManager;
import kona.network.connectivitymanager.ConnectivityManagerException;
import kona.network.connectivitymanager.NetworkInfo;

import net.sf.microlog.core.Logger;
import net.sf.microlog.core.LoggerFactory;

public class AqConnectivityManagerImpl implements AqConnectivityManager {
	final static Logger logger = LoggerFactory.getLogger(AqConnectivityManagerImpl.class);
	public AqConnectivityManagerImpl(){
	}

	/*
	 * Connects to the Internet through the platform ConnectivityManager and
	 * logs how long the blocking connect call took.
	 */
	public void connectInternet() throws ConnectivityManagerException, SDPClientException {
		ConnectivityManager connectivityManager = ConnectivityManager.getConnectivityManager();
		if (connectivityManager == null) {
			// Null lookups become SDPClientException, the only checked error this method adds
			// beyond the platform's own.
			throw new SDPClientException("Cannot get ConnectivityManager, ConnectivityManager was null");
		}
			
			logger.debug("Got connectivity manager");
			Connectivity connectivity = connectivityManager.getConnectivity();
			if (connectivity == null) {
				throw new SDPClientException("Cannot get Connectivity, Connectivity was null");
			}
			// Timing brackets just the connect call; if it returns at 3500 ms after starting at
			// 1000 ms, the log shows 2500 milliseconds.
			long time0 = System.currentTimeMillis();
			connectivity.connectInternet();
			long time1 = System.currentTimeMillis();
			long dtime = time1 - time0; 
			logger.debug("Connectivity.connectInternet returned without exception, we should be connected ");
			logger.debug("Connecting took " + dtime + " milliseconds");
	}

	/**
	 * Unlike the no-argument form, this one does not time the call or turn null lookups into
	 * SDPClientException.
	 */
	public void connectInternet(AqConnectionListener listener) throws ConnectivityManagerException{
				
		ConnectivityManager connectivityManager = ConnectivityManager
				.getConnectivityManager();
		logger.debug("Got connectivity manager20");
		
		Connectivity connectivity = connectivityManager.getConnectivity();
		// The listener is registered and given its source before the request is sent, so it is in
		// place when the connect request goes out.
		connectivity.registerConnectionChangeListener(listener);
		listener.setSource(connectivity);

		connectivity.connectInternet();
		logger.debug("Sent connect request to kona.network.connectivitymanager.Connectivity object20");
	
	}

//	 Acquire a connection to a particular network
	public void connectInternet(NetworkInfo networkInfo) throws ConnectivityManagerException{
				
		ConnectivityManager connectivityManager = ConnectivityManager
				.getConnectivityManager();
		Connectivity connectivity = connectivityManager.getConnectivity();
		connectivity.connectInternet(networkInfo);
		logger.debug("Sent connect request to kona.network.connectivitymanager.Connectivity object with networkinfo parameter");	
	}
	
//	 Disconnect from a particular network
	public void disconnectInternet(NetworkInfo networkInfo) throws ConnectivityManagerException {			
		ConnectivityManager connectivityManager = ConnectivityManager
				.getConnectivityManager();
		Connectivity connectivity = connectivityManager.getConnectivity();
		logger.debug("Got connectivity3 ");
		connectivity.disconnectInternet(networkInfo);
		logger.debug("Disconnected from the Internet3 ");
	}
	
	// Not supported; does nothing
	public void setConnectAttemptCount(int attemptCount){
	}

//	Get the current connected network information object
	public NetworkInfo getConnectedNetwork() throws ConnectivityManagerException{
	    ConnectivityManager connectivityManager = null;
		connectivityManager = ConnectivityManager.getConnectivityManager();
	 	if(connectivityManager == null){
		    logger.debug("ConnectivityManager was null");
			return null;
		}
		Connectivity connectivity = connectivityManager.getConnectivity();
		if(connectivity == null){
		    logger.debug("Connectivity was null");
			return null;
		}
		return connectivity.getConnectedNetwork();
	}
}
