package com.valmelia.gskills.constants;

import kona.logger.Log;

import konax.io.Connector;
import konax.sensors.Data;
import konax.sensors.SensorConnection;

import net.sf.microlog.core.Logger;

/**
 * Enum which has the sensor contstants.
 */
public class SensorConnectionEnum
{
	/**
	 * This is an instance field, so each constant creates its own logger during class
	 * initialization.
	 */
	Logger logger = Log.createLogger(this.getClass().getName());

	/**
	 * Instantiates a new sensor connection enum.
	 * 
	 * @param intvalue
	 *            the intvalue
	 * @param sensorURL
	 *            the sensor url
	 */
	private SensorConnectionEnum(final int intvalue, final String sensorURL)
	{
		this.intvalue = intvalue;
		this.sensorURL = sensorURL;
	}

	/** The intvalue. */
	private int intvalue;
	/**
	 * intvalue mirrors the SensorEnum constant of the same sensor and doubles as hashCode. Keep
	 * both lists in step.
	 */
	public static final SensorConnectionEnum US_Metric = new SensorConnectionEnum(0, "sensor:US_Metric");
	public static final SensorConnectionEnum VC_VEH_LINE = new SensorConnectionEnum(1, "sensor:VC_VEH_LINE");
	public static final SensorConnectionEnum VehicleAcceleration =
			new SensorConnectionEnum(2, "sensor:VehicleAcceleration");

	/**
	 * Declared out of numeric order: 15 sits between 2 and 3.
	 */
	public static final SensorConnectionEnum VehicleAccelerationPeak =
			new SensorConnectionEnum(15, "sensor:VehicleAccelerationPeak");

	public static final SensorConnectionEnum Veh_Spd_Disp =
			new SensorConnectionEnum(3, "sensor:VehSpdDisp");
	public static final SensorConnectionEnum Veh_Spd_MPH = new SensorConnectionEnum(4, "sensor:VehSpd_MPH");
	public static final SensorConnectionEnum Steering_Wheel_Angle =
			new SensorConnectionEnum(5, "sensor:SteeringWheelAngle");
	public static final SensorConnectionEnum Torque = new SensorConnectionEnum(6, "sensor:Torque");
	public static final SensorConnectionEnum EngineRPM = new SensorConnectionEnum(7, "sensor:EngineRPM");
	public static final SensorConnectionEnum PresentGear = new SensorConnectionEnum(8, "sensor:PresentGear");
	public static final SensorConnectionEnum oilTemp = new SensorConnectionEnum(9, "sensor:OilTemp");
	public static final SensorConnectionEnum oilPressure =
			new SensorConnectionEnum(10, "sensor:OilPressure");
	public static final SensorConnectionEnum battery = new SensorConnectionEnum(11, "sensor:Battery");
	public static final SensorConnectionEnum engineCoolant =
			new SensorConnectionEnum(12, "sensor:EngineCoolant");
	public static final SensorConnectionEnum transTemp = new SensorConnectionEnum(13, "sensor:TX_TEMP");
	public static final SensorConnectionEnum intakeAirTemp =
			new SensorConnectionEnum(14, "sensor:IntakeAirTemp");

	/**
	 * Gets an int value.
	 * 
	 * @return the int value
	 */
	public int getIntValue()
	{
		return this.intvalue;
	}

	/**
	 * Hash code.
	 * 
	 * @return the int
	 */
	@Override
	public int hashCode()
	{
		return getIntValue();
	}

	/**
	 * Gets the Sensor Connection, opening it on first use.
	 * 
	 * @return the sensor connection
	 */
	public SensorConnection getSensorConnection()
	{

		// Opened only when nothing is cached. On failure the error is logged and null returned, so
		// the next call retries the open.
		if (this.sensorConnection == null)
		{
			try
			{
				this.sensorConnection = (SensorConnection) Connector.open(this.sensorURL);
			}
			catch (final Exception e)
			{
				logger.error(this.sensorURL + e);
			}
		}
		return this.sensorConnection;
	}

	/**
	 * toString().
	 * 
	 * @return String
	 */
	@Override
	public String toString()
	{
		return this.sensorURL;
	}

	/** The sensor url. */
	private String sensorURL;

	/** The sensor connection. */
	private SensorConnection sensorConnection = null;

	/** The sensor data hardcoded. */
	private Data[] sensorDataHardcoded = null;

	/**
	 * Close sensor connection.
	 */
	public void closeSensorConnection()
	{
		if (this.sensorConnection != null)
		{
			try
			{
				// state 4 means the connection is already closed
				if (this.sensorConnection.getState() != 4)
				{
					logger.trace("Workaround log - closing " + this.sensorURL);
					this.sensorConnection.close();
				}
				// Cleared even when already closed, so getSensorConnection reopens next time. If
				// close throws, the reference is kept.
				this.sensorConnection = null;
			}
			catch (final Exception e)
			{
				logger.trace(this.sensorURL + e);
			}
		}
	}

	/**
	 * Gets the data.
	 * 
	 * @param bufferSize
	 *            the buffer size
	 * @return the data
	 */
	/* Retries on failure up to five times, pausing 100 ms between attempts. */
	public Data[] getData(final int bufferSize)
	{
		// Opens the connection on demand. If it still cannot be opened, the data set by setData is
		// returned, which is null by default.
		if (this.sensorConnection == null)
		{
			getSensorConnection();
		}

		if (this.sensorConnection != null)
		{

			try
			{
				Data[] data = null;
				// Any attempt that does not throw ends the loop, even when the state is not 1 and
				// data stays null. Only a throwing attempt retries. Five failures sleep 500 ms in
				// total and return the setData data.
				for (int i = 0; i < 5; i++)
				{
					try
					{
						logger.trace(" {} Workaround log - " + this.sensorURL + " sensorConnection.getState() is "
								+ this.sensorConnection.getState());
						// data is only read while the connection is in state 1
						if (this.sensorConnection.getState() == 1)
						{
							data = this.sensorConnection.getData(bufferSize);
							if (data != null)
							{
								try
								{
									// Each logging attempt swallows its own exception, so an empty
									// array or missing values never change the result.
									logger.trace(" {} Workaround log - " + this.sensorURL
											+ data[0].getIntValues()[0]);
								}
								catch (final Exception oo)
								{
								}
								try
								{
									logger.trace(" {} Workaround log - " + this.sensorURL
											+ data[0].getDoubleValues()[0]);
								}
								catch (final Exception oo)
								{
								}
							}
						}
						// After the increment i becomes 6, which ends the loop. The i < 5 check
						// below also skips the sleep.
						i = 5; // stop retrying
					}
					catch (final Exception e)
					{
						logger.trace("{} Workaround log - " + "exception occurred on getData.." + this.sensorURL
								+ e);
						// A later successful attempt overwrites this fallback.
						data = this.sensorDataHardcoded;
					}
					try
					{
						if (i < 5)
						{
							Thread.sleep(100);
						}
					}
					catch (final Exception ee)
					{
						logger.error("sleep failed.. CPU / memory must be in bad shape" + ee);
					}
				}
				return data;
			}
			catch (final Exception e)
			{
				logger.trace("Workaround log - " + "exception occurred in getData.. "
						+ "probably sensorConnection was null.." + this.sensorURL + e);
			}
		}

		/* return the data */
		return this.sensorDataHardcoded;
	}

	/**
	 * Sets the data.
	 * 
	 * @param testData
	 *            the new data
	 */
	public void setData(final Data[] testData)
	{
		// Supplies the data returned when the connection cannot be opened or every read attempt
		// throws.
		this.sensorDataHardcoded = testData;
	}
}
