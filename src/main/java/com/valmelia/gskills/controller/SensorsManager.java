/*
 * Connects vehicle sensor feeds and the platform locale to the app's shared models, swallowing and
 * tracing every failure instead of propagating it. For each sensor, registerListener first stores
 * the connection's current reading in the shared sensor data model, then attaches a
 * factory-supplied listener bound to that same model. The unit path reads the initial unit into
 * the state manager and caches its connection for later removal. The language path depends on
 * hasHULanguageChanged having fetched the platform info, which registerLanguageListener and
 * unregisterLanguageListener use and which unregisterLanguageListener clears again.
 */
package com.valmelia.gskills.controller;

import com.valmelia.aqcommon.factory.FactoryOfFactories;
import com.valmelia.gskills.constants.SensorConnectionEnum;
import com.valmelia.gskills.constants.SensorEnum;
import com.valmelia.gskills.factory.GSkillsProperties;
import com.valmelia.gskills.factory.GskillsIndicatorDataListenrFactory;
import com.valmelia.gskills.model.GskillsDataModelFactory;
import com.valmelia.gskills.model.sensordata.CommonSensorModel;
import com.valmelia.gskills.view.common.CommonViewResourceManager;
import com.valmelia.gskills.view.common.GskillsStateManager;
import com.valmelia.sdp.interfaces.AqPlatformInfo;

import java.util.Locale;

import kona.platform.PlatformException;

import konax.sensors.SensorConnection;

import net.sf.microlog.core.Logger;
import net.sf.microlog.core.LoggerFactory;

/**
 * This class is responsible for initiating a {@link SensorConnection} to the HU
 * and registering all data listeners.
 * 
 * 
 */
public class SensorsManager {

	private Logger logger = LoggerFactory.getLogger(SensorsManager.class);
	/**
	 * Filled lazily by registerUnitChangeListener from US_Metric and read by
	 * unregisterUnitListener; nothing here resets it to null, so later registrations reuse the
	 * cached connection.
	 */
	private SensorConnection unitSensorConnection = null;

	/**
	 * Stays null until hasHULanguageChanged fetches it; unregisterLanguageListener sets it back to
	 * null, so the next hasHULanguageChanged call fetches it again.
	 */
	private AqPlatformInfo currentPlatformInfo;

	private GskillsIndicatorDataListenrFactory listenerFactory = null;

	/**
	 * One model instance is handed to every data listener, so initial readings and later updates
	 * for all sensors land in the same object.
	 */
	private CommonSensorModel sensorDataModel;

	/**
	 * Constructor
	 */
	public SensorsManager() {
		// Both collaborators are obtained once here, so every registration made through this
		// instance shares them.
		this.listenerFactory = GskillsIndicatorDataListenrFactory.getInstance();
		this.sensorDataModel = GskillsDataModelFactory.getSensorDataModel();
	}

	/**
	 * Registers on unit sensor
	 * 
	 * @param stateManager
	 *            the condition manager
	 */
	protected void registerUnitChangeListener(GskillsStateManager stateManager) {

		if (this.logger.isDebugEnabled()) {
			this.logger.debug("Add Unit Listener");
		}

		try {

			if (this.unitSensorConnection == null) {
				// Fetched only when not cached; if this returns null, the check below skips the
				// whole block and the next call tries again.
				this.unitSensorConnection = SensorConnectionEnum.US_Metric.getSensorConnection();
			}

			if (this.unitSensorConnection != null) {
				// The initial unit comes from the first int of the first entry returned for
				// channel 1; an empty array throws before the listener line runs, so the catch is
				// reached with no listener attached.
				stateManager.setCurrentUnit(this.unitSensorConnection.getData(1)[0].getIntValues()[0]);
				this.unitSensorConnection.setDataListener(this.listenerFactory.getUnitListener(), 1);
			}

		} catch (Exception e) {
			this.logger.trace("add Unit Listener error: " + e);
		}

	}

	/**
	 * Remove Unit Listener
	 */

	public void unregisterUnitListener() {
		try {
			if (this.logger.isDebugEnabled()) {
				this.logger.debug("Remove Unit Listener ");
			}
			if (this.unitSensorConnection != null) {

				// Only the listener is removed; the connection stays cached and open, and a later
				// registerUnitChangeListener reuses it.
				this.unitSensorConnection.removeDataListener();
			}

		} catch (Exception e) {
			this.logger.trace("remove Unit/Language Listener error:" + e);
		}

	}

	/**
	 * This method registers the languages listener
	 */

	public void registerLanguageListener() {

		try {
			if (this.logger.isDebugEnabled()) {
				this.logger.debug("Add Language Listener");
			}

			// If hasHULanguageChanged has not run since construction or since
			// unregisterLanguageListener, the platform info is null here; the resulting exception
			// is caught and traced, and no locale listener is registered.
			this.currentPlatformInfo.registerLocaleListener(this.listenerFactory.getLanguagesListener());
		} catch (Exception e) {
			this.logger.trace("", e);
		}
	}

