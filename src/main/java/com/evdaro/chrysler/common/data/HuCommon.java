package com.evdaro.chrysler.common.data;

import java.io.IOException;
import java.util.Calendar;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.SimpleTimeZone;

import kona.appManager.AppManager;
import kona.automotive.TelematicException;
import kona.automotive.TelematicManager;
import kona.logger.Log;
import kona.platform.PlatformException;
import kona.platform.PlatformInfo;

import konax.automotive.ComponentManager;
import konax.io.Connector;
import konax.sensors.Data;
import konax.sensors.SensorConnection;

import net.sf.microlog.core.Logger;

import org.json.me.JSONArray;
import org.json.me.JSONException;
import org.json.me.JSONObject;

/**
 * Utility class to hold common values needed by multiple HU application.
 */
public class HuCommon {
	
	public static final String 			DRM_TAG = "drm";
	public static final String 			DRM_VIN_TAG = "vin";
	public static final String 			DRM_TYPE_AMS = "ams";
	public static final String 			DRM_TYPE_NATIVE = "native";
	public static final String 			DRM_TYPE_NGTP = "ngtp";
	public static final String 			DRM_TYPE_THIRD_PARTY = "third_party";
	public static final String 			DRM_TYPE_REGISTRATION = "registration";
	public static final String 			DRM_TYPE_RESET = "reset";
	public static final String 			DRM_TYPE_RETURN_TO_NEW = "return_to_new";
	public static final String 			DRM_ERROR_CODE = "errorCode";
	public static final String 			DRM_ERROR_MESSAGE = "errorMessage";
	public static final int    			DRM_CODE_JSON_ERROR = -1;
	public static final int    			DRM_CODE_SUCCESS = 0;
	public static final int    			DRM_CODE_APP_NOT_FOUND = 10;
	/**
	 * Filled once by getLocale and then reused.
	 */
	private static String      			_locale = null;
	/**
	 * -1 means the brand has not been read from the sensor yet.
	 */
	private static int      			_brand = -1;
	private static String 				_meid = null;
	private static String 				_vin = null;

	
	protected static Logger _logger = null;

	
    // static constructor
    static { 
    	// getLocale runs before _logger is assigned, so nothing on the getLocale path may use
    	// _logger.
    	getLocale();
    	Log.getInstance();
        _logger = Log.createLogger("HuCommon");
    }
	
	/**
	 * Protected constructor prevents instantiation of this class.
	 */
	protected HuCommon()
	{
	}
	
	/**
	 * Function to read the uconnectId out of allDRM, the AMS format is
	 * drm = {
	 * vin = "1sdhdx82ksuyhfj47",
	 * grantList = [
        *   {
        *       contentFileName = "musica.pdf";
        *        contentId = 12345;
        *    accountDN = "123456";
        *    },
        *    {..}
	 * 	]
	 * }
	 * @return the accountDN of the first grant, or null if not available
	 */
	public static String getUConnectId()
	{
		String drmstr = null;
		JSONObject drmObj;
		
		String uConnectId = null;
		try {
			drmstr = AppManager.getInstance().getAllDRM(DRM_TYPE_AMS);
			
			drmObj = new JSONObject(drmstr);
			
			int errCode = validateAppManagerJSON(drmObj);
			if (errCode != DRM_CODE_SUCCESS){
				//did not read the json correctly
				return uConnectId;
			}
			

			JSONObject vinGrantListObj = drmObj.getJSONObject(DRM_TAG);
			
			if (vinGrantListObj != null) {
				JSONArray grantList = vinGrantListObj.getJSONArray("grantList");
				if (grantList != null && grantList.length() > 0){
					JSONObject firstGrantItem = grantList.getJSONObject(0);
					if (firstGrantItem != null){
						uConnectId = firstGrantItem.getString("accountDN");
						if (uConnectId == null || uConnectId.length() <= 0){
							uConnectId = null;
						}						
					}
				}
			}
			
			
		} catch (Exception e) {
			uConnectId = null;
		}
		
		return uConnectId;
	}
	
	/**
	 * Function to read the VIN out of allDRM. the format is
	 * 
	 * {
	 * "drm" :
	 * {
	 * 		"vin" : "string"
	 *  	"grantList": [..list of grants..]
	 * }
	 * @return the DRM VIN, or null if not available
	 */
	public static String getDrmVin()
	{
		String drmstr = null;
		JSONObject drmObj;
		
		String drmVin = null;
		try {
			drmstr = AppManager.getInstance().getAllDRM(DRM_TYPE_AMS);
			_logger.debug("ALLDRM: "+drmstr);
			drmObj = new JSONObject(drmstr);
			
			int errCode = validateAppManagerJSON(drmObj);
			if (errCode != DRM_CODE_SUCCESS){
				//did not read the json correctly
				return drmVin;
			}
			

			JSONObject vinGrantListObj = drmObj.getJSONObject(DRM_TAG);
			
			if (vinGrantListObj != null){
				drmVin = vinGrantListObj.getString(DRM_VIN_TAG);
				if (drmVin == null || drmVin.length() <= 0){
					drmVin = null;
				}
			}
			
			
		} catch (Exception e) {
			drmVin = null;
		}
		
		return drmVin;
	}

