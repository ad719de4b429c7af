package com.valmelia.gskills.model.sensordata;

import com.valmelia.gskills.constants.SpeedUnitEnum;
import com.valmelia.gskills.constants.UnitConstants;
import com.valmelia.gskills.factory.GskillsIndicatorValueRangeFactory;
import com.valmelia.gskills.factory.ValueRangePropertiesFactory;
import com.valmelia.gskills.view.common.GskillsStateManager;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import kona.logger.Log;

import net.sf.microlog.core.Logger;

/**
 * <p>
 * The Class CommonDataModel is abstract base class for storing the Common Sensor
 * Data
 */
public abstract class CommonDataModel {

    private Logger logger = Log.createLogger(getClass().getName());


    /** The range value Max_RPM. */
    protected static double Max_RPM;

    /** The range value Min_RPM. */
    protected static double Min_RPM;

    /** The range value Max_Torque. */
    protected static double Max_Torque;

    /** The range value Min_Torque. */
    protected static double Min_Torque;

    /** The range value Max_HorsePower. */
    protected static double Max_HorsePower;

    /** The range value Min_HorsePower. */
    protected static double Min_HorsePower;

    /** The range value Max_OilTemp. */
    protected static double Max_OilTemp;

    /** The range value Min_OilTemp. */
    protected static double Min_OilTemp;

    /** The range value Max_Battery. */
    protected static double Max_Battery;

    /** The range value Min_Battery. */
    protected static double Min_Battery;

    /** The range value Max_OilPress. */
    protected static double Max_OilPress;

    /** The range value Min_OilPress. */
    protected static double Min_OilPress;

    /** The range value Max_CoolantTemp. */
    protected static double Max_CoolantTemp;

    /** The range value Min_CoolantTemp. */
    protected static double Min_CoolantTemp;

    /** The range value Max_TransTemp. */
    protected static double Max_TransTemp;

    /** The range value Min_TransTemp. */
    protected static double Min_TransTemp;

    /** The range value Max_IntakeAirTemp. */
    protected static double Max_IntakeAirTemp;

    /** The range value Min_IntakeAirTemp. */
    protected static double Min_IntakeAirTemp;

    /** The range value Max_SteeringWheelAngle. */
    protected static double Max_SteeringWheelAngle;

    /** The range value Min_SteeringWheelAngle. */
    protected static double Min_SteeringWheelAngle;

    /** The range value Max_GForce. */
    protected static double Max_GForce;

    /** The range value Min_GForce. */
    protected static double Min_GForce;

    /** The range value Max_GForce_Value. */
    protected static double Max_GForce_Value;
    
    protected static double Max_PeakValues;
    
    /**
     * Per instance and set in the constructor. minSpeed is never assigned here and stays 0.
     */
    protected int maxSpeed;
    
    protected int minSpeed;
    
    /** The range value Max_60MphTm. */
    protected static double Max_60MphTm;

    /** The range value Min_60MphTm. */
    protected static double Min_60MphTm;

    /** The range value max_eighthTm. */
    protected static double Max_eighthTm;

    /** The range value min_eighthTm. */
    protected static double Min_eighthTm;

    /** The range value max_eighthSpd. */
    protected static double Max_eighthSpd;

    /** The range value min_eighthSpd. */
    protected static double Min_eighthSpd;

    /** The range value max_quarterTm. */
    protected static double Max_quarterTm;

    /** The range value min_quarterTm. */
    protected static double Min_quarterTm;

    /** The range value max_quarterSpd. */
    protected static double Max_quarterSpd;

    /** The range value min_quarterSpd. */
    protected static double Min_quarterSpd;

    /** The range value max_brakeDis. */
    protected static double Max_brakeDis;

    /** The range value min_brakeDis. */
    protected static double Min_brakeDis;

    /** The range value max_brakeSpd. */
    protected static double Max_brakeSpd;

    /** The range value min_brakeSpd. */
    protected static double Min_brakeSpd;

    /** The Constant NUMBER_OF_GAUGES_IMAGES. */
    protected final int NUMBER_OF_GAUGES_IMAGES = 17;

    /** The Constant NUMBER_OF_HP_IMAGES. */
    protected final int NUMBER_OF_HP_IMAGES = 72;

    /** Formats values with a decimal point, as they are parsed back, whatever the default locale. */
    protected static final DecimalFormatSymbols DECIMAL_POINT = new DecimalFormatSymbols(Locale.US);


    /**
     * Marks a missing reading. getImageNumber maps it to image 1 and getGforceCarNumber to 0.
     */
    protected final String SNAString = "--";

    protected static GskillsStateManager stateManager;

