/*
 * Keeps the sensor listeners registered with SensorsManager in step with the view on screen.
 * currentView(int) picks the view's listener list and marks a change as pending. call(), which the
 * view controller submits to its view-change executor, then unregisters everything recorded in
 * registeredListeners and registers the new list. It also asks the controller to retarget its
 * refresh timer. pause() and resumeApplication(...) drop and restore the unit and language
 * listeners around those per-view registrations.
 */
package com.valmelia.gskills.controller;

import com.valmelia.gskills.SRTTimerManager;
import com.valmelia.gskills.constants.SensorConnectionEnum;
import com.valmelia.gskills.constants.ViewConstants;
import com.valmelia.gskills.factory.ResKeyPropertiesFactory;
import com.valmelia.gskills.view.common.GskillsStateManager;

import edu.emory.mathcs.backport.java.util.concurrent.Callable;

import java.util.ArrayList;
import java.util.List;

import kona.logger.Log;

import net.sf.microlog.core.Logger;

/**
 * call() always returns null, and does work only while a view change set by currentView(int) is
 * pending.
 */
public class RegisterUnregisterListeners implements Callable {

	Logger logger = Log.createLogger(this.getClass().getName());

	private SensorsManager sensorsManager;
	
	private GskillsViewController gskillsViewController;

	/** List of registered listeners currently. */
	private List registeredListeners = new ArrayList();

	/** Flag set when the displayed view changed. Listeners are re-registered
	 * on the next call while it is true. */
	private boolean hasViewChanged;

	/** A collection of sensor listeners need to register for each view. */
	private List currentViewListeners;

	/**
	 * A collection of polling sensor listeners need to register for each view.
	 */
	private List pollingSensorsList;

	private List gforceViewListeners;

	private List gforceViewPollingSensorsList;

	private List gaugesOneViewListeners;

	private List gaugesTwoViewListeners;

	private List engineViewListeners;

	private List engineViewPollingSensorsList;

	private SRTTimerManager srtTimerManager;

	private GskillsStateManager stateManager;

	private int currentView;
	
	

	/**
	 * The per-view lists are built only here, so the peak g-force setting and the
	 * automatic-vehicle check are read once, when the object is constructed.
	 */
	public RegisterUnregisterListeners(SensorsManager sensorsManager, GskillsStateManager stateManager,
			SRTTimerManager srtTimerManager, GskillsViewController gskillsViewController) {
		this.sensorsManager = sensorsManager;
		this.stateManager = stateManager;
		this.gskillsViewController = gskillsViewController;
		this.srtTimerManager = srtTimerManager;
		initializeListenerToViewList();
	}

	private void initializeListenerToViewList() {
		/* Initialize sensors lists */
		gforceViewListeners = new ArrayList(2);
		gforceViewListeners.add(SensorConnectionEnum.Veh_Spd_MPH);
		// The g-force list holds Veh_Spd_MPH alone, or Veh_Spd_MPH followed by
		// VehicleAccelerationPeak when the peak value is available.
		if(ResKeyPropertiesFactory.getIsPeakGForceAvailable()){
			gforceViewListeners.add(SensorConnectionEnum.VehicleAccelerationPeak);
		}
		
		gforceViewPollingSensorsList = new ArrayList();
		gforceViewPollingSensorsList.add(SensorConnectionEnum.Veh_Spd_Disp);
		gforceViewPollingSensorsList.add(SensorConnectionEnum.VehicleAcceleration);
		gforceViewPollingSensorsList.add(SensorConnectionEnum.Steering_Wheel_Angle);

		gaugesOneViewListeners = new ArrayList(3);
		gaugesOneViewListeners.add(SensorConnectionEnum.oilTemp);
		gaugesOneViewListeners.add(SensorConnectionEnum.battery);
		gaugesOneViewListeners.add(SensorConnectionEnum.oilPressure);

		gaugesTwoViewListeners = new ArrayList(5);
		gaugesTwoViewListeners.add(SensorConnectionEnum.engineCoolant);
		gaugesTwoViewListeners.add(SensorConnectionEnum.intakeAirTemp);
		gaugesTwoViewListeners.add(SensorConnectionEnum.transTemp);

		engineViewListeners = new ArrayList(3);
		engineViewListeners.add(SensorConnectionEnum.Veh_Spd_MPH);

		// For an automatic vehicle the engine list is Veh_Spd_MPH, PresentGear, oilPressure;
		// otherwise it is Veh_Spd_MPH, oilPressure.
		if (GskillsStateManager.getInstance().isVehicleAutomatic()) {
			engineViewListeners.add(SensorConnectionEnum.PresentGear);
		}

		engineViewListeners.add(SensorConnectionEnum.oilPressure);

		engineViewPollingSensorsList = new ArrayList();
		engineViewPollingSensorsList.add(SensorConnectionEnum.Veh_Spd_Disp);
		engineViewPollingSensorsList.add(SensorConnectionEnum.Torque);
		engineViewPollingSensorsList.add(SensorConnectionEnum.EngineRPM);
	}

