package com.valmelia.sdp.common.impl;

import konax.sensors.ChannelInfo;
import konax.sensors.Data;

import net.sf.microlog.core.Logger;
import net.sf.microlog.core.LoggerFactory;

public class SDPCommonUtil {

    private static Logger logger = LoggerFactory.getLogger(SDPCommonUtil.class);

    public static final String DATA_DELIMITER = "|";
    public static final String VALUE_DELIMITER = " ";

    /**
     * Joins the items with "|" and no trailing delimiter, so an empty array gives "". Example: an
     * int item {1, 2} and a double item {0.5} give "1 2|0.5".
     */
    public static String dataToString(Data[] data) {
        StringBuilder stringBuilder = new StringBuilder();

        for (int i = 0; i < data.length - 1; i++) {
            Data dataItem = data[i];
            String dataStr = SDPCommonUtil.toString(dataItem);
            stringBuilder.append(dataStr).append(DATA_DELIMITER);
        }
        if (data.length >= 1) {
            Data dataItem = data[data.length - 1];
            String dataStr = SDPCommonUtil.toString(dataItem);
            stringBuilder.append(dataStr);
        }

        return stringBuilder.toString();
    }

    /**
     * An item of unknown data type is logged and yields "", so its slot stays empty between
     * delimiters, as in "1 2||0.5".
     */
    private static String toString(Data dataItem) {
        String values = "";
        ChannelInfo channelInfo = dataItem.getChannelInfo();

        // Data types: 2 = int, 1 = double, 4 = object
        if (channelInfo.getDataType() == 2) {

            int[] intData = dataItem.getIntValues();
            values = toString(intData, VALUE_DELIMITER);

        } else if (channelInfo.getDataType() == 1) {

            double[] doubData = dataItem.getDoubleValues();
            values = toString(doubData, VALUE_DELIMITER);

        } else if (channelInfo.getDataType() == 4) {

            Object[] objData = dataItem.getObjectValues();
            values = toString(objData, VALUE_DELIMITER);

        } else {
            logger.error("Unknown data type found for channelInfo: " + channelInfo.getDataType());
        }
        return values;
    }

    /**
     * Separators go only between elements, so {7} gives "7" and {} gives "".
     */
    private static String toString(int[] array, String delimiter) {

        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < array.length - 1; i++) {
            sb.append(array[i]);
            sb.append(delimiter);
        }
        if (array.length >= 1) {
            sb.append(array[array.length - 1]);
        }
        return sb.toString();
    }

    private static String toString(double[] array, String delimiter) {

        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < array.length - 1; i++) {
            sb.append(array[i]);
            sb.append(delimiter);
        }
        if (array.length >= 1) {
            sb.append(array[array.length - 1]);
        }
        return sb.toString();
    }

    private static String toString(Object[] array, String delimiter) {

        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < array.length - 1; i++) {
            // A null element is written as "null".
            sb.append(array[i]);
            sb.append(delimiter);
        }
        if (array.length >= 1) {
            sb.append(array[array.length - 1]);
        }
        return sb.toString();
    }

}