    static {
        // The static ranges are shared by every subclass and loaded once here. setValueRange must
        // be called again to refresh them.
        setValueRange();
        // Captured once. The converters call it without a null check, so it must be non-null
        // before any conversion runs.
        stateManager = GskillsStateManager.getInstance();
    }

    /**
     * The Constructor.
     */
    public CommonDataModel() {
        setSpeedValueRange();
    }



    private void setSpeedValueRange() {
        // The MPH key is always used, whatever the current unit. Its value must be an integer,
        // since it is read through getRangeValueByKey.
        maxSpeed = ValueRangePropertiesFactory.getRangeValueByKey("max_"+SpeedUnitEnum
            .getSpeedUnitString(SpeedUnitEnum.MPH.getSensorValue()));
    }
    
    /**
     * Gets the HorsePower value.
     * 
     * @param rpmValue
     *            the current RPM
     * @param torqueValue
     *            the current torque
     * @return the horse power value
     */
    protected int getHorsePowerValue(String rpmValue, String torqueValue) {

        double horsePower = 0.0;
        double rpm = Double.parseDouble(rpmValue);
        double torque = Double.parseDouble(torqueValue);

        // US gives horsepower from lb-ft, metric gives kW from Nm. Example: 300 × 5000 / 5252 =
        // 285.6, returned as 285 because the cast truncates.
        if (stateManager.getCurrentUnit() == UnitConstants.US_UNIT) {
            horsePower =
                torque * rpm / 5252.0;
        } else {
            horsePower =
                torque * rpm / 9549.0;
        }

        return (int) horsePower;
    }

    /**
     * Temperature converter from C to F applicable to OilTemperature,
     * Transmission Oil Temparature, Coolant Temperature, Intake Air
     * Temperature
     * 
     * @param oilTempFromSensor
     *            C
     * @return F
     */

    protected int temperatureConverter(int oilTempFromSensor) {
        double dataValue = oilTempFromSensor;
        if (stateManager.getCurrentUnit() == UnitConstants.US_UNIT) {
            // Example: 90 °C gives 194 °F. Truncation is toward zero: -18 °C gives -0.4, returned
            // as 0.
            dataValue =
                ((1.8 * (double) oilTempFromSensor) + 32.0);
        }

        return (int) dataValue;
    }

    /**
     * KPa to PSI convertor, or KPa to bar for metric units
     * 
     * @param oilPressureFromSensor
     *            Kpa
     * @return PSI or bar
     */
    protected int pressureConverter(int oilPressureFromSensor) {
        double convertedOilPressure = 0.0d;
        if (stateManager.getCurrentUnit() == UnitConstants.US_UNIT) {
            // 300 kPa gives 43.5, returned as 43 psi. In metric, 300 kPa gives 3 bar, and anything
            // under 100 kPa gives 0 bar.
            convertedOilPressure =
                0.145037738 * (double) oilPressureFromSensor;
        } else {
            convertedOilPressure =
                0.01 * (double) oilPressureFromSensor;
        }
        return (int) convertedOilPressure;
    }

    /**
     * Nm to ftlb convertor
     * 
     * @param torquevalue
     *            Nm
     * @return ftlb
     */
    protected int converNmToftlb(double torquevalue) {
        double dataValue = torquevalue;
        if (stateManager.getCurrentUnit() == UnitConstants.US_UNIT) {
            // 400 Nm gives 295.04, returned as 295 ft-lb. In metric the input is returned
            // truncated to whole Nm.
            dataValue =
                (0.7376 * torquevalue);
        }
        return (int) dataValue;
    }

    /**
     * Common Range Control Module for all the integer values.
     * 
     * @param value
     *            the value to be verified
     * @param maxValue
     *            the max value
     * @param minValue
     *            the min value
     * @return the range value
     */
    protected int rangeControModule(int value, double maxValue, double minValue) {
        // Both bounds are inclusive and the value is returned unchanged between them. A fractional
        // bound is truncated: max 99.9 yields 99.
        if (value < minValue) {
            logger.trace("returning min = " +minValue);
            return (int) minValue;
        } else if (value > maxValue) {
            logger.trace("returning max = " + maxValue);
            return (int) maxValue;
        } else {
            logger.trace("returning actual = " + value);
            return value;
        }
    }

    /**
     * Common Range Control Module for all the double values.
     * 
     * @param value
     *            the value to be verified
     * @param maxValue
     *            the max value
     * @param minValue
     *            the min value
     * @return the range value
     */
    protected double rangeControModule(double value, double maxValue,
        double minValue) {

        // A value equal to a bound returns that bound, so the result matches the int version.
        if (value <= minValue) {
            logger.trace("returning min = " +minValue);
            return minValue;
        } else if (value >= maxValue) {
            logger.trace("returning max = " + maxValue);
            return maxValue;
        } else {
            logger.trace("returning actual = " + value);
            return value;
        }
    }

