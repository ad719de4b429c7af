/*
 * Supplies the sensor DataListener objects and the locale listener used by GSkills views, each
 * sensor listener bound to a CommonSensorModel. Every getInstance call creates a separate factory.
 * Each factory creates a given listener on its first request and returns that same object
 * afterwards, so sharing holds only within one factory. The language listener is the exception, a
 * single static object shared by every factory, while the battery voltage getter builds a new
 * listener each time.
 */
package com.valmelia.gskills.factory;

import com.valmelia.gskills.listener.BatteryVoltageDataListener;
import com.valmelia.gskills.listener.CoolantTempDataListener;
import com.valmelia.gskills.listener.EngineRPMDataListener;
import com.valmelia.gskills.listener.GearDataListener;
import com.valmelia.gskills.listener.IntakeAirTempDataListener;
import com.valmelia.gskills.listener.LanguagesListener;
import com.valmelia.gskills.listener.OilPressureDataListener;
import com.valmelia.gskills.listener.OilTempDataListener;
import com.valmelia.gskills.listener.SpeedDataListener;
import com.valmelia.gskills.listener.SteeringWheelAngleDataListener;
import com.valmelia.gskills.listener.TorqueDataListener;
import com.valmelia.gskills.listener.TransTempDataListener;
import com.valmelia.gskills.listener.UnitListener;
import com.valmelia.gskills.listener.VehAccelDataListener;
import com.valmelia.gskills.listener.VehAccelerationPeakDataListener;
import com.valmelia.gskills.listener.VehSpdMPHDataListener;
import com.valmelia.gskills.model.sensordata.CommonSensorModel;

import kona.logger.Log;
import kona.platform.LocaleChangeListener;

import konax.sensors.DataListener;

import net.sf.microlog.core.Logger;

public class GskillsIndicatorDataListenrFactory {

	private Logger logger = Log.createLogger(this.getClass().getName());

	/**
	 * Created when the class initializes and shared across all factory instances, unlike the
	 * per-instance fields below.
	 */
	private static LocaleChangeListener languagelistener = new LanguagesListener();

	/**
	 * Each field stays null until its getter first runs, then holds that listener for the life of
	 * this factory.
	 */
	private DataListener unitListener;
	private DataListener vehSpdMPHDataListener;
	private DataListener oilPressureDataListener;
	private DataListener speedDataListener;
	private DataListener oilTempDataListener;
	private DataListener coolantTempDataListener;
	private DataListener intakeAirTempDataListener;
	private DataListener vehAccelDataListener;
	private DataListener vehAccelerationPeakDataListener;
	private DataListener steeringWheelAngleDataListener;
	private DataListener engineRPMDataListener;
	private DataListener gearDataListener;
	private DataListener torqueDataListener;
	private DataListener transTempDataListener;

	/**
	 * Returns a new factory each time, so callers holding separate getInstance results get
	 * separate listener objects.
	 */
	public static GskillsIndicatorDataListenrFactory getInstance() {
		return new GskillsIndicatorDataListenrFactory();
	}

	private GskillsIndicatorDataListenrFactory() {

	}

	/**
	 * Takes no model, so the cached UnitListener is built with no sensor data binding.
	 */
	public DataListener getUnitListener() {
		if (unitListener == null) {
			unitListener = new UnitListener();
		}
		return unitListener;
	}

	/**
	 * Returns the static listener, so callers of any factory register the same object.
	 */
	public LocaleChangeListener getLanguagesListener() {
		return languagelistener;
	}

	public DataListener getVehSpdMPHDDataListener(CommonSensorModel dataModel) {
		// Only the first call's dataModel is used: calling with model A and then model B returns
		// the listener bound to A both times.
		if (vehSpdMPHDataListener == null) {
			vehSpdMPHDataListener = new VehSpdMPHDataListener(dataModel);
		}
		return vehSpdMPHDataListener;
	}

	public DataListener getOilPressureDataListener(CommonSensorModel dataModel) {
		if (oilPressureDataListener == null) {
			oilPressureDataListener = new OilPressureDataListener(dataModel);
		}
		return oilPressureDataListener;
	}

	public DataListener getSpeedDataListener(CommonSensorModel dataModel) {
		if (speedDataListener == null) {
			speedDataListener = new SpeedDataListener(dataModel);
		}
		return speedDataListener;
	}

	public DataListener getOilTempDataListener(CommonSensorModel dataModel) {
		if (oilTempDataListener == null) {
			oilTempDataListener = new OilTempDataListener(dataModel);
		}
		return oilTempDataListener;
	}

	public DataListener getBatteryVoltDataListener(CommonSensorModel dataModel) {
		// no need to handle only one instance
		return new BatteryVoltageDataListener(dataModel);
	}

	public DataListener getCoolantTempDataListener(CommonSensorModel dataModel) {
		if (coolantTempDataListener == null) {
			coolantTempDataListener = new CoolantTempDataListener(dataModel);
		}
		return coolantTempDataListener;
	}

	public DataListener getIntakeAirTempDataListener(CommonSensorModel dataModel) {
		if (intakeAirTempDataListener == null) {
			intakeAirTempDataListener = new IntakeAirTempDataListener(dataModel);
		}
		return intakeAirTempDataListener;
	}

	public DataListener getTransTempDataListener(CommonSensorModel dataModel) {

		// Same first-call caching as the other getters; the dataModel argument matters only while
		// the field is still null.
		if (transTempDataListener == null) {
			transTempDataListener = new TransTempDataListener(dataModel);
		}

		return transTempDataListener;
	}

	public DataListener getVehAccelDataListener(CommonSensorModel dataModel) {
		if (vehAccelDataListener == null) {
			vehAccelDataListener = new VehAccelDataListener(dataModel);
		}
		return vehAccelDataListener;
	}

	public DataListener getSteeringWheelAngleDataListener(CommonSensorModel dataModel) {
		if (steeringWheelAngleDataListener == null) {
			steeringWheelAngleDataListener = new SteeringWheelAngleDataListener(dataModel);
		}
		return steeringWheelAngleDataListener;
	}

	public DataListener getEngineRPMDataListener(CommonSensorModel dataModel) {
		if (engineRPMDataListener == null) {
			engineRPMDataListener = new EngineRPMDataListener(dataModel);
		}
		return engineRPMDataListener;
	}

	public DataListener getGearDataListener(CommonSensorModel dataModel) {
		if (gearDataListener == null) {
			gearDataListener = new GearDataListener(dataModel);
		}
		return gearDataListener;
	}

	public DataListener getTorqueDataListener(CommonSensorModel dataModel) {
		if (torqueDataListener == null) {
			torqueDataListener = new TorqueDataListener(dataModel);
		}
		return torqueDataListener;
	}

	public DataListener getVehAccelerationPeakDataListener(CommonSensorModel dataModel) {
		// Like every cached getter here, a model passed after the first call is ignored.
		if (vehAccelerationPeakDataListener == null) {
			vehAccelerationPeakDataListener = new VehAccelerationPeakDataListener(dataModel);
		}
		return vehAccelerationPeakDataListener;
	}
}
