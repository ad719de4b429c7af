/*
 * Reads a one-line JSON configuration file into a string map and exposes a few named entries.
 * loadConfig finds uConnect.txt in the directory named by the etfs.dir system property (default
 * /fs/etfs/). It parses the file's first line through the string constructor and returns null when
 * the file is missing or cannot be read. Each hasX method reports whether its key maps to a
 * non-null value, and the matching getX casts that value to String.
 */
package com.evdaro.chrysler.common.data;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;

import kona.logger.Log;

import net.sf.microlog.core.Logger;

import org.stringtree.json.JSONReader;
import org.stringtree.json.JSONWriter;

/**
 * Holds the key/value pairs of the vehicle configuration file.
 * The file is uConnect.txt in the head unit's /fs/etfs/, or in the folder that the system property etfs.dir names.
 */
public class VehicleConfig {
	/**
	 * Holds the parsed JSON object; the constructor casts the reader's result to HashMap, so the
	 * JSON's top level must be an object.
	 */
	protected HashMap<String, String> _values;
    private static Logger _logger;

    static {
        _logger = null;
        Log.getInstance();
        _logger = Log.createLogger("VehicleConfig");
    }
    

	/**
	 * Constructs a VehicleConfig from a JSON string.
	 * @param str The JSON string.
	 */
	public VehicleConfig(String str) {
		JSONReader reader = new JSONReader();
		_values = (HashMap)reader.read(str);
	}

	/**
     * @returns the JSONWriter output as a string
     */
	@Override
	public String toString() {
		JSONWriter write = new JSONWriter();
		return write.write(_values);
	}
	
	public boolean hasMTSServer() {
		 // A key present with a JSON null value also counts as absent, since get returns null in
		 // both cases.
		 if (_values.get("MTSServer") != null) {
		    	return true;
		} 
		return false;
	}
		
	public String getMTSServer() {
		return (String)_values.get("MTSServer");
	}
	
	public boolean hasUConnect() {
		 if (_values.get("uConnectId") != null) {
		    	return true;
		} 
		return false;
	}
		
	public String getUConnect() {
		return (String)_values.get("uConnectId");
	}
		
	public boolean hasMEID() {
		 if (_values.get("MEID") != null) {
		    	return true;
		} 
		return false;
	}
		
	public String getMEID() {
		return (String)_values.get("MEID");
	}
	
	public boolean hasVin() {
		 if (_values.get("vin") != null) {
		    	return true;
		} 
		return false;
	}
		
	public String getVin() {
		return (String)_values.get("vin");
	}
	
	public static boolean isConfigPresent() {
		// Uses the same path rule as loadConfig, but only checks that the file exists, not that it
		// is readable or valid.
		File config = new File(System.getProperty("etfs.dir", "/fs/etfs/"), "uConnect.txt");
        if (config != null && config.exists()) {
            return true;
        }
        return false;
	}		
	
	public static VehicleConfig loadConfig() {

		_logger.debug("loading MTS Config");
       
        File config = new File(System.getProperty("etfs.dir", "/fs/etfs/"), "uConnect.txt");
        if (config != null && config.exists()) {
            try {
                FileInputStream s = new FileInputStream(config);
                BufferedReader br = new BufferedReader(new InputStreamReader(s));
                // Only the first line is read, so the whole JSON must sit on a single line.
                String JSONstr = new String(br.readLine());
                _logger.debug(JSONstr);
                VehicleConfig ret = new VehicleConfig(JSONstr);
                _logger.debug("config loaded");
                return ret;
            } catch (FileNotFoundException e) {
                _logger.info("JSONException", e); 
            } catch (IOException e) {
                _logger.info("JSONException", e);
            }
        }  
        // Reached when the file is missing or an I/O error occurred, so callers must handle the
        // null result.
        _logger.debug("Config NOT loaded!");
        return null;
    }
}