    /**
     * Format the G-force value
     * 
     * @param doubleValue
     *            the double value
     * @return the formatted string value
     */
    protected String formatGforceValue(double doubleValue) {
        DecimalFormat formatter;

        if (doubleValue < 1) {
            formatter = new DecimalFormat("0.00", DECIMAL_POINT);
        } else {
            formatter = new DecimalFormat("0.00", DECIMAL_POINT);
        }

        // Only an exact match with the maximum is shown one hundredth lower, and it is printed
        // with Double.toString, not the two-decimal pattern. Larger values are formatted
        // unchanged.
        if (doubleValue == Max_GForce_Value) {
            return Double.toString(Max_GForce_Value - 0.01);
        } else {
            return formatter.format(doubleValue);
        }
    }

    /**
     * String range steering angle.
     * 
     * @param angleValue
     *            the angle value
     * @return the string value
     */
    protected String rangeSteeringAngle(double angleValue, double max, double min) {
        // The sign is dropped before clamping. Example: -12.7 with min 0 and max 500 gives "12".
        double oldValue = Math.abs(angleValue);
        if (oldValue >= max) {
            oldValue = max;
        } else if (oldValue <= min) {
            oldValue = min;
        }

        return String.valueOf((int) oldValue);
    }

    /**
     * Public and static: calling it reloads every shared range for all instances at once.
     */
    public static void setValueRange() {
        Max_RPM = GskillsIndicatorValueRangeFactory.getMaxRPM();
        Min_RPM = GskillsIndicatorValueRangeFactory.getMinRPM();
        Max_Torque = GskillsIndicatorValueRangeFactory.getMaxTorque();
        Min_Torque = GskillsIndicatorValueRangeFactory.getMinTorque();
        Max_HorsePower = GskillsIndicatorValueRangeFactory
            .getMaxHorsePower();
        Min_HorsePower = GskillsIndicatorValueRangeFactory
            .getMinHorsePower();
        Max_OilTemp = GskillsIndicatorValueRangeFactory.getMaxOilTemp();
        Min_OilTemp = GskillsIndicatorValueRangeFactory.getMinOilTemp();
        Max_Battery = GskillsIndicatorValueRangeFactory.getMaxBattery();
        Min_Battery = GskillsIndicatorValueRangeFactory.getMinBattery();
        Max_OilPress = GskillsIndicatorValueRangeFactory
            .getMaxOilPressure();
        Min_OilPress = GskillsIndicatorValueRangeFactory
            .getMinOilPressure();
        Max_CoolantTemp = GskillsIndicatorValueRangeFactory
            .getMaxCoolantTemp();
        Min_CoolantTemp = GskillsIndicatorValueRangeFactory
            .getMinCoolantTemp();
        Max_TransTemp = GskillsIndicatorValueRangeFactory
            .getMaxTransTemp();
        Min_TransTemp = GskillsIndicatorValueRangeFactory
            .getMinTransTemp();
        Max_IntakeAirTemp = GskillsIndicatorValueRangeFactory
            .getMaxIntakeAirTemp();
        Min_IntakeAirTemp = GskillsIndicatorValueRangeFactory
            .getMinIntakeAirTemp();
        Max_SteeringWheelAngle = GskillsIndicatorValueRangeFactory
            .getMaxSteeringWheelAngle();
        Min_SteeringWheelAngle = GskillsIndicatorValueRangeFactory
            .getMinSteeringWheelAngle();
        Max_GForce = GskillsIndicatorValueRangeFactory.getMaxGforces();
        Min_GForce = GskillsIndicatorValueRangeFactory.getMinGforces();
        Max_GForce_Value = GskillsIndicatorValueRangeFactory
            .getMaxGforceValue();
        Max_PeakValues = GskillsIndicatorValueRangeFactory
        	.getMaxPeakValues();
        Max_60MphTm = GskillsIndicatorValueRangeFactory.getMax_60MphTm();
        Min_60MphTm = GskillsIndicatorValueRangeFactory.getMin_60MphTm();
        Max_eighthTm = GskillsIndicatorValueRangeFactory.getMaxEighthTm();
        Min_eighthTm = GskillsIndicatorValueRangeFactory.getMinEighthTm();
        Max_eighthSpd = GskillsIndicatorValueRangeFactory.getMaxEighthSpd();
        Min_eighthSpd = GskillsIndicatorValueRangeFactory.getMinEighthSpd();
        Max_quarterTm = GskillsIndicatorValueRangeFactory.getMaxQuarterTm();
        Min_quarterTm = GskillsIndicatorValueRangeFactory.getMinQuarterTm();
        Max_quarterSpd = GskillsIndicatorValueRangeFactory
            .getMaxQuarterSpeed();
        Min_quarterSpd = GskillsIndicatorValueRangeFactory
            .getMinQuarterSpeed();
        Max_brakeDis = GskillsIndicatorValueRangeFactory.getMaxBrakeDis();
        Min_brakeDis = GskillsIndicatorValueRangeFactory.getMinBrakeDis();
        Max_brakeSpd = GskillsIndicatorValueRangeFactory.getMaxBrakeSpd();
        Min_brakeSpd = GskillsIndicatorValueRangeFactory.getMinBrakeSpd();
    }


