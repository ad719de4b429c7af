/*
 * Serves global settings that are read once from a classpath properties file into a static
 * Properties table when the class is first loaded. Each getter reads one key, and some join or
 * parse the text into names, numbers or a version. Only the emulation flag can be changed at run
 * time. A missing file leaves the table empty, so the string getters then return null and the
 * numeric getters throw NumberFormatException.
 */
package com.valmelia.sdp.common.properties;

import com.cyvovel.ngtp.svc.api.Version;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Properties;
import java.util.StringTokenizer;

import net.sf.microlog.core.Logger;
import net.sf.microlog.core.LoggerFactory;

/**
 * The class SDPCommonProperties contains all of the global properties
 */
public class SDPCommonProperties {

    private static Properties properties;
    private static final String FILE_NAME = "SDPCommon.properties";
    static Logger logger = LoggerFactory.getLogger(SDPCommonProperties.class);

    private static final String EMULATION_MODE = "emulation_mode";

    private static final String DSPT_MESSAGE_CODER_VERSION_MAJOR = "dspt_message_coder_version_major";
    private static final String DSPT_MESSAGE_CODER_VERSION_MINOR = "dspt_message_coder_version_minor";
    private static final String TU_TIMESTAMP = "tu_timestamp";
    private static final String GENERIC_COMP_NAME = "generic_comp_name";
    private static final String THEFT_ALARM_NAME = "theft_alarm_name";
    private static final String VIN = "vin";

    private static final String WAKEUP_REASON_NAME = "wakeupreason_sensor_name";
    private static final String SENSOR_PREFIX = "sensor_prefix";
    private static final String SENSOR_BUFFER_SIZE = "sensor_buffer_size";
    private static final String NAME_DELIMITER = ":";

    private static final String HORIZONTAL_ACURACY = "horisontal_acuracy";
    private static final String TIMEOUT_SEC = "timeout_sec";

    private static final String NUMBER_SUFFIX = "number_suffix";

    private static final String POLLING_DURATION_PREFIX = "polling_duration_prefix";
    private static final String POLLING_INTERVAL_PREFIX = "polling_interval_prefix";
    private static final String STARTTIME_PREFIX = "starttime_prefix";

    private static Version svcVersion;

    /**
     * Guards only the reads and writes of the emulation flag; the other getters read the table
     * without it.
     */
    private static Object lock = new Object();

    static {
        properties = new Properties();
        // Runs before any static method can be used, so every getter sees the table either already
        // filled or left empty.
        loadProperties();
    }

    /**
     * Loads properties from the defined properties file
     */
    private static void loadProperties() {

        InputStream in = null;
        try {
            logger.info("Loading properties from file = " + FILE_NAME);
            in = SDPCommonProperties.class.getClassLoader().getResourceAsStream(
                    FILE_NAME);
            // A missing resource yields a null stream and load then throws, but the catch of
            // Throwable logs it, so the class still initializes with no properties.
            properties.load(in);
        } catch (Throwable e) {
            logger.error("Can't load common properties: ", e);
        } finally {
            if(in!=null){
                try {
                    in.close();
                } catch (IOException e) {
                    logger.error("Can't close stream: ",e);
                }
            }
        }
    }

    public static boolean isAPIEmulated() {
        {
            if (properties == null) {
                return false;
            }

            synchronized (lock) {
                String emu = properties.getProperty(EMULATION_MODE);

                // Gives true only for the text "true" in any letter case; an absent key or any
                // other text gives false.
                return Boolean.valueOf(emu);
            }
        }

    }

    public static void setAPIEmulated(Boolean emulation) {
        synchronized (lock) {
            // A null argument throws NullPointerException here. The new value stays in memory only
            // and is not written back to the file.
            properties.setProperty(EMULATION_MODE, emulation.toString());
        }
    }

    public static String getSensorPrefix() {
        return properties.getProperty(SENSOR_PREFIX);
    }