	/**
	 * This method unregisters the languages listener
	 */
	public void unregisterLanguageListener() {

		if (this.logger.isDebugEnabled()) {
			this.logger.debug("Remove Language Listener ");
		}

		if (this.currentPlatformInfo != null) {

			try {
				this.currentPlatformInfo.unregisterLocaleListener(this.listenerFactory.getLanguagesListener());
			} catch (PlatformException e) {
				this.logger.trace("", e);
			}
			// Cleared even when unregistering threw, so platform info is always fetched fresh
			// afterwards.
			this.currentPlatformInfo = null;
		}

	}

	/**
	 * This method checks whether the HU language changed, if so updates the
	 * resource bundle to reflect the new language.
	 * 
	 * @return returns true if the HU language changed (language + country e.g.
	 *         (if language en_GB is changed to en_US this method returns true))
	 */
	public boolean hasHULanguageChanged() {

		if (this.currentPlatformInfo == null) {
			// Lazy fetch; this method is what makes the platform info available to
			// registerLanguageListener.
			this.currentPlatformInfo = FactoryOfFactories.getSDPClientFactory().getPlatformInfo();
		}

		try {

			Locale currentLocale = this.currentPlatformInfo.getCurrentLocale();
			// The key joins the language with the upper-cased country, e.g. language "en" and
			// country "gb" give "en_GB"; the language part is not case-adjusted, and the boolean
			// returned is whatever setCurrentLanguage reports.
			return CommonViewResourceManager.getInstance().setCurrentLanguage(
					currentLocale.getLanguage() + "_" + currentLocale.getCountry().toUpperCase());

		} catch (Exception e) {
			this.logger.trace("", e);
			// Any failure while reading the locale, such as a null locale, switches the resources
			// to "en_US", and the result reflects that switch.
			return CommonViewResourceManager.getInstance().setCurrentLanguage("en_US");
		}
	}

	/**
	 * unregisters the given sensor listener
	 * 
	 * @param sensorConnectionEnum
	 *            the sensor connection
	 */
	public void unregisterListener(SensorConnectionEnum sensorConnectionEnum) {
		try {
			this.logger.trace("Workaround log - trying to unregister " + sensorConnectionEnum.toString());

			// The listener is removed before the connection is closed; if removal throws, the
			// catch skips the close and the connection stays open.
			if (sensorConnectionEnum.getSensorConnection() != null) {
				this.logger.trace("Workaround log - trying to remove DataListener for "
						+ sensorConnectionEnum.toString());
				sensorConnectionEnum.getSensorConnection().removeDataListener();
				this.logger.trace("Workaround log - trying to close connection for " + sensorConnectionEnum.toString());
				sensorConnectionEnum.closeSensorConnection();
			}
		} catch (Exception e) {
			this.logger.trace("Failed to unregister " + sensorConnectionEnum.toString());
		}

	}

