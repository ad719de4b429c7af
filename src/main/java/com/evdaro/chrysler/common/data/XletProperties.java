package com.evdaro.chrysler.common.data;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import net.sf.microlog.core.Logger;
import net.sf.microlog.core.LoggerFactory;

/**
 * Holds the Xlet's properties, loaded from the xlet.properties resource
 * when this class is initialized.
 */
public class XletProperties
{
    public static final String TAG = "XletProperties";
    static Logger logger = LoggerFactory.getLogger(XletProperties.class);

    private static Properties properties = new Properties();
    private static final String FILE_NAME = "xlet.properties";

    private static final String APPID_KEY = "xlet.appId";
    private static final String VERSION_KEY = "xlet.version";
    private static final String JARFILE_KEY = "xlet.jarFile";

    /**
     * Static initializers run in textual order, so this block must stay below logger and
     * properties, or loadProperties would see them as null.
     */
    static
    {
    	loadProperties();
    }

    private static void loadProperties()
    {
    	// An IOException is only logged, which leaves properties empty and makes every getter
    	// return null.
    	try
    	{
    		logger.info("XletProperties - Loading properties from file = "+FILE_NAME);

    		// The resource is looked up by name from the class path root.
    		InputStream in = XletProperties.class.getClassLoader().getResourceAsStream(FILE_NAME);
    		properties.load(in);
    		in.close();
    	}
    	catch (IOException e)
    	{
    		logger.error(e);
    	}
    }

    /**
	 * Gets the app id found in the properties file.
	 * @return The app id.
	 */
    public static String getAppId()
    {
    	return getPropertyByName(APPID_KEY);
    }

    /**
	 * Gets the version found in the properties file.
	 * @return The version.
	 */
    public static String getVersion()
    {
    	return getPropertyByName(VERSION_KEY);
    }

    /**
	 * Gets the root Jar file found in the properties file.
	 * @return The Jar file.
	 */
    public static String getJarFile()
    {
    	return getPropertyByName(JARFILE_KEY);
    }

    /**
     * Gets the property using the name provided.
     * @param name The name of the property.
     * @return The value of this property or null if not found.
     */
    public static String getPropertyByName(String name)
    {
        return properties.getProperty(name);
    }

    /**
     * Gets a property value as an int.
     * @param name The name of the property.
     * @return The parsed value, or 0 if missing or not a number.
     */
    public static int getIntPropertyByName(String name){
        // 0 is returned both for a missing key and for text that does not parse, so callers cannot
        // tell those cases from a stored 0.
        int retVal = 0;
        String prop = getPropertyByName(name);
        if (prop != null){
            try{
                // Integer.parseInt does not trim, so a value with trailing spaces such as "12 "
                // falls back to 0.
                retVal = Integer.parseInt(prop);
            }catch (NumberFormatException nfe){
                retVal = 0;
            }
        }
        return retVal;
    }

    /**
     * Gets a property value parsed as an int.
     * @param name The name of the property.
     * @return The parsed value, or 0 if missing or not a number.
     */
    public static int getLongPropertyByName(String name){
        // Despite its name, this parses as int, so a value outside int range such as 3000000000
        // falls back to 0.
        int retVal = 0;
        String prop = getPropertyByName(name);
        if (prop != null){
            try{
                retVal = Integer.parseInt(prop);
            }catch (NumberFormatException nfe){
                retVal = 0;
            }
        }
        return retVal;
    }
}