	/**
	 * Function to parse JSONObject and check for AppManager DRM Call return values
	 * @param drmobj
	 * @return the errorCode value (0 for success), or DRM_CODE_JSON_ERROR if the
	 * object is null or has no errorCode
	 */
    public static int validateAppManagerJSON(JSONObject drmobj) {
        int errorCode = DRM_CODE_JSON_ERROR;

        if (drmobj != null) {
            try {
                errorCode = drmobj.getInt(DRM_ERROR_CODE);
            } catch (JSONException e) {
                errorCode = DRM_CODE_JSON_ERROR;
            }
        }
        return errorCode;
    }
	
	/**
	 * This function returns the locale string that should be used 
	 * You can always get the platform/device locale with the following
	 * 	    Locale l = PlatformInfo.getPlatformInfo().getCurrentLocale();
	 * This function should aim to be as fast as possible
	 * @return the cached locale string
	 */
	public static String getLocale() { 		
		if ( (_locale == null) || (_locale.length() <= 0)){
			_locale = getLocaleFromSensor();
		}	
		return _locale;
		
	}
	
	// Maps the platform locale to es_MX, fr_CA or en_US; en_US in the emulator and on errors.
	public static String getLocaleFromSensor() { 
		String locale = "en_US";
		if (PlatformInfo.isRunningInEmulator()) {
			locale = "en_US";
		} else {			
			try {
				Locale l = PlatformInfo.getPlatformInfo().getCurrentLocale();
				// The comparison ignores case, so "ES_mx" also gives "es_MX". The result is always
				// in this exact form.
				if (l.toString().compareToIgnoreCase("es_MX") == 0){
					locale = "es_MX";
				}
				else if (l.toString().compareToIgnoreCase("fr_CA") == 0){
					locale = "fr_CA";
				}					
				else{ 
					locale = "en_US";
				} 	

			} 
			catch(kona.platform.PlatformException e1) {
				locale = "en_US";
			}
			catch(Throwable t) {
				locale = "en_US";
			}
		}
		return locale;
	}
	
	/**
	 * This function returns the current time in milliseconds from midnight Greenwich Mean Time
	 * @return the current GMT time in milliseconds
	 */
	public static long getGMTMillis() {
		Calendar cal = Calendar.getInstance(new SimpleTimeZone(0, "GMT"));
		return cal.getTimeInMillis();
	}
	
