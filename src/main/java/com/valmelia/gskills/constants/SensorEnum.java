/*
 * Integer ids for sensors, plus channel-name strings for the acceleration X and Y values. Ids 0 to
 * 15 match the ids passed to the SensorConnectionEnum constants, so the same number names the same
 * sensor in both classes.
 */
package com.valmelia.gskills.constants;

/**
 * 
 * Enum which has the sensor contstants.
 */
public class SensorEnum
{
	public final static int US_METRIC = 0;
	public final static int VC_VEH_LINE = 1;
	public final static int VEHICLE_ACCELERATION = 2;
	public final static int VEH_SPD_DISP = 3;
	public final static int VEH_SPD_MPH = 4;
	public final static int STEERING_WHEEL_ANGLE = 5;
	public final static int TORQUE = 6;
	public final static int EngineRPM = 7;
	public final static int GEAR = 8;
	public final static int OIL_TEMP = 9;
	public final static int OIL_PRESSURE = 10;
	public final static int BATTERY = 11;
	public final static int ENGINE_COOLANT = 12;
	public final static int TRANS_TEMP = 13;
	public final static int INTAKE_AIR_TEMP = 14;
	/**
	 * The peak id is 15 here, but in SensorConnectionEnum it is declared right after id 2. Keep
	 * the numbers in step with that class when adding sensors.
	 */
	public final static int VEHICLE_ACCELERATION_PEAK = 15;
	public final static String Name_Veh_Accel_X = "VehPerfAccel_X";
	public final static String Name_Veh_Accel_Y = "VehPerfAccel_Y";
	public final static String Peak_Veh_Accel_X_ChannelName = "VehPerfAccelPeak_X";
	public final static String Peak_Veh_Accel_Y_ChannelName = "VehPerfAccelPeak_Y";
}
