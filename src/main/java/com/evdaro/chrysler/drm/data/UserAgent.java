/*
 * Builds and caches a user-agent string naming the platform version, the versions of a fixed set
 * of installed applications, and the locale. createUserAgent appends each product as Tag-version,
 * separating later ones with "; ". Before looking up application versions, it refreshes
 * AppInfoManager's list when the dirty flag is set or the list is empty. getUserAgent returns the
 * cached string and rebuilds it only while dirty, so setDirty(true) forces both a reload and a
 * rebuild on the next call. The string is first built during class initialization, using the
 * logger and dirty flag declared above it.
 */
package com.evdaro.chrysler.drm.data;

import com.evdaro.chrysler.common.data.HuCommon;

import kona.logger.Log;
import kona.platform.PlatformException;
import kona.platform.PlatformInfo;
import kona.version.Version;

import net.sf.microlog.core.Level;
import net.sf.microlog.core.Logger;

//-----------------------------------------------------------------------------
// Class: UserAgent
//-----------------------------------------------------------------------------
public class UserAgent
{
	//----------------------------------------------------------------------------------
	// Declarations 
	//----------------------------------------------------------------------------------
	public static final String  TAG = "UserAgent";
	
	private static Logger 		_logger = Log.createLogger(TAG);
	/**
	 * Level used for every message here; setLogLevel changes it.
	 */
	private static Level 		_loglvl = Level.DEBUG;
	
	public static final String DEFAULT_OWNER_VERSION = "1.0.0";
	public static final String OWNER_TAG			= "MTSCommon";
	public static final String PLATFORM_TAG			= "Platform";
	public static final String KONA_TAG				= "Kona";
	public static final String QNX_TAG				= "QNX";
	public static final String SDPCLIENT_TAG		= "SDPClient";
	public static final String ROC_TAG				= "ROC";
	public static final String DRMSYNC_TAG			= "DRMSync";
	public static final String SQDF_TAG				= "SQDF";
	
	/**
	 * These identifiers are compared exactly against the appId field of the loaded list, so letter
	 * case matters.
	 */
	public static final String SDPCLIENT_APPID		= "f7583530-8d53-11e0-91e4-0800200c9a66";
	public static final String ROC_APPID			= "1efb8b70-1ab5-11e1-bddb-0800200c9a66";
	public static final String DRMSYNC_APPID		= "2BA676FA-1542-11E1-A537-1F614824019B";
	public static final String SQDF_APPID			= "B22E7EB7-C5AD-83A5-87A0-CE1CE0A0C488";
	
	public static final char	OWNER_DELIM			= '/';
	public static final char	LIST_DELIM			= ';';
	public static final char	PRODUCT_DELIM		= '-';
	public static final char	SPACE_DELIM			= ' ';
	public static final char	LPAREN_DELIM		= '(';
	public static final char	RPAREN_DELIM		= ')';
	
	/**
	 * Starts true so that the build during class initialization loads the application list; that
	 * build then clears the flag.
	 */
	private static boolean     	_isDirty = true;
	/**
	 * Must stay below _logger and _isDirty. Static fields initialize in textual order, and
	 * createUserAgent logs before its try block, so a null logger at this point would fail class
	 * initialization.
	 */
	private static String		_userAgent = createUserAgent();
	
	
	//----------------------------------------------------------------------------------
	// setLogLevel
	//----------------------------------------------------------------------------------
	public static void setLogLevel(Level logLevel)
	{
		_loglvl = logLevel;
	}

	//----------------------------------------------------------------------------------
	// setDirty
	//----------------------------------------------------------------------------------
	public static void setDirty(boolean isDirty)
	{
		_isDirty = isDirty;
	}
	
	//----------------------------------------------------------------------------------
	// isDirty
	//----------------------------------------------------------------------------------
	public static boolean isDirty()
	{
		return (_isDirty);
	}
	
