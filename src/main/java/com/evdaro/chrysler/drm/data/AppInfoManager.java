/*
 * Keeps one process-wide list of installed application identifiers, filled from the AppManager,
 * and answers lookups against it. loadAppIdentifierList clears the shared list and rebuilds it
 * from the manager's query result. findAppIdentifierItem scans that list under the same lock, and
 * isAppInstalled and findAppVersion wrap the scan, turning JSON errors into false or an empty
 * string. All state is static, so every instance and caller sees the same list, which starts empty
 * and stays empty until a load succeeds.
 */
package com.evdaro.chrysler.drm.data;

import kona.appManager.AppManager;
import kona.logger.Log;

import net.sf.microlog.core.Level;
import net.sf.microlog.core.Logger;

import org.json.me.JSONException;

//-----------------------------------------------------------------------
// Class: AppInfoManager
//-----------------------------------------------------------------------
public class AppInfoManager
{
	//----------------------------------------------------------------------------------
	// Declarations 
	//----------------------------------------------------------------------------------
	public static final String TAG = "AppInfoManager";

	private static Logger _logger = Log.createLogger(TAG);
	/**
	 * Every message in this class is logged at this level; setLogLevel changes it for all later
	 * calls.
	 */
	private static Level _loglvl = Level.DEBUG;

	/**
	 * Each successful load replaces this object as a whole, and every assignment in this class
	 * creates a new list, so it is never null here.
	 */
	private static JSONAppIdentifierList _appIdList = new JSONAppIdentifierList();
	/**
	 * Guards the clear-and-replace in loadAppIdentifierList and the scan in findAppIdentifierItem;
	 * getAppIdentifierList and getAppIdentifierListSize read without it.
	 */
	private static final Object _appIdListLock = new Object();
	

	//----------------------------------------------------------------------------------------------
	// Construction and Initialization
	//----------------------------------------------------------------------------------------------
	public AppInfoManager()
	{
		init();
	}

	//----------------------------------------------------------------------------------------------
	// init
	//----------------------------------------------------------------------------------------------
	public void init()
	{
	}
	

	//----------------------------------------------------------------------------------------------
	// setLogLevel
	//----------------------------------------------------------------------------------------------
	public static void setLogLevel(Level logLevel)
	{
		_loglvl = logLevel;
	}

	//----------------------------------------------------------------------------------------------
	// getAppIdentifierList
	//----------------------------------------------------------------------------------------------
	public static JSONAppIdentifierList getAppIdentifierList()
	{
		return (_appIdList);
	}

	//----------------------------------------------------------------------------------------------
	// getAppIdentifierListSize
	//----------------------------------------------------------------------------------------------
	public static int getAppIdentifierListSize()
	{
		return (_appIdList != null ? _appIdList.size() : 0);
	}

	//----------------------------------------------------------------------------------------------
	// loadAppIdentifierList
	//----------------------------------------------------------------------------------------------
	public static JSONAppIdentifierList loadAppIdentifierList()
	{
		_logger.log(_loglvl, "Loading list of installed appId's from AppManager");
		try
		{
			if (AppManager.getInstance() != null)
			{
				synchronized (_appIdListLock)
				{
					// Clearing empties the old list object before the reference is replaced, so a
					// caller still holding the earlier list sees it emptied. If the query or
					// decoding then throws, the cleared list stays in place and is returned.
					_appIdList.clear();
					byte[] queryResult = AppManager.getInstance().queryAppIds(null);
					// The bytes are decoded with the platform default charset. The text is then
					// parsed as a bare JSON array, and text that does not parse gives an empty
					// list rather than an error.
					String appstr = new String(queryResult);
					_logger.log(_loglvl, "loadAppIdentifierList - result string from queryAppId [" + appstr + "]");
					_appIdList = new JSONAppIdentifierList(appstr);
					_logger.log(_loglvl, "loadAppIdentifierList - appIdList is [" + _appIdList.toString() + "]");
				}
			}
		}
		catch (Exception e)
		{
		}
		catch (Throwable e)
		{
		}

		// Returns the current list in every case. When there is no AppManager instance, the
		// previous contents are kept unchanged.
		return (_appIdList);
	}

	//----------------------------------------------------------------------------------------------
	// findAppIdentifierItem
	//----------------------------------------------------------------------------------------------
	public static JSONAppIdentifierItem findAppIdentifierItem(String appId)
		throws JSONException
	{
		// A null or empty id returns null without taking the lock.
		if (appId != null && appId.length() > 0)
		{
			synchronized (_appIdListLock)
			{
				if (_appIdList != null)
				{
					for (int i = 0; i < _appIdList.size(); i++)
					{
						// get builds a fresh wrapper around the array element on each call. An
						// element that is not a JSON object throws out of this method, while a
						// failure reading its appId only skips that element.
						JSONAppIdentifierItem item = getAppIdentifierList().get(i);
						if (item != null)
						{
							try
							{
								// The first element whose appId equals the argument exactly, with
								// case mattering, is returned.
								if (appId.equals(item.getAppId()) == true)
								{
									return (item);
								}
							}
							catch (JSONException je)
							{
							}
						}
					}
				}
			}
		}

		return (null);
	}

	//----------------------------------------------------------------------------------------------
	// isAppInstalled
	//----------------------------------------------------------------------------------------------
	public static boolean isAppInstalled(String appId)
	{
		try
		{
			// Any JSONException from the scan counts as not installed.
			if (findAppIdentifierItem(appId) != null)
			{
				return (true);
			}

		}
		catch (JSONException e)
		{
		}
		return (false);
	}

	//----------------------------------------------------------------------------------------------
	// findAppVersion
	//----------------------------------------------------------------------------------------------
	public static String findAppVersion(String appId)
	{
		String version = "";
		
		try
		{
			JSONAppIdentifierItem appItem = findAppIdentifierItem(appId);
			if (appItem != null)
			{
				// An installed item with an empty or missing version yields "0.0.1", while an id
				// not in the list leaves the result "", so callers can tell the two cases apart.
				version = appItem.getVersionOrDefault();
			}
		}
		catch (JSONException e)
		{
		}
		return (version);
	}
	
}
