/*
 * Holds a list of application identifier items as a JSON object whose single key, appIds, maps to
 * a JSON array, and gives access to the items by index. When given null or unparsable input, the
 * constructors and setters fall back to init, which installs an empty array, so size and get still
 * work on a fresh or failed list. get wraps array elements in new JSONAppIdentifierItem objects
 * that share the underlying JSON, and add appends an item's own object.
 */
package com.evdaro.chrysler.drm.data;

import org.json.me.JSONArray;
import org.json.me.JSONException;
import org.json.me.JSONObject;

//------------------------------------------------------------------------------
//Class: JSONAppIdentifierList
//------------------------------------------------------------------------------
public class JSONAppIdentifierList
{
	//----------------------------------------------------------------------------------
	// Declarations 
	//----------------------------------------------------------------------------------
	public static final String	TOP_LEVEL_KEY			= "appIds";

	public static final String	EMPTY_JSON_APPID_LIST	= "\"" + TOP_LEVEL_KEY + "\":[]";

	protected JSONObject		_obj;

	
	//----------------------------------------------------------------------------------------------
	// Construction and Initialization
	//----------------------------------------------------------------------------------------------
	public JSONAppIdentifierList()
	{
		init();
	}

	public JSONAppIdentifierList(JSONObject obj)
	{
		// A null object becomes an empty list instead of leaving the field unset.
		if (obj == null)
		{
			init();
		}
		else
		{
			_obj = obj;
		}
	}

	public JSONAppIdentifierList(JSONArray jsonArray)
	{
		setAppIdentifierList(jsonArray);
	}

	/**
	 * Expects the text of a bare JSON array, not an object with an appIds key; unparsable text
	 * gives an empty list.
	 */
	public JSONAppIdentifierList(String jsonArrayStr)
	{
		setAppIdentifierList(jsonArrayStr);
	}

	public void init()
	{
		try
		{
			_obj = new JSONObject();
			_obj.put(TOP_LEVEL_KEY, new JSONArray());
		}
		catch (JSONException je)
		{
			je.printStackTrace();
		}
	}

	//----------------------------------------------------------------------------------------------
	// getAppIdentifierList
	//----------------------------------------------------------------------------------------------
	public JSONArray getAppIdentifierList()
		throws JSONException
	{
		return (_obj.getJSONArray(TOP_LEVEL_KEY));
	}

	//----------------------------------------------------------------------------------------------
	// clear
	//----------------------------------------------------------------------------------------------
	public void clear()
	{
		// Replaces the wrapped object rather than emptying the array. A JSONArray obtained earlier
		// from getAppIdentifierList keeps its elements but is no longer part of this list.
		init();
	}
	
	//----------------------------------------------------------------------------------------------
	// size
	//----------------------------------------------------------------------------------------------
	public int size()
	{
		try
		{
			JSONArray appIdList = getAppIdentifierList();
			return (appIdList == null ? 0 : appIdList.length());
		}
		catch (JSONException je)
		{
			// A missing appIds key makes getJSONArray throw, which is reported as size 0.
			return (0);
		}
	}

	//----------------------------------------------------------------------------------------------
	// setAppIdentifierList
	//----------------------------------------------------------------------------------------------
	public void setAppIdentifierList(String jsonArrayStr)
	{
		try
		{
			setAppIdentifierList(new JSONArray(jsonArrayStr));
		}
		catch (JSONException je)
		{
			init();
		}
	}

	//----------------------------------------------------------------------------------------------
	// setAppIdentifierList
	//----------------------------------------------------------------------------------------------
	public void setAppIdentifierList(JSONArray jsonArray)
	{
		try
		{
			_obj = new JSONObject();
			// The array is stored by reference, so later changes the caller makes to it are
			// visible in this list.
			_obj.put(TOP_LEVEL_KEY, jsonArray);
		}
		catch (JSONException je)
		{
			init();
		}
	}

	//----------------------------------------------------------------------------------------------
	// add
	//----------------------------------------------------------------------------------------------
	public void add(JSONAppIdentifierItem appIdItem)
		throws JSONException
	{
		JSONArray appIdList = getAppIdentifierList();
		if (appIdList != null)
		{
			// Appends the item's own JSON object, so later setters called on the item also change
			// the stored element.
			appIdList.put(appIdItem.getElement());
		}
	}

	//----------------------------------------------------------------------------------------------
	// get
	//----------------------------------------------------------------------------------------------
	public JSONAppIdentifierItem get(int idx)
		throws JSONException
	{
		JSONArray appIdList = getAppIdentifierList();
		// A negative or out-of-range index returns null. An element that is not a JSON object
		// makes getJSONObject throw.
		if (appIdList != null && appIdList.length() > 0 && idx >= 0 && idx < appIdList.length())
		{
			return (new JSONAppIdentifierItem(appIdList.getJSONObject(idx)));
		}

		return (null);
	}

	//----------------------------------------------------------------------------------------------
	// toString
	//----------------------------------------------------------------------------------------------
	@Override
	public String toString()
	{
		return (_obj.toString());
	}

}