	//----------------------------------------------------------------------------------
	// createUserAgent
	//----------------------------------------------------------------------------------
	public static String createUserAgent()
	{
		_logger.log(_loglvl, "createUserAgent - at start");
		
		// For example, with platform version 2.3.1, SDPClient at 1.4, no other apps and locale L,
		// the result is "MTSCommon/1.0.0 (Platform-2.3.1; SDPClient-1.4 L)".
		StringBuffer sb = new StringBuffer();
		String version = "";
		try
		{
			sb.append(OWNER_TAG);
			sb.append(OWNER_DELIM);
			sb.append(DEFAULT_OWNER_VERSION);
			sb.append(' ');
			sb.append('(');
		
			// Counts the products already written; when it is positive, the next product is
			// preceded by "; ".
			int prodCnt = 0;
		
			version = lookupSystemVersion(PLATFORM_TAG);
			if (version != null && version.length() > 0)
			{
				prodCnt++;
				sb.append(PLATFORM_TAG);
				sb.append(PRODUCT_DELIM);
				sb.append(version);
			}
		
			// lookupSystemVersion returns "" for Kona and QNX, so this block and the QNX block
			// below add nothing.
			version = lookupSystemVersion(KONA_TAG);
			if (version != null && version.length() > 0)
			{
				prodCnt++;
				sb.append(KONA_TAG);
				sb.append(PRODUCT_DELIM);
				sb.append(version);
			}

			// TODO: modify lookupSystemVersion to handle this
			version = lookupSystemVersion(QNX_TAG);
			if (version != null && version.length() > 0)
			{
				if (prodCnt > 0)
				{
					sb.append(LIST_DELIM);
					sb.append(' ');
				}
				prodCnt++;
				sb.append(QNX_TAG + PRODUCT_DELIM + version);
				sb.append(PRODUCT_DELIM);
				sb.append(version);
			}

			// Query the AppManager for the installed app versions
			//
			if (isDirty() || AppInfoManager.getAppIdentifierListSize() <= 0)
			{
				AppInfoManager.loadAppIdentifierList();
				setDirty(false);
			}
			
			// findAppVersion gives "" for an app not in the list and a non-empty string, at least
			// "0.0.1", for one that is, so only installed apps appear.
			version = AppInfoManager.findAppVersion(SDPCLIENT_APPID);
			if (version != null && version.length() > 0)
			{
				if (prodCnt > 0)
				{
					sb.append(LIST_DELIM);
					sb.append(' ');
				}
				prodCnt++;
				sb.append(SDPCLIENT_TAG);
				sb.append(PRODUCT_DELIM);
				sb.append(version);
			}

			version = AppInfoManager.findAppVersion(ROC_APPID);
			if (version != null && version.length() > 0)
			{
				if (prodCnt > 0)
				{
					sb.append(LIST_DELIM);
					sb.append(' ');
				}
				prodCnt++;
				sb.append(ROC_TAG);
				sb.append(PRODUCT_DELIM);
				sb.append(version);
			}
			
			version = AppInfoManager.findAppVersion(DRMSYNC_APPID);
			if (version != null && version.length() > 0)
			{
				if (prodCnt > 0)
				{
					sb.append(LIST_DELIM);
					sb.append(' ');
				}
				prodCnt++;
				sb.append(DRMSYNC_TAG);
				sb.append(PRODUCT_DELIM);
				sb.append(version);
			}
			
			version = AppInfoManager.findAppVersion(SQDF_APPID);
			if (version != null && version.length() > 0)
			{
				if (prodCnt > 0)
				{
					sb.append(LIST_DELIM);
					sb.append(' ');
				}
				prodCnt++;
				sb.append(SQDF_TAG);
				sb.append(PRODUCT_DELIM);
				sb.append(version);
			}
		
			// A null locale is skipped; otherwise it follows the products after a single space,
			// with no list delimiter.
			String language = HuCommon.getLocale();
			if (language != null)
			{
				if (prodCnt > 0)
				{
					sb.append(' ');
				}
				sb.append(language);
			}
			sb.append(RPAREN_DELIM);
		}
		catch (Exception e)
		{
			_logger.log(_loglvl, "createUserAgent - received exception [" + sb.toString() + "]", e);
			// Any exception discards the partial text and yields "", which getUserAgent then
			// caches until the flag is set again.
			return ("");
		}
		return (sb.toString());
	}
	

	//----------------------------------------------------------------------------------------------
	// lookupSystemVersion - versions that are not found are returned as empty strings
	//----------------------------------------------------------------------------------------------
	public static String lookupSystemVersion(String name)
	{
		// Only the Platform name, matched ignoring case, yields a value, formatted as
		// major.minor.release, for example 2.3.1. Any failure reading it, and every other name,
		// gives "".
		String version = "";
		if (name != null)
		{
			if (name.equalsIgnoreCase(PLATFORM_TAG))
			{
				try
				{
					Version vs = PlatformInfo.getPlatformInfo().getPlatformVersion();
					version = vs.getMajor() + "." + vs.getMinor() + "." + vs.getRelease();
				}
				catch (PlatformException e)
				{
					// ignore exception and return an empty version
				}
				catch (Exception e)
				{
					// ignore exception and return an empty version
				}
			}
			else if (name.equalsIgnoreCase(KONA_TAG) || name.equalsIgnoreCase(QNX_TAG))
			{
				// TODO: Leave as a future test
			}
			else if (name.equalsIgnoreCase("AppManager"))
			{
				// TODO: AppManager version lookup is not supported yet
			}
			else
			{
				// Leave empty
			}
		}
		return (version);
	}

	
	//----------------------------------------------------------------------------------
	// getUserAgent - rebuilt when dirty
	//----------------------------------------------------------------------------------
	public static String getUserAgent()
	{
		if (_userAgent != null)
		{
			// Rebuilding clears the flag, so later calls return the cached string until
			// setDirty(true) is called; this check and rebuild are not synchronized.
			if (isDirty())
			{
				_userAgent = createUserAgent();
				setDirty(false);
			}
			return(_userAgent);
		}
		else
		{
			return ("");
		}
	}

}
