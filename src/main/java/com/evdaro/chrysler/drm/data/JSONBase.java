/*
 * Null-tolerant helpers for reading and writing typed values in org.json.me JSONObject instances,
 * for subclasses to inherit. Each accessor first checks for a non-null object and a non-empty key,
 * and reads also check that the key maps to a non-null value. When the check fails, reads fall
 * back to an empty container, "", 0 or false, and writes do nothing. Each ...OrDefault variant
 * repeats the check, calls the matching get...Element and swallows any JSONException, returning
 * the caller's default instead. No state is kept, so calls need no order.
 */
package com.evdaro.chrysler.drm.data;

import org.json.me.JSONArray;
import org.json.me.JSONException;
import org.json.me.JSONObject;

//------------------------------------------------------------------------------
//Class: JSONBase 
//------------------------------------------------------------------------------
abstract public class JSONBase
	extends Object
{
	/**
	 * -1 marker that can be passed as defValue to getIntegerOrDefault or getLongOrDefault, so a
	 * missing key is told apart from a stored 0.
	 */
	public static final int DEF_INT  = -1;
	public static final long DEF_LONG  = -1;
	
	//----------------------------------------------------------------------------------------------
	// JSONObjects
	//----------------------------------------------------------------------------------------------
	public JSONObject getJSONElement(JSONObject obj, String key, String emptyJSONStr)
		throws JSONException
	{
		// isNull is true both for a missing key and for a JSON null, so both take the fallback
		// path; a present non-object value still makes getJSONObject throw.
		if (obj != null && key != null && key.length() > 0 && obj.isNull(key) == false)
		{
			return (obj.getJSONObject(key));
		}

		// emptyJSONStr acts as a template: "{\"items\":[]}" yields a new object with that shape,
		// and malformed text throws JSONException.
		if (emptyJSONStr != null)
		{
			return (new JSONObject(emptyJSONStr));
		}
		return (new JSONObject());
	}

	public void putJSONElement(JSONObject obj, String key, JSONObject value)
		throws JSONException
	{
		// With a null obj or an empty key the value is dropped silently instead of raising.
		if (obj != null && key != null && key.length() > 0)
		{
			obj.put(key, value);
		}
	}

	//----------------------------------------------------------------------------------------------
	// JSONArrays
	//----------------------------------------------------------------------------------------------
	public JSONArray getJSONArray(JSONObject obj, String key, String emptyJSONStr)
		throws JSONException
	{
		// Same guard as getJSONElement, so a missing or null key yields the parsed emptyJSONStr or
		// an empty array.
		if (obj != null && key != null && key.length() > 0 && obj.isNull(key) == false)
		{
			return (obj.getJSONArray(key));
		}

		if (emptyJSONStr != null)
		{
			return (new JSONArray(emptyJSONStr));
		}
		return (new JSONArray());
	}

	public void putJSONArray(JSONObject obj, String key, JSONArray value)
		throws JSONException
	{
		if (obj != null && key != null && key.length() > 0)
		{
			obj.put(key, value);
		}
	}

	//----------------------------------------------------------------------------------------------
	// Strings
	//----------------------------------------------------------------------------------------------
	public String getStringElement(JSONObject obj, String key)
		throws JSONException
	{
		if (obj != null && key != null && key.length() > 0 && obj.isNull(key) == false)
		{
			return (obj.getString(key));
		}

		// Missing and stored-null keys both give "", which cannot be told apart from a stored
		// empty string.
		return ("");
	}

	public String getStringOrDefault(JSONObject obj, String key, String defValue)
	{
		String retval = defValue;
		// The guard is repeated so a missing key returns defValue rather than the "" fallback of
		// getStringElement.
		if (obj != null && key != null && key.length() > 0 && obj.isNull(key) == false)
		{
			try
			{
				retval = getStringElement(obj, key);
			}
			catch (JSONException je)
			{
			}
		}
		return (retval);
	}

	public void putStringElement(JSONObject obj, String key, String value)
		throws JSONException
	{
		if (obj != null && key != null && key.length() > 0)
		{
			obj.put(key, value);
		}
	}

	//----------------------------------------------------------------------------------------------
	// long
	//----------------------------------------------------------------------------------------------
	public long getLongElement(JSONObject obj, String key)
		throws JSONException
	{
		if (obj != null && key != null && key.length() > 0 && obj.isNull(key) == false)
		{
			return (obj.getLong(key));
		}

		// A missing key gives 0, so callers that must tell it from a stored 0 should use
		// getLongOrDefault with DEF_LONG.
		return (0);
	}

	public long getLongOrDefault(JSONObject obj, String key, long defValue)
	{
		long retval = defValue;
		if (obj != null && key != null && key.length() > 0 && obj.isNull(key) == false)
		{
			try
			{
				// For "abc", getLong throws, the catch leaves retval at defValue, and the call
				// returns defValue.
				retval = getLongElement(obj, key);
			}
			catch (JSONException je)
			{
			}
		}

		return (retval);
	}

	public void putLongElement(JSONObject obj, String key, Long value)
		throws JSONException
	{
		if (obj != null && key != null && key.length() > 0)
		{
			obj.put(key, value);
		}
	}

	//----------------------------------------------------------------------------------------------
	// integers
	//----------------------------------------------------------------------------------------------
	public int getIntegerElement(JSONObject obj, String key)
		throws JSONException
	{
		if (obj != null && key != null && key.length() > 0 && obj.isNull(key) == false)
		{
			return (obj.getInt(key));
		}

		// As with longs, 0 stands for both absent and zero here.
		return (0);
	}

	public int getIntegerOrDefault(JSONObject obj, String key, int defValue)
	{
		int retval = defValue;
		if (obj != null && key != null && key.length() > 0 && obj.isNull(key) == false)
		{
			try
			{
				// A JSONException from a non-numeric value is swallowed below, keeping defValue.
				retval = getIntegerElement(obj, key);
			}
			catch (JSONException je)
			{
			}
		}

		return (retval);
	}

	public void putIntegerElement(JSONObject obj, String key, Integer value)
		throws JSONException
	{
		if (obj != null && key != null && key.length() > 0)
		{
			obj.put(key, value);
		}
	}

	//----------------------------------------------------------------------------------------------
	// booleans
	//----------------------------------------------------------------------------------------------
	public boolean getBooleanElement(JSONObject obj, String key)
		throws JSONException
	{
		if (obj != null && key != null && key.length() > 0 && obj.isNull(key) == false)
		{
			return (obj.getBoolean(key));
		}

		// Missing or null keys read as false.
		return (false);
	}

	public void putBooleanElement(JSONObject obj, String key, Boolean value)
		throws JSONException
	{
		if (obj != null && key != null && key.length() > 0)
		{
			obj.put(key, value);
		}
	}

	public boolean getBooleanOrDefault(JSONObject obj, String key, boolean defValue)
	{
		boolean retval = defValue;
		if (obj != null && key != null && key.length() > 0 && obj.isNull(key) == false)
		{
			try
			{
				// For an absent key with defValue true this returns true, whereas
				// getBooleanElement alone would return false.
				retval = getBooleanElement(obj, key);
			}
			catch (JSONException je)
			{
			}
		}
		return (retval);
	}

}
