/*
 * Wraps one JSON object describing an installed application, with the string fields appId, status
 * and version, and reads and writes those fields through the JSONBase helpers. Plain getters
 * return an empty string for a missing or null field, and the OrDefault getters replace empty
 * results with fixed fallbacks. Setters only change a field that is already present with a
 * non-null value. An item built from EMPTY_JSON_APP_ID_ITEM, or from JSON that has the keys, can
 * therefore be updated, while one built on an empty object cannot.
 */
package com.evdaro.chrysler.drm.data;

import org.json.me.JSONException;
import org.json.me.JSONObject;

//------------------------------------------------------------------------------
//Class: JSONAppIdentifierItem 
//------------------------------------------------------------------------------
public class JSONAppIdentifierItem
	extends JSONBase
{
	//----------------------------------------------------------------------------------
	// Declarations 
	//----------------------------------------------------------------------------------
	public static final String	EMPTY_JSON_APP_ID_ITEM	= "{\"appId\":\"\",\"status\":\"\",\"version\":\"\"}";

	/**
	 * Held by reference, so a change made through a setter shows up in any list array that holds
	 * the same object.
	 */
	protected JSONObject		_obj;

	
	//----------------------------------------------------------------------------------------------
	// Construction and Initialization
	//----------------------------------------------------------------------------------------------
	public JSONAppIdentifierItem(JSONObject obj)
	{
		super();
		// The object is stored as given. With null, the plain getters return "" and the OrDefault
		// getters return their fallbacks, because the helpers check for a null object.
		_obj = obj;
	}

	public JSONAppIdentifierItem(String jsonAppIdItemStr)
	{
		super();
		try
		{
			// Text that fails to parse leaves an empty object, so getters return "" and setters
			// write nothing.
			_obj = new JSONObject(jsonAppIdItemStr);
		}
		catch (JSONException je)
		{
			_obj = new JSONObject();
		}
	}

	//----------------------------------------------------------------------------------------------
	// getElement
	//----------------------------------------------------------------------------------------------
	public JSONObject getElement()
	{
		return (_obj);
	}

	//----------------------------------------------------------------------------------------------
	// setAppId
	//----------------------------------------------------------------------------------------------
	public void setAppId(String appId)
		throws JSONException
	{
		// Writes nothing if appId is absent or null in the object.
		putStringElement(_obj, "appId", appId);
	}

	//----------------------------------------------------------------------------------------------
	// getAppId
	//----------------------------------------------------------------------------------------------
	public String getAppId()
		throws JSONException
	{
		return (getStringElement(_obj, "appId"));
	}

	//----------------------------------------------------------------------------------------------
	// getAppIdOrDefault
	//----------------------------------------------------------------------------------------------
	public String getAppIdOrDefault()
		throws JSONException 
	{
		String appId = "";
		try
		{
			appId = getAppId();
		}
		catch (JSONException je)
		{
		}
		// A missing field and an empty string both map to "unknown". A JSON error while reading
		// also ends here, because the starting value is empty.
		if (appId == null || appId.length() <= 0)
		{
			appId = "unknown";
		}
		return (appId);
	}

	//----------------------------------------------------------------------------------------------
	// setStatus
	//----------------------------------------------------------------------------------------------
	public void setStatus(String status)
		throws JSONException
	{
		putStringElement(getElement(), "status", status);
	}

	//----------------------------------------------------------------------------------------------
	// getStatus
	//----------------------------------------------------------------------------------------------
	public String getStatus()
		throws JSONException
	{
		return (getStringElement(getElement(), "status"));
	}

	//----------------------------------------------------------------------------------------------
	// getStatusOrDefault
	//----------------------------------------------------------------------------------------------
	public String getStatusOrDefault()
		throws JSONException 
	{
		String status = "";
		try
		{
			status = getStringElement(getElement(), "status");
		}
		catch (JSONException je)
		{
		}
		// Same fallback as getAppIdOrDefault: an empty or unreadable status becomes "unknown".
		if (status == null || status.length() <= 0)
		{
			status = "unknown";
		}

		return (status);
	}

	//----------------------------------------------------------------------------------------------
	// setVersion
	//----------------------------------------------------------------------------------------------
	public void setVersion(String version)
		throws JSONException 
	{
		putStringElement(getElement(), "version", version);
	}

	//----------------------------------------------------------------------------------------------
	// getVersion
	//----------------------------------------------------------------------------------------------
	public String getVersion()
		throws JSONException 
	{
		return (getStringElement(getElement(), "version"));
	}

	//----------------------------------------------------------------------------------------------
	// getVersionOrDefault
	//----------------------------------------------------------------------------------------------
	public String getVersionOrDefault()
		throws JSONException 
	{
		String version = "";
		try
		{
			version = getStringElement(getElement(), "version");
		}
		catch (JSONException je)
		{
		}
		if (version == null || version.length() <= 0)
		{
			// The version fallback is "0.0.1" rather than "unknown". As a result, findAppVersion
			// reports a found item as a non-empty version even when its JSON lacks one.
			version = "0.0.1";
		}
		return (version);
	}

	//----------------------------------------------------------------------------------------------
	// toString
	//----------------------------------------------------------------------------------------------
	@Override
	public String toString()
	{
		// Serializes the wrapped object as JSON text.
		return (_obj.toString());
	}

}
