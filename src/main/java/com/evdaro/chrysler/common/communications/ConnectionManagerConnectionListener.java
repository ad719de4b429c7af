/*
 * Receives connectivity changes from the listener that ConnectionManager.setupConnectionListener
 * registers, logs the device type and forwards true or false to ConnectionManager.onConnected,
 * whose body is empty, so the changes are only logged.
 */
package com.evdaro.chrysler.common.communications;

import kona.logger.Log;
import kona.network.connectivitymanager.NetworkInfo;
import kona.network.connectivitymanager.OnConnectionChangeListener;

import net.sf.microlog.core.Logger;

class ConnectionManagerConnectionListener implements
		OnConnectionChangeListener {

	private static Logger _logger = null;
	
	static {
		Log.getInstance();
    	_logger = Log.createLogger("ConnectionManagerConnectionListener");
	}

	public void connected(NetworkInfo networkInfo) {
		
		String deviceType = networkInfo.getDeviceType();
		
		_logger.debug(deviceType + ":is now connected");
		
		ConnectionManager.onConnected(true);
		
		
	}

	public void disconnected(NetworkInfo networkInfo) {
		
		String deviceType = networkInfo.getDeviceType();
		
		_logger.debug(deviceType + ":is now DISCONNECTED");
		
		ConnectionManager.onConnected(false);
		
		
	}

	
}