	/**
	 * Runs at least one pass, each including a 1000 ms sleep. It repeats while a pass frees more
	 * than 10240 bytes: a gain of 20000 repeats, a gain of 8000 stops.
	 */
	public static void freeMemory(){
		long startTs = System.currentTimeMillis();
		long endTs = 0;
		long startFree = 0, currentFree = 0, newFree = Runtime.getRuntime().freeMemory();
		startFree = newFree;
		// keep collecting while each pass frees more than 10 KB
		do {
			currentFree = newFree;
			Runtime.getRuntime().gc();
			// Free memory is measured before runFinalization, so memory freed by finalizers shows
			// up in the next pass.
			newFree = Runtime.getRuntime().freeMemory();
			Runtime.getRuntime().runFinalization();
			try {
				Thread.sleep(1000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		} while (newFree - currentFree > 10*1024);
		endTs = System.currentTimeMillis();
		System.out.println("Free memory - newFree ["+newFree+"] vs startFree ["+startFree+"] - diff ["+(newFree-startFree)+"] - total elapsed millis ["+(endTs-startTs)+"]");
	}
	
	/**
	 * A null result from getVehicleId leaves the cache empty, so the next call asks again.
	 */
	public static String getVIN() {
		if (_vin == null) {
			_vin = internalGetVIN();
		}
		return _vin;
	}

	/**
	 * In the emulator, or when reading the vehicle id throws, the default string is returned and
	 * cached.
	 */
	private static String internalGetVIN() {
		String VIN = "00000000000000000";
		if (!PlatformInfo.isRunningInEmulator()) {
			try {
				ComponentManager cm = new ComponentManager();
				VIN = cm.getVehicleId();
			} catch (Exception e) {
			}
		}

		return VIN;
	}
	
	public static String getMEID() {
		if (_meid == null) {
			_meid = internalGetMEID();
		}
		return _meid;
	}

	/**
	 * The TelematicManager is created even in the emulator. Only TelematicException is caught.
	 */
	private static String internalGetMEID() {
		TelematicManager tm = new TelematicManager();
		String MEID = "00000000000000";
		if (!PlatformInfo.isRunningInEmulator()) {
			try {
				MEID = tm.getMEID();
			} catch (TelematicException e) {
				_logger.error("Error reading MEID", e);
			}
		}
		return MEID;
	}
	
	
	/**
	 * Method to get the vehicle brand from the platform sensor.
	 * @return The brand number (see Brand class) or Brand.CHRYSLER if not available.
	 */
    
    public static int getVehicleBrandFromSensor()
    {
    	// The emulator result is returned without being cached. A real sensor reading is cached
    	// after the first call.
    	if (_brand == -1) {
    		// the emulator always reports Dodge
    		if (PlatformInfo.isRunningInEmulator()) {
    			return Brand.DODGE;
    		}
    		_brand = internalGetVehicleBrand();
    	}
    	return _brand;
    }

    private static int internalGetVehicleBrand()
    {
    	int brandNumber = 0;
        int numberOfSamples = 1;
        int specificSampleNumber = 0;
        int channelNumber = 1;

        try
        {
            SensorConnection sensorConnection =
                (SensorConnection)Connector.open("sensor:VC_VEH_BRAND");
            
            // This code is not supported in the emulator. 
	         _logger.debug("getVehicleBrandName - obtained sensor connection");
	         
	         konax.sensors.Data[] sensorData = sensorConnection.getData(numberOfSamples);
	         _logger.debug("getVehicleBrandNameFromSensor - after getting sensor data");
	                 
             // channelNumber is 1-based, so channel 1 is index 0.
             Data channelData = sensorData[channelNumber - 1];
             Integer vehicleBrand = new Integer(channelData.getIntValues()[specificSampleNumber]);
             brandNumber = vehicleBrand.intValue();
             // A reading of 0 or SIGNAL_NOT_AVAILABLE, and any exception below, falls back to
             // CHRYSLER.
             if ( (brandNumber == 0) || (brandNumber == Brand.SIGNAL_NOT_AVAILABLE) ) {
	             brandNumber = Brand.CHRYSLER;
             }
	         
        } catch (IOException ioe) {
        	brandNumber = Brand.CHRYSLER;
            ioe.printStackTrace();
        } catch (Exception e)
        {
        	brandNumber = Brand.CHRYSLER;
            e.printStackTrace();
        }
    	
        return brandNumber;
    }
    
    /**
     * Loads a resource bundle for the current platform locale.
     * The platform locale is used only for es_MX, fr_CA and en_US; other
     * locales, the emulator and errors reading the locale use the default bundle.
     * @param bundleName The base name of the bundle
     * @return The localized resource bundle.
     */
    
    public static ResourceBundle loadResourceBundleFromLocale(String bundleName) {
    	ResourceBundle ret;
    	
		// For emulator the string is the default one
    	if (PlatformInfo.isRunningInEmulator()) {
            ret = ResourceBundle.getBundle(bundleName);
            _logger.debug("Loaded resource bundle for "+ret.getLocale().getLanguage());
            return ret;
    	}
    	
		try 
		{			
	        // Reads the platform locale directly instead of the cached getLocale value, so the
	        // bundle follows the current setting.
	        Locale l = PlatformInfo.getPlatformInfo().getCurrentLocale();
            String lang = l.toString(); 
            _logger.debug("current locale is: "+ lang);
            if (lang.compareToIgnoreCase("es_MX") == 0)
            {
    	        ret = ResourceBundle.getBundle(bundleName, l); 
            }
            else if (lang.compareToIgnoreCase("fr_CA") == 0)
            {
    	        ret = ResourceBundle.getBundle(bundleName, l); 
            }
            else if (lang.compareToIgnoreCase("en_US") == 0){
    	        ret = ResourceBundle.getBundle(bundleName, l); 
            }
            else {
    	        ret = ResourceBundle.getBundle(bundleName);
            }
		} 
		catch(kona.platform.PlatformException e1) 
		{
			_logger.debug("exception getting locale", e1);
	        ret = ResourceBundle.getBundle(bundleName);
		}
	    catch(Throwable t) 
	    {
			_logger.debug("unknown exception getting locale", t);
	        ret = ResourceBundle.getBundle(bundleName);
	    }
        return ret;
    }    
    
}
