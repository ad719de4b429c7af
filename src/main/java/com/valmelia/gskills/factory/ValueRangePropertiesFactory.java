package com.valmelia.gskills.factory;

import com.valmelia.gskills.constants.UnitConstants;
import com.valmelia.gskills.view.common.GskillsStateManager;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import net.sf.microlog.core.Logger;
import net.sf.microlog.core.LoggerFactory;

/**
 * Value ranges of the indicators read from valueRange.properties. A key that
 * depends on the unit is looked up as key_US or key_M after the current unit
 * (US until a unit is set), else as the plain key.
 */
public class ValueRangePropertiesFactory
{
	private static Logger logger = LoggerFactory.getLogger(ValueRangePropertiesFactory.class);
	private static Properties properties = new Properties();
	private static final String FILE_NAME = "valueRange.properties";

	/**
	 * Runs once when the class is first used. An IOException while loading is only logged, which
	 * leaves the table empty. Later lookups then fail when the missing value is parsed.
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
			in = ValueRangePropertiesFactory.class.getClassLoader().getResourceAsStream(FILE_NAME);
			properties.load(in);
		}
		catch (IOException e)
		{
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
					logger.error(" loadProperties() in ValueRangePropertiesFactory " + e);
				}
			}
		}
	}

	/**
	 * @return the range value of the given key in the current unit
	 */
	public static double getValueByKey(String key)
	{
		GskillsStateManager stateManager = GskillsStateManager.getInstance();
		// A null state manager counts as US. Any unit other than US selects the "_M" suffix.
		String unit = (stateManager == null || stateManager.getCurrentUnit() == UnitConstants.US_UNIT) ? "_US" : "_M";
		// Example in metric: "max_Speed" tries "max_Speed_M", then "max_Speed". If neither key
		// exists, parseDouble receives null and throws.
		return Double.parseDouble(properties.getProperty(key + unit, properties.getProperty(key)));
	}

	/**
	 * @return the range value stored under the given key, e.g. max_US_Speed
	 */
	public static int getRangeValueByKey(String key)
	{
		// No unit suffix is added. The key must be complete and its value a plain integer,
		// otherwise NumberFormatException is thrown.
		return Integer.parseInt(properties.getProperty(key));
	}
}