	/**
	 * Unregistering comes before registering, so a sensor shared by two views is released and then
	 * registered once again, not twice. Switching from g-force to engine, for example, unregisters
	 * Veh_Spd_MPH and then registers Veh_Spd_MPH and oilPressure. Clearing the flag afterwards
	 * makes a repeated call without a new currentView(int) do nothing.
	 */
	public Object call() throws Exception {
		if (hasViewChanged) {
			
			// Unregister already registered listeners.
			unregisterListeners();
			// Register sensor for particular view.
			registerListeners();
			hasViewChanged = false;
			// Runs after the new sensors are registered, so the refresh timer is pointed at the
			// view that now has them.
			gskillsViewController.resetRefreshView();
		}
		return null;
	}

	private void registerListeners() {
		logger.trace("In registering listeners");
		// Null for view codes outside the switch, so the call only unregisters and leaves
		// registeredListeners empty.
		if (currentViewListeners != null) {

			for (int i = 0; i < currentViewListeners.size(); i++) {
				sensorsManager.registerListener((SensorConnectionEnum) currentViewListeners.get(i));
				// Each registration is recorded so that unregisterListeners() undoes exactly these
				// and nothing else.
				registeredListeners.add(currentViewListeners.get(i));
			}
		} // end if

	}

	private void unregisterListeners() {
		logger.trace("In unregistering listeners");

		// Entries are taken from the front until the list is empty, which releases them in the
		// order they were registered.
		while (registeredListeners.size() > 0) {
			sensorsManager.unregisterListener((SensorConnectionEnum) (registeredListeners.remove(0)));
		}
	}

	/**
	 * Stores a reference to one of the prebuilt lists, not a copy. It must be called before call()
	 * runs for the switch to take effect.
	 */
	public void currentView(int viewType) {

		hasViewChanged = true;
		currentView = viewType;
		// Identify and set the listener list for the view.
		switch (viewType) {
		case ViewConstants.GFORCE_VIEW:
			currentViewListeners = gforceViewListeners;
			break;
		case ViewConstants.GAUGESONE_VIEW:
			currentViewListeners = gaugesOneViewListeners;

			break;
		case ViewConstants.GAUGESTWO_VIEW:
			currentViewListeners = gaugesTwoViewListeners;

			break;
		case ViewConstants.ENGINE_VIEW:
			currentViewListeners = engineViewListeners;
			break;

		default:
			currentViewListeners = null;
			break;
		}
	}

	/**
	 * The view sensors are dropped here, but the pending flag and the chosen list are left as they
	 * are.
	 */
	public void pause() {

		unregisterListeners();

		sensorsManager.unregisterUnitListener();
		sensorsManager.unregisterLanguageListener();
	}

	/**
	 * Resume called. Register unit change and language listeners.
	 */
	public void resumeApplication(GskillsStateManager stateManager) {

		// Only the unit and language listeners come back here. View sensors are registered again
		// once currentView(int) and call() run.
		sensorsManager.registerUnitChangeListener(stateManager);
		sensorsManager.registerLanguageListener();

	}

	public void destroy() {
		logger.trace("Destroy called. All sensors have been closed, and working is false");

	}

	
	

	
	/**
	 * Null entries are skipped. The single try around the loop means an exception stops the
	 * closing of any remaining entries.
	 */
	private void closeSensorConnection(List viewListeners) {
		try {
			for (int i = 0; i < viewListeners.size(); i++) {
				if (viewListeners.get(i) != null) {
				
					logger.trace("{} Workaround log - Closing sensors.. " + ((SensorConnectionEnum) viewListeners.get(i)).toString());

						((SensorConnectionEnum) viewListeners.get(i)).closeSensorConnection();
				}
			} // end for
		} catch (Exception e) {
			logger.error("Exception:in closeSensorConnection() ", e);
		}
	}

}
