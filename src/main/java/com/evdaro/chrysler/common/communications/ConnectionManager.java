package com.evdaro.chrysler.common.communications;

import java.io.InputStream;
import java.security.KeyStore;
import java.util.Vector;

import kona.logger.Log;
import kona.network.connectivitymanager.Connectivity;
import kona.network.connectivitymanager.ConnectivityManager;
import kona.platform.PlatformInfo;

import net.sf.microlog.core.Logger;

import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.json.me.JSONException;
import org.json.me.JSONObject;

public class ConnectionManager {

	private static Logger _logger = null;
	
	private static Vector _threadQueue = new Vector();
	
	private static volatile BaseRequest _currentRequest = null;
	
	private static volatile boolean _retry = false;
	
	/* 
	 * HTTPS scheme built from the loaded trust store, shared by the application
	 */
	private static Scheme _HttsScheme = null;
	
	static {
		Log.getInstance();
    	_logger = Log.createLogger("ConnectionManager");
	}
	
	/**
	 * Builds the shared HTTPS scheme only while none exists, so later calls do nothing. If loading
	 * fails, the scheme stays null and a later call can try again.
	 */
	public static void loadHttpsScheme(InputStream fileInstream)
	{
		if (_HttsScheme == null) {
				
			try {
				KeyStore trustStore = null;
				
				trustStore = KeyStore.getInstance(KeyStore.getDefaultType());
				
				trustStore.load(fileInstream, "changeit".toCharArray());
				
				SSLSocketFactory socketFactory = new SSLSocketFactory(trustStore);
				socketFactory.setHostnameVerifier(SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER);
				
				_HttsScheme = new Scheme("https", socketFactory, 443);
				
				fileInstream.close();
				
			}
			catch (Exception e1) {
				_logger.error("https setup", e1);
			}
		}
	}
	
	/**
	 * Returns null until loadHttpsScheme has succeeded once.
	 */
	public static Scheme getMTSHttpsScheme() {
		return _HttsScheme;
	}
	
	/**
	 * to be called asap when the application starts up
	 */
	public static void setupConnectionListener() {
		_logger.debug("Setting up Connection listener.");
    	
    	// In the emulator no listener is registered, so onConnected is never called there.
    	if (PlatformInfo.isRunningInEmulator()) 
    	{
    		_logger.debug("Simulator, so assume it is connectect and dont use connectivity manager.");
    	}
    	else {
    		_logger.debug("Establishing the listener.");
    		
			ConnectivityManager connectivityManager = ConnectivityManager.getConnectivityManager();
			Connectivity connectivity = connectivityManager.getConnectivity();
			
			connectivity.registerConnectionChangeListener(new ConnectionManagerConnectionListener());
		}
	}
	
	/**
	 * Connection changes are currently ignored.
	 */
	public static void onConnected(boolean value) {
	}
	
	/**
	 * Requests run one at a time in arrival order. A request added while another is current waits
	 * until processNextRequest is called again.
	 */
	public static void addRequest(BaseRequest request) {
		_logger.debug(request.getRequestName() + ": adding request to the queue.");
		
		// we must make sure that no two threads are trying
        // to dequeue the next request at the same time
        synchronized(_threadQueue)
        {
        	// get the lock....
        	_logger.debug("addRequest - Established lock");
    		
    		_threadQueue.add(request);
    		 		
    		// A null current request means nothing is running, so this one starts at once.
    		if (_currentRequest == null) {
    			processNextRequest();
    		}
        }
        // The 'synchronized' keyword will release the lock
        _logger.debug("addRequest - Released lock");
	}
	
	public static void processNextRequest() {
        _logger.debug("processNextRequest() called");
        
    	// we must make sure that no two threads are trying
    	// to dequeue the next request at the same time
    	synchronized(_threadQueue)
    	{
        	// get the lock....
        	_logger.debug("processNextRequest - Established lock");
        	
        	// is there any more threads (requests) in the queue?
        	if (_threadQueue.size() > 0)
        	{
        		// yes, grab the first one...
        		_currentRequest = (BaseRequest)_threadQueue.remove(0);
        		
        		// Every queued request must also implement Runnable, or this cast throws
        		// ClassCastException while the lock is held.
        		Thread currentThread = new Thread((Runnable) _currentRequest);
        		
        		// first in first out basis
        		currentThread.setName(_currentRequest.getRequestName() + "Thread");
                // Runs one step below normal priority so request work yields to other threads.
                currentThread.setPriority(Thread.NORM_PRIORITY - 1);
                currentThread.start();
                
                _logger.debug("next request started. Starting " + _currentRequest.getRequestName());
        	}
        	else
        	{
        		// set pending BaseRequest currentRequest to null so that next request can become current request and run..
        		_currentRequest = null;
        		
        		_logger.debug("No more requests!");
        	}
    	}
    	// The 'synchronized' keyword will release the lock
    	_logger.debug("processNextRequest - Released lock");
		
	}
    
    /**
     * Returns true only when no server exception is flagged and key maps to a non-null value. For
     * example, {"class":"X","exception":"Y","data":1} with key "data" gives false. A null results
     * or key also gives false.
     */
    public static boolean validateResults( JSONObject results, String key) 
	{
    	boolean valid = false;
		
    	if ( (results != null) && (key != null))
    	{
			// check for the exception key first..
			// the service can return a class and exception indication
			// when an exception of any kind is thrown by the web service.
			if ( (results.isNull("class") == false) &&
				(results.isNull("exception") == false) )
			{
				// something has gone wrong server side,
				// make a 'best effort' attempt to access and log the name of the exception class
				try {
				
					String exClass = results.getString("class");
					_logger.debug("exception [" + exClass + "] returned on request for key [" + key + "]");
				}
				catch (JSONException e) {
					
				}
			}
			else
			{
				// okay, no exception thrown, result was good - now make sure the results contain response of type [key]
				if (results.isNull(key) == false)
				{
					valid = true;
				}
			}
    		
    	}
    	
    	return valid;
	}
}
