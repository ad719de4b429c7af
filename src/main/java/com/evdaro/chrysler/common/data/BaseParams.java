package com.evdaro.chrysler.common.data;

import java.util.HashMap;
import java.util.Iterator;
import java.util.TreeMap;

/**
 * Base class for holding parameters passed to the commands as JSON strings.  
 * The key/value pairs from the JSON parsing are copied into a HashMap.
 */
public class BaseParams {
	
	//////////////////////////////////////////////////////////////////////////
	// private fields
	//////////////////////////////////////////////////////////////////////////
	
	private HashMap _values = new HashMap();

	//////////////////////////////////////////////////////////////////////////
	// public methods
	//////////////////////////////////////////////////////////////////////////

    
    /**
     * Creates a BaseParams object from a TreeMap.  This is the typical way this
     * object will be instantiated as it will be given the parsed JSON string as
     * a TreeMap.
     */
	public BaseParams(TreeMap params) {
        Iterator keys = params.keySet().iterator();
        while (keys.hasNext()) {
            // Keys are stored in their string form so that later lookups by String name match
            // them.
            Object key = keys.next().toString();
            Object value = null;
            // A key the parser mapped to null is stored with a null value, and has() then treats
            // it as absent.
            value = params.get(key);
            _values.put(key, value);
        }
	}
	
	/**
     * Creates a BaseParams with an empty HashMap.
     */
	protected BaseParams() {}

    /**
     * @returns the HashMap contents as a string
     */
	@Override
	public String toString() {
		return _values.toString();
	}
    
    /**
     * @returns the HashMap of all entries from this object
     */
     public HashMap getValues() {
		// This is the live map, not a copy, so changes made through it change this object.
		return _values;
    }
     
    /**
     * Indicates if the specified name is a parameter from this object
     * @returns true if the name is present in this object; otherwise false.
     * @param command the command name to check the presence of
     */
	public boolean has(String command) {
	    // This tests for a non-null value, not for key presence, so a key mapped to null (e.g.
	    // "fileChecksum":null) reports false.
	    if (_values.get(command) != null) {
	    	return true;
	    }
		return false;
	}
	
	/**
     * Retrieves a value which should be a String
     * @param command the name to retrieve from the HashMap
     * @return the string that this command represents.
     */
	public String getString(String command) {
		// The stored value must be a String or absent; any other type fails the cast with
		// ClassCastException.
		return (String)_values.get(command);
	}
	
	/**
     * Retrieves a value and converts it to a long.
     * @param command the name to retrieve from the HashMap
     * @return the string that this command represents as a long.
     */
	public long getLong(String command) {		
		// A missing key or a non-numeric string ends in NumberFormatException from Long.parseLong.
		return Long.parseLong(this.getString(command));
	}

    
    public void put(String name, String value) {
        _values.put(name, value);
    }

    /**
     * A shortcut method that indicates if this object has DRM aware status.
     * @return true if this object has DRM aware status; otherwise false.
     */
    public boolean hasDrm() {
        // This is true only when the DRM_TAG key maps to a non-null value.
        return has(HuCommon.DRM_TAG);
    }

}
