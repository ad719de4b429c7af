package com.valmelia.gskills.constants;

import java.util.HashMap;
import java.util.Map;

/**
 * This enumeration class represents the speed unit. It contains two inner
 * enumerations constant called MPH, which represents the speed unit is in MPH,
 * KMPH, which represents the speed unit is kilometers per hour. It also contains
 * the utility method to return the resource key registered for the
 * corresponding speed unit value.
 * 
 */
public class SpeedUnitEnum
{
	/**
	 * Must be declared before MPH and KMPH. Static initializers run in order, and the constructors
	 * write to this map.
	 */
	private static Map sensorToStringMap = new HashMap();

	/** The value from sensor. */
	private int valueFromSensor;

	/**
	 * This private constructor initializes the <code>SpeedUnitEnum</code>
	 * object with the specified parameter valueFromSensor.
	 * 
	 * @param valueFromSensor
	 *            the value from sensor.
	 */
	private SpeedUnitEnum(final int valueFromSensor, final String resourceFileMapping)
	{
		this.valueFromSensor = valueFromSensor;
		// The int is boxed as the key. A second constant with the same sensor value would
		// overwrite the first mapping.
		sensorToStringMap.put(valueFromSensor, resourceFileMapping);
	}

	/**
	 * This is a static method and it returns the resource key registered for
	 * the corresponding speed unit value.
	 * 
	 * @param valueFromSensor
	 *            the value from sensor.
	 * @return the speed unit string.
	 */
	public static String getSpeedUnitString(final int valueFromSensor)
	{
		// Returns null for any value other than 0 or 1.
		return (String) sensorToStringMap.get(valueFromSensor);
	}

	/**
	 * This is a utility method which returns the integer representation of
	 * current speed unit value.
	 * 
	 * @return the sensor value.
	 */
	public int getSensorValue()
	{
		return this.valueFromSensor;
	}

	/**
	 * This method returns hash code value for the current enumeration.
	 * 
	 * @return this enumeration int representation as hash code
	 */
	@Override
	public int hashCode()
	{
		return getSensorValue();
	}

	/** Unit in US format. */
	public static final SpeedUnitEnum MPH = new SpeedUnitEnum(1, "US_Speed");

	/** Unit in kilo meters. */
	public static final SpeedUnitEnum KMPH = new SpeedUnitEnum(0, "M_Speed");
}