	/**
	 * registers the given sensor listener
	 * 
	 * @param sensorConnectionEnum
	 *            the sensor to register
	 */
	public void registerListener(SensorConnectionEnum sensorConnectionEnum) {
		this.logger.trace("{} workaround log - SensorsManager.registerListener()");
		SensorConnection sensorConnection = sensorConnectionEnum.getSensorConnection();
		if (sensorConnection != null) {

			try {
				this.logger.trace("Workaround log - Registering " + sensorConnectionEnum.toString());

				// Dispatches on the enum's int value against SensorEnum constants; an unmatched
				// value falls to default, so nothing is seeded or registered and the connection
				// stays open.
				switch (sensorConnectionEnum.getIntValue()) {

				case SensorEnum.VEHICLE_ACCELERATION:
					// Each case reads channel 1 once to seed the model before attaching the
					// listener, so the model already holds a value before the first callback.
					this.sensorDataModel.setVehAccelData(sensorConnectionEnum.getData(1));
					// Every sensor uses the same buffer size from GSkillsProperties.
					sensorConnection.setDataListener(this.listenerFactory.getVehAccelDataListener(this.sensorDataModel),
							GSkillsProperties.getHarmanListenerBufferSize());
					break;
				case SensorEnum.VEH_SPD_DISP:
					this.sensorDataModel.setCurrentSpeed(sensorConnectionEnum.getData(1));
					sensorConnection.setDataListener(this.listenerFactory.getSpeedDataListener(this.sensorDataModel),
							GSkillsProperties.getHarmanListenerBufferSize());
					break;
				case SensorEnum.VEH_SPD_MPH:
					// For VEH_SPD_MPH the reading goes into the model's speed-unit field, not into
					// a speed value.
					this.sensorDataModel.setSpeedUnit(sensorConnectionEnum.getData(1));
					sensorConnection.setDataListener(this.listenerFactory.getVehSpdMPHDDataListener(sensorDataModel),
							GSkillsProperties.getHarmanListenerBufferSize());
					break;
				case SensorEnum.STEERING_WHEEL_ANGLE:
					this.sensorDataModel.setSteeringAngle(sensorConnectionEnum.getData(1));
					sensorConnection.setDataListener(
							this.listenerFactory.getSteeringWheelAngleDataListener(this.sensorDataModel),
							GSkillsProperties.getHarmanListenerBufferSize());
					break;
				case SensorEnum.TORQUE:
					this.sensorDataModel.setTorque(sensorConnectionEnum.getData(1));
					sensorConnection.setDataListener(this.listenerFactory.getTorqueDataListener(this.sensorDataModel),
							GSkillsProperties.getHarmanListenerBufferSize());
					break;
				case SensorEnum.EngineRPM:
					this.sensorDataModel.setRPM(sensorConnectionEnum.getData(1));
					sensorConnection.setDataListener(
							this.listenerFactory.getEngineRPMDataListener(this.sensorDataModel),
							GSkillsProperties.getHarmanListenerBufferSize());
					break;
				case SensorEnum.GEAR:
					this.sensorDataModel.setGear(sensorConnectionEnum.getData(1));
					sensorConnection.setDataListener(this.listenerFactory.getGearDataListener(this.sensorDataModel),
							GSkillsProperties.getHarmanListenerBufferSize());
					break;
				case SensorEnum.OIL_TEMP:
					this.sensorDataModel.setOilTemp(sensorConnectionEnum.getData(1));
					sensorConnection.setDataListener(
							this.listenerFactory.getOilTempDataListener(this.sensorDataModel),
							GSkillsProperties.getHarmanListenerBufferSize());
					break;
				case SensorEnum.OIL_PRESSURE:
					this.sensorDataModel.setOilPressure(sensorConnectionEnum.getData(1));
					sensorConnection.setDataListener(
							this.listenerFactory.getOilPressureDataListener(this.sensorDataModel),
							GSkillsProperties.getHarmanListenerBufferSize());
					break;
				case SensorEnum.BATTERY:
					this.sensorDataModel.setBatteryVolt(sensorConnectionEnum.getData(1));
					sensorConnection.setDataListener(
							this.listenerFactory.getBatteryVoltDataListener(this.sensorDataModel),
							GSkillsProperties.getHarmanListenerBufferSize());
					break;
				case SensorEnum.ENGINE_COOLANT:
					this.sensorDataModel.setEngineCoolantTemp(sensorConnectionEnum.getData(1));
					sensorConnection.setDataListener(
							this.listenerFactory.getCoolantTempDataListener(this.sensorDataModel),
							GSkillsProperties.getHarmanListenerBufferSize());
					break;
				case SensorEnum.TRANS_TEMP:
					this.sensorDataModel.setTransTemp(sensorConnectionEnum.getData(1));
					sensorConnection.setDataListener(
							this.listenerFactory.getTransTempDataListener(this.sensorDataModel),
							GSkillsProperties.getHarmanListenerBufferSize());
					break;
				case SensorEnum.INTAKE_AIR_TEMP:
					this.sensorDataModel.setIntakeAirTemp(sensorConnectionEnum.getData(1));
					sensorConnection.setDataListener(
							this.listenerFactory.getIntakeAirTempDataListener(this.sensorDataModel),
							GSkillsProperties.getHarmanListenerBufferSize());
					break;
				case SensorEnum.VEHICLE_ACCELERATION_PEAK:
					this.sensorDataModel.setVehAccelerationPeakData(sensorConnectionEnum.getData(1));
					sensorConnection.setDataListener(
							this.listenerFactory.getVehAccelerationPeakDataListener(this.sensorDataModel),
							GSkillsProperties.getHarmanListenerBufferSize());
					break;

				default:
					break;
				}

			} catch (Exception e) {
				// Because seeding comes first in each case, a failed initial read also leaves that
				// sensor without a listener.
				this.logger.trace("sensorConnectionEnum.toString()", e);
			}
		} else {
			// A null connection means the sensor is skipped entirely; no model value is set.
			this.logger.trace("sensorConnection null " + sensorConnectionEnum.toString());
		}
	}

	/**
	 * closes all sensor connections
	 */
	public void closeSensorConnection() {
		try {
			// Only these six connections are closed here; other sensors are closed through
			// unregisterListener. All six share one try, so an exception from one leaves the ones
			// after it open.
			SensorConnectionEnum.US_Metric.closeSensorConnection();
			SensorConnectionEnum.Veh_Spd_Disp.closeSensorConnection();
			SensorConnectionEnum.VehicleAcceleration.closeSensorConnection();
			SensorConnectionEnum.Steering_Wheel_Angle.closeSensorConnection();
			SensorConnectionEnum.Torque.closeSensorConnection();
			SensorConnectionEnum.EngineRPM.closeSensorConnection();
		} catch (Exception e) {
			this.logger.trace("closeSensorConnection: " + e);
		}

	}
}