    public static String getWakeupReasonSensorName() {
        // Joins prefix and name with a colon, so prefix "a" and name "b" give "a:b"; an absent key
        // appears as the text "null".
        return getSensorPrefix() + NAME_DELIMITER
                + properties.getProperty(WAKEUP_REASON_NAME);
    }

    private static int getDSPTMessageCoderVersionMajor() {
        return Integer.parseInt(properties
                .getProperty(DSPT_MESSAGE_CODER_VERSION_MAJOR));
    }

    private static int getDSPTMessageCoderVersionMinor() {
        return Integer.parseInt(properties
                .getProperty(DSPT_MESSAGE_CODER_VERSION_MINOR));
    }

    /**
     * Builds the version from two integer keys; if either one is absent or not a number, this
     * throws NumberFormatException.
     */
    public static com.cyvovel.ngtp.dspt.api.Version getDSPTCoderVersion() {
        return new com.cyvovel.ngtp.dspt.api.Version(getDSPTMessageCoderVersionMajor(),
                getDSPTMessageCoderVersionMinor());
    }

    public static String getGenericComponentName() {
        return properties.getProperty(GENERIC_COMP_NAME);
    }

    public static String getTheftAlarmName() {
        return properties.getProperty(THEFT_ALARM_NAME);
    }

    /**
     * Parsed as a long, so absent or non-numeric text throws NumberFormatException.
     */
    public static long getTimestamp() {
        String timestampStr = properties.getProperty(TU_TIMESTAMP);
        long timestamp = Long.parseLong(timestampStr);
        return timestamp;
    }

    public static String getVehicleId() {
        return properties.getProperty(VIN);
    }


    public static int getSensorBufferSize() {
        String str = properties.getProperty(SENSOR_BUFFER_SIZE);
        return Integer.parseInt(str);
    }



    /**
     * @return Location horisontal accuracy for location operations.
     */
    public static int getLocationHorizontalAcuracy() {
        String str = properties.getProperty(HORIZONTAL_ACURACY);
        return Integer.parseInt(str);
    }

    /**
     * @return Location timeout for location operations.
     */
    public static int getLocationTimeout() {
        String str = properties.getProperty(TIMEOUT_SEC);
        return Integer.parseInt(str);
    }

    /**
     * Splits the comma-separated value of the number_suffix key into tokens, keeping their order;
     * StringTokenizer drops empty tokens, so "a,,b" gives two. A count other than seven is only
     * logged, and the tokens found are still returned. An absent key throws NullPointerException
     * when the tokenizer is built.
     */
    public static String[] getNumberPrefixArray() {

        String delim = ",";
        int expectCount = 7;

        String eString = properties.getProperty(SDPCommonProperties.NUMBER_SUFFIX);

        StringTokenizer stringTokenizer = new StringTokenizer(eString, delim);
        int count = stringTokenizer.countTokens();
        if (count != expectCount) {
            logger.error("Attention: Error in SDPClient property file!!! Expected count is " + expectCount
                    + " but found " + count);
        }
        ArrayList numberPrefixList = new ArrayList();
        while (stringTokenizer.hasMoreTokens()) {
            numberPrefixList.add(stringTokenizer.nextToken());
        } // while

        // Passing a typed empty array makes toArray return a String[] instead of an Object[], so
        // the cast succeeds.
        String[] numberPrefixArray = (String[]) numberPrefixList.toArray(new String[0]);
        return numberPrefixArray;
    }

    /**
     * Each of these three getters returns the raw text of its key, or null if the key is absent.
     */
    public static String getPollingDurationPrefix() {
        return properties.getProperty(SDPCommonProperties.POLLING_DURATION_PREFIX);
    }

    public static String getPollingIntervalPrefix() {
        return properties.getProperty(SDPCommonProperties.POLLING_INTERVAL_PREFIX);
    }

    public static String getStarttimePrefix() {
        return properties.getProperty(SDPCommonProperties.STARTTIME_PREFIX);
    }
}
