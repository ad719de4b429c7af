/*
 * Exposes the minimum and maximum bounds for the gauge and performance indicators as static
 * getters. Each getter passes one fixed property key to ValueRangePropertiesFactory.getValueByKey
 * and returns that double unchanged. The class keeps no state and does no checking or caching of
 * its own. Whatever that factory returns for a key, including a key it does not hold, goes
 * straight to the caller.
 */
package com.valmelia.gskills.factory;

/**
 * All members are static, so callers reach them through the class name.
 */
public class GskillsIndicatorValueRangeFactory
{
	/**
	 * Each key string is passed word for word to getValueByKey, so it must match the entry name in
	 * the value-range data exactly, including case and underscores. Renaming a constant is
	 * harmless, but editing its string changes which entry is read.
	 */
	private static final String KEY_MAX_RPM = "Max_RPM";
	private static final String KEY_MIN_RPM = "Min_RPM";
	private static final String KEY_MAX_TORQUE = "Max_Torque";
	private static final String KEY_MIN_TORQUE = "Min_Torque";
	private static final String KEY_MAX_HORSEPOWER = "Max_HorsePower";
	private static final String KEY_MIN_HORSEPOWER = "Min_HorsePower";
	private static final String KEY_MAX_OILTEMP = "Max_OilTemp";
	private static final String KEY_MIN_OILTEMP = "Min_OilTemp";
	private static final String KEY_MAX_BATTERY = "Max_Battery";
	private static final String KEY_MIN_BATTERY = "Min_Battery";
	private static final String KEY_MAX_OILPRESSURE = "Max_OilPressure";
	private static final String KEY_MIN_OILPRESSURE = "Min_OilPressure";
	private static final String KEY_MAX_COOLANTTEMP = "Max_CoolantTemp";
	private static final String KEY_MIN_COOLANTTEMP = "Min_CoolantTemp";
	private static final String KEY_MAX_TRANSTEMP = "Max_TransTemp";
	private static final String KEY_MIN_TRANSTEMP = "Min_TransTemp";
	private static final String KEY_MAX_INTAKEAIRTEMP = "Max_IntakeAirTemp";
	private static final String KEY_MIN_INTAKEAIRTEMP = "Min_IntakeAirTemp";
	private static final String KEY_MAX_STEERINGWHEELANGLE = "Max_SteeringWheelAngle";
	private static final String KEY_MIN_STEERINGWHEELANGLE = "Min_SteeringWheelAngle";
	/**
	 * The two G-force keys end in _forImage, so this range is looked up apart from
	 * Max_Gforces_Value below. getMaxGforces and getMinGforces read these keys, not that one.
	 */
	private static final String KEY_MAX_GFORCES = "Max_Gforces_forImage";
	private static final String KEY_MIN_GFORCES = "Min_Gforces_forImage";
	/**
	 * There is no matching minimum key, so getMaxGforceValue has no Min counterpart.
	 */
	private static final String KEY_MAX_GFORCES_VALUE = "Max_Gforces_Value";
	/**
	 * Likewise, the peak values have only a maximum.
	 */
	private static final String KEY_MAX_PEAKVALUES = "Max_PeakValues";
	/**
	 * The key spellings here use Tm, Spd and Dis, which the getters below keep only in part. For
	 * example, getMaxQuarterSpeed reads Max_QuarterSpd.
	 */
	private static final String KEY_MAX_60MPHTM = "Max_60MphTm";
	private static final String KEY_MIN_60MPHTM = "Min_60MphTm";
	private static final String KEY_MAX_BRAKE_DIS = "Max_Brake_Dis";
	private static final String KEY_MIN_BRAKE_DIS = "Min_Brake_Dis";
	private static final String KEY_MAX_BRAKE_SPD = "Max_Brake_Spd";
	private static final String KEY_MIN_BRAKE_SPD = "Min_Brake_Spd";
	private static final String KEY_MAX_EIGHTHTM = "Max_EighthTm";
	private static final String KEY_MIN_EIGHTHTM = "Min_EighthTm";
	private static final String KEY_MAX_EIGHTHSPD = "Max_EighthSpd";
	private static final String KEY_MIN_EIGHTHSPD = "Min_EighthSpd";
	private static final String KEY_MAX_QUARTERTM = "Max_QuarterTm";
	private static final String KEY_MIN_QUARTERTM = "Min_QuarterTm";
	private static final String KEY_MAX_QUARTERSPD = "Max_QuarterSpd";
	private static final String KEY_MIN_QUARTERSPD = "Min_QuarterSpd";
	
	/**
	 * Every getter has this one-line shape. To add an indicator, declare a Max/Min key pair above
	 * and a matching pair of getters that pass those keys.
	 */
	public static double getMaxRPM()
	{
		// The value is returned without a range check, so a Min entry larger than its Max reaches
		// the caller as is.
		return ValueRangePropertiesFactory.getValueByKey(KEY_MAX_RPM);  
	}
	
	public static double getMinRPM()
	{
		return ValueRangePropertiesFactory.getValueByKey(KEY_MIN_RPM);  
	}
	
	public static double getMaxTorque()
	{
		return ValueRangePropertiesFactory.getValueByKey(KEY_MAX_TORQUE);  
	}
	
	public static double getMinTorque()
	{
		return ValueRangePropertiesFactory.getValueByKey(KEY_MIN_TORQUE);  
	}
	
	public static double getMaxHorsePower()
	{
		return ValueRangePropertiesFactory.getValueByKey(KEY_MAX_HORSEPOWER);  
	}
	
	public static double getMinHorsePower()
	{
		return ValueRangePropertiesFactory.getValueByKey(KEY_MIN_HORSEPOWER);  
	}
	
