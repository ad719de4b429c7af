/*
 * Loads a properties resource once, at class initialization, into one shared static table that the
 * version lookup reads. If loading fails, the error is logged, the table stays empty, and the
 * version lookup returns null.
 */
package com.valmelia.gskills.util;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import kona.logger.Log;

import net.sf.microlog.core.Logger;

public class GSkillsXletProperties
{
	private static Logger logger = Log.createLogger("GSkillsXletProperties");
    private static Properties properties = new Properties();
    private final static String FILE_NAME = "xlet.properties";
    private final static String XLET_VERSION = "xlet.version";

    /**
     * Static initializers run in textual order, so the logger and properties fields declared above
     * are already set when this runs.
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
        	logger.info("Loading properties from file = " + FILE_NAME);
            in = GSkillsXletProperties.class.getClassLoader().getResourceAsStream(FILE_NAME);
            // A missing resource yields a null stream, which load rejects with an exception that
            // the Throwable catch logs.
            properties.load(in);
        }
        catch (Throwable e)
        {
        	logger.error("Unable to load properties: ", e);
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
                	logger.error("Unable to close properties: ", e);
                }
            }
        }
    }

    public static String getXletVersion()
    {
        return properties.getProperty(XLET_VERSION);
    }
}