    protected double getRoundDecimal(double orginD) {
        DecimalFormat decimalFormat;
        double roundD = 0;

        decimalFormat = new DecimalFormat("#0.00", DECIMAL_POINT);

        // Both branches are identical, so rounding follows DecimalFormat's default HALF_EVEN.
        // Example: 1.234 gives 1.23 and 1.236 gives 1.24.
        if (((orginD * 1000) % 10) >= 5) {
            roundD = Double.valueOf(decimalFormat.format(orginD));
        } else {
            roundD = Double.valueOf(decimalFormat.format(orginD));
        }

        return roundD;
    }

    /**
     * Gets the imageNumber for the OilPressure and index will be between 1 and
     * the number of images.
     * 
     * @param oilPressureValue
     *            the oil pressure value
     */
    public int getOilPressureImageNumber(String oilPressureValue, boolean isGaugeImage) {
        if (isGaugeImage) {
            // The gauge has 17 images. The other oil pressure display uses 24 slots over the same
            // range.
            return getImageNumber(oilPressureValue, Max_OilPress,
                Min_OilPress, NUMBER_OF_GAUGES_IMAGES);
        } else {
            return getImageNumber(oilPressureValue, Max_OilPress,
                Min_OilPress, 24);
        }
    }

    public int getTorqueImageNumber(String torqueValue) {
        return getImageNumber(torqueValue, Max_Torque, Min_Torque,
            NUMBER_OF_HP_IMAGES);
    }

    /**
     * Gets the image number.
     * 
     * @param receivedData
     *            the received value as a string
     * @param maxValue
     *            the max value
     * @param minValue
     *            the min value
     * @param imgsCount
     *            the number of images
     * @return the image index
     */
    protected int getImageNumber(String receivedData, double maxValue,
        double minValue, int imgsCount) {

        int imageIndexInt = 1;

        // Null or "--" gives image 1. Any other non-numeric string throws NumberFormatException.
        if ((receivedData == null) || (receivedData.equals(SNAString)))
            return imageIndexInt;
        else {
            double receivedValue = Double.parseDouble(receivedData);
            return getImageNumber(receivedValue, maxValue, minValue,
                imgsCount);
        }

    }

    protected int getImageNumber(double receivedValue, double maxValue,
        double minValue, int imgsCount) {
        int imageIndexInt = 1;
        // max must exceed min. Example: min 0, max 100, 17 images gives slots of 5.88, so 50 maps
        // to image 9 and 100 or more maps to 17. A value below min can give 0 or less, e.g. -10
        // gives 0.
        double slotSize =
            (maxValue - minValue) / (double) imgsCount;
        if (receivedValue >= maxValue) {
            return imgsCount;
        } else {
            double imageIndex = (receivedValue - minValue) / slotSize;
            imageIndexInt = (int) (imageIndex + 1);
        }
        return imageIndexInt;
    }

    protected int getGforceCarNumber(String negativeGforceStr,
        String positiveGforceStr) {
        // The positive reading gives -1, -2 or -3 for the bands (0.1, 0.3], (0.3, 0.8] and above
        // 0.8. The negative reading gives 3, 2 or 1. Anything else gives 0.
        int interval = 0;
        String str = positiveGforceStr;
        int inter = -3;
        double gforceDoub;

        if (SNAString.equals(negativeGforceStr) || SNAString.equals(positiveGforceStr)){
        	interval = 0;
        }
        else
        {
	        // The negative reading is used only when the positive one parses to exactly 0.0.
	        // Example: "0.0" and "0.9" give 1.
	        if (Double.valueOf(positiveGforceStr) == 0.0) {
	            str = negativeGforceStr;
	            inter = 1;
	        }
	
	        if (str != null) {
	            gforceDoub = Double.parseDouble(str);
	
	            // Both strings are compared as magnitudes: a value with a minus sign falls in no
	            // band and gives 0.
	            if ((gforceDoub > 0.1) && (gforceDoub <= 0.3))
	                interval = inter + 2;
	            else if ((gforceDoub > 0.3) && (gforceDoub <= 0.8))
	                interval = inter + 1;
	            else if ((gforceDoub > 0.8))
	                interval = inter + 0;
	            else
	                interval = 0;
	        }
        }
        return interval;
    }
}