	public static double getMaxOilTemp()
	{
		return ValueRangePropertiesFactory.getValueByKey(KEY_MAX_OILTEMP);  
	}
	
	public static double getMinOilTemp()
	{
		return ValueRangePropertiesFactory.getValueByKey(KEY_MIN_OILTEMP);  
	}
	
	public static double getMaxBattery()
	{
		return ValueRangePropertiesFactory.getValueByKey(KEY_MAX_BATTERY);  
	}
	
	public static double getMinBattery()
	{
		return ValueRangePropertiesFactory.getValueByKey(KEY_MIN_BATTERY);  
	}
	
	public static double getMaxOilPressure()
	{
		return ValueRangePropertiesFactory.getValueByKey(KEY_MAX_OILPRESSURE);  
	}
	
	public static double getMinOilPressure()
	{
		return ValueRangePropertiesFactory.getValueByKey(KEY_MIN_OILPRESSURE);  
	}
	
	public static double getMaxCoolantTemp()
	{
		return ValueRangePropertiesFactory.getValueByKey(KEY_MAX_COOLANTTEMP);  
	}
	
	public static double getMinCoolantTemp()
	{
		return ValueRangePropertiesFactory.getValueByKey(KEY_MIN_COOLANTTEMP);  
	}
	
	public static double getMaxTransTemp()
	{
		return ValueRangePropertiesFactory.getValueByKey(KEY_MAX_TRANSTEMP);  
	}
	
	public static double getMinTransTemp()
	{
		return ValueRangePropertiesFactory.getValueByKey(KEY_MIN_TRANSTEMP);  
	}
	
	public static double getMaxIntakeAirTemp()
	{
		return ValueRangePropertiesFactory.getValueByKey(KEY_MAX_INTAKEAIRTEMP);  
	}
	
	public static double getMinIntakeAirTemp()
	{
		return ValueRangePropertiesFactory.getValueByKey(KEY_MIN_INTAKEAIRTEMP);  
	}
	
	public static double getMaxSteeringWheelAngle()
	{
		return ValueRangePropertiesFactory.getValueByKey(KEY_MAX_STEERINGWHEELANGLE);  
	}
	
	public static double getMinSteeringWheelAngle()
	{
		return ValueRangePropertiesFactory.getValueByKey(KEY_MIN_STEERINGWHEELANGLE);  
	}
	
	/**
	 * Returns the _forImage bound, which is separate from getMaxGforceValue.
	 */
	public static double getMaxGforces()
	{
		return ValueRangePropertiesFactory.getValueByKey(KEY_MAX_GFORCES);  
	}
	
	public static double getMinGforces()
	{
		return ValueRangePropertiesFactory.getValueByKey(KEY_MIN_GFORCES);  
	}
	
	/**
	 * Reads Max_Gforces_Value, not Max_Gforces_forImage. The name differs from getMaxGforces by a
	 * single word, so pick the right one when wiring a view.
	 */
	public static double getMaxGforceValue()
	{
		return ValueRangePropertiesFactory.getValueByKey(KEY_MAX_GFORCES_VALUE);  
	}
	
	public static double getMaxPeakValues()
	{
		return ValueRangePropertiesFactory.getValueByKey(KEY_MAX_PEAKVALUES);  
	}
	
	/**
	 * Unlike its neighbours, this name contains an underscore, so callers must write
	 * getMax_60MphTm and getMin_60MphTm exactly.
	 */
	public static double getMax_60MphTm()
	{
		return ValueRangePropertiesFactory.getValueByKey(KEY_MAX_60MPHTM);  
	}
	
	public static double getMin_60MphTm()
	{
		return ValueRangePropertiesFactory.getValueByKey(KEY_MIN_60MPHTM);  
	}
	
	public static double getMaxBrakeDis()
	{
		return ValueRangePropertiesFactory.getValueByKey(KEY_MAX_BRAKE_DIS);  
	}
	
	public static double getMinBrakeDis()
	{
		return ValueRangePropertiesFactory.getValueByKey(KEY_MIN_BRAKE_DIS);  
	}
	
	public static double getMaxBrakeSpd()
	{
		return ValueRangePropertiesFactory.getValueByKey(KEY_MAX_BRAKE_SPD);  
	}
	
	public static double getMinBrakeSpd()
	{
		return ValueRangePropertiesFactory.getValueByKey(KEY_MIN_BRAKE_SPD);  
	}
	
	public static double getMaxEighthTm()
	{
		return ValueRangePropertiesFactory.getValueByKey(KEY_MAX_EIGHTHTM);  
	}
	
	public static double getMinEighthTm()
	{
		return ValueRangePropertiesFactory.getValueByKey(KEY_MIN_EIGHTHTM);  
	}
	
	public static double getMaxEighthSpd()
	{
		return ValueRangePropertiesFactory.getValueByKey(KEY_MAX_EIGHTHSPD);  
	}
	
	public static double getMinEighthSpd()
	{
		return ValueRangePropertiesFactory.getValueByKey(KEY_MIN_EIGHTHSPD);  
	}
	
	public static double getMaxQuarterTm()
	{
		return ValueRangePropertiesFactory.getValueByKey(KEY_MAX_QUARTERTM);  
	}
	
	public static double getMinQuarterTm()
	{
		return ValueRangePropertiesFactory.getValueByKey(KEY_MIN_QUARTERTM);  
	}
	
	/**
	 * The getter says Speed while the key says QuarterSpd; the lookup uses the key string.
	 */
	public static double getMaxQuarterSpeed()
	{
		return ValueRangePropertiesFactory.getValueByKey(KEY_MAX_QUARTERSPD);  
	}
	
	public static double getMinQuarterSpeed()
	{
		return ValueRangePropertiesFactory.getValueByKey(KEY_MIN_QUARTERSPD);  
	}
}
