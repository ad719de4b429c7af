package com.valmelia.gskills.factory;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import net.sf.microlog.core.Logger;
import net.sf.microlog.core.LoggerFactory;

/**
 * Resource keys and settings read from resKey.properties
 */
public class ResKeyPropertiesFactory
{
	private static Logger logger = LoggerFactory.getLogger(ResKeyPropertiesFactory.class);
	private static Properties properties = new Properties();
	private static String FILE_NAME = null;
	private static final String ResourceName = "resName";
	private static final String GForceResourceName = "gforce_resName";
	private static final String LegalResourceName = "legalResName"; // This is
																	// for
																	// Legal
																	// Disclaimer
																	// Screen
	private static final String LAN_ResName = "lanResName"; // This is for
															// Language
															// Selection Screen
	private static final String SavePath_SD = "savePath_SD";
	private static final String SavePath_USB = "savePath_USB";
	private static final String Save_Folder_Name = "save_folder_name";
	private static final String ServiceType = "serviceType";
	private static final String ImgRoot = "imgRoot";
	private static final String Save_To_UConnect_TimeOut_Min = "save_to_uconnect_timeout_min";
	private static final String srt_Website = "website";
	private static final String Legal_Disclaimer_Timeout_Sec = "Legal_Disclaimer_timeout_sec";
	private static final String Delay_Registering_LastUSTimer_Sec = "delay_registering_last_timer_listener_sec";
	private static final String isPeakGForceAvailabe = "isPeakGForceAvailabe";
	private static final String ViewRefreshFrequency = "screen_refresh_frequency_msec";
	private static final String isEmbeddedModuleAvailable = "isEmbeddedModuleAvailable";

	/**
	 * Runs once, when the class is first used. After that every getter reads the same shared
	 * Properties.
	 */
	static
	{
		loadProperties();
	}

	private static void loadProperties()
	{
		InputStream in = null;

		try
		{
			// Resolved through the class loader, so the name is relative to the classpath root,
			// not to this package.
			FILE_NAME = "resKey.properties";
			in = ResKeyPropertiesFactory.class.getClassLoader().getResourceAsStream(FILE_NAME);

			properties.load(in);
		}
		catch (IOException e)
		{
			// An IOException is only logged, not rethrown. The properties then stay empty or
			// partly filled, and String getters return null.
			logger.error(" " + e);
		}
		finally
		{
			if (in != null)
			{
				try
				{
					in.close();
				}
				catch (IOException e)
				{
					logger.error(" loadProperties() in ResKeyPropertiesFactory " + e);
				}
			}
		}
	}

	public static String getLegalResName()
	{
		return properties.getProperty(LegalResourceName);
	}

	public static String getResName()
	{
		return properties.getProperty(ResourceName);
	}

	public static String getLanResName()
	{
		return properties.getProperty(LAN_ResName);
	}

	public static String getSdSavePath()
	{
		return properties.getProperty(SavePath_SD);
	}

	public static String getUsbSavePath()
	{
		return properties.getProperty(SavePath_USB);
	}

	public static String getSaveFolder()
	{
		return properties.getProperty(Save_Folder_Name);
	}

	public static int getServiceType()
	{
		// Integer.parseInt throws NumberFormatException if the key is absent or not an integer.
		// The same applies to every int getter here.
		return Integer.parseInt(properties.getProperty(ServiceType));
	}

	public static String getThemeKey(int themeCode)
	{
		// The key is built from the code. For example, themeCode 3 reads "carTheme_3".
		return properties.getProperty("carTheme_" + themeCode);
	}

	public static String getBrandName()
	{
		return properties.getProperty("Brand");
	}

	public static String getBrandWebSite()
	{
		String brandWebSite = null;

		try
		{
			brandWebSite = properties.getProperty(srt_Website);
		}
		catch (Exception ex)
		{
			brandWebSite = "NO BRAND WEBSITE FOUND";
		}

		return brandWebSite;
	}

	/**
	 * @return Returns the Image Root
	 */
	public static String getImgRoot()
	{
		return properties.getProperty(ImgRoot);
	}

	/**
	 * @param lineNum
	 * @return the String value of the Vehicle line for the given number
	 */
	public static String getVehicleLine(int lineNum)
	{
		String vehicleLine = "UNKNOW VEHLINE";

		try
		{
			// For example, lineNum 2 reads "vehicle_line_2". A key that is not set returns null.
			vehicleLine = properties.getProperty("vehicle_line_" + lineNum);
		}
		catch (Exception ex)
		{
			vehicleLine = "UNKNOW VEHLINE";
		}

		return vehicleLine;
	}

	/**
	 * @return Returns the timer time out Value in Min, Save to UConnect
	 */
	public static int saveToUConnectTimeOutMin()
	{
		return Integer.parseInt(properties.getProperty(Save_To_UConnect_TimeOut_Min));
	}

	/**
	 * @return Returns the timer time out Value in Sec, LegalDisclaimerScreen
	 */
	public static int legalDisclaimerTimeoutSec()
	{
		return Integer.parseInt(properties.getProperty(Legal_Disclaimer_Timeout_Sec));
	}

	public static String getGForceResName()
	{
		return properties.getProperty(GForceResourceName);
	}

	/**
	 * This is used to get the Delay in Registering the last USTimer listener
	 * 
	 * @return the Delay in seconds
	 */
	public static int getDelayRegisteringTimer()
	{
		return Integer.parseInt(properties.getProperty(Delay_Registering_LastUSTimer_Sec));
	}

	/**
	 * @return TRUE only if the property is set to true, else False. default is false
	 */
	public static boolean getIsPeakGForceAvailable()
	{
		// Boolean.valueOf gives true only for "true", ignoring case. An absent key gives false.
		return Boolean.valueOf(properties.getProperty(isPeakGForceAvailabe));
	}

	/**
	 * @return the screen refresh frequency in milliseconds
	 */
	public static int getViewRefreshFrequency()
	{
		// Milliseconds, as the key name states.
		return Integer.parseInt(properties.getProperty(ViewRefreshFrequency));
	}
	
	/**
	 * @return whether the embedded module is available, false when not set
	 */
	public static boolean isEmbeddedModuleAvailable()
	{ 
		return Boolean.valueOf(properties.getProperty(isEmbeddedModuleAvailable));
	}
}
