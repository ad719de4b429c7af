/*
 * Process-wide holder of UI state: running state, unit, timer and save display types, current view
 * and vehicle line. Most setters only store a value. setCurrentUnit acts only on a real change: it
 * recomputes the CommonDataModel value ranges and then asks GskillsViewController to refresh the
 * current view. The vehicle line is read once from a SensorDataPollingMachine and cached.
 */
package com.valmelia.gskills.view.common;

import com.valmelia.gskills.constants.GskillsRunningStateEnum;
import com.valmelia.gskills.constants.TimersDisplayStatusEnum;
import com.valmelia.gskills.constants.UnitConstants;
import com.valmelia.gskills.constants.ViewConstants;
import com.valmelia.gskills.controller.GskillsViewController;
import com.valmelia.gskills.factory.ResKeyPropertiesFactory;
import com.valmelia.gskills.model.sensordata.CommonDataModel;
import com.valmelia.gskills.util.SensorDataPollingMachine;

public class GskillsStateManager
{
	private int currentRunningState;

	private int currentUnit;

	private TimersDisplayStatusEnum currentTimersType;

	private TimersDisplayStatusEnum currentSaveType;

	private int currentView;

	private int vehicleLine;

	/**
	 * Created eagerly when the class loads; getInstance always returns this object.
	 */
	private static final GskillsStateManager stateManager = new GskillsStateManager();

	public GskillsStateManager()
	{
		currentRunningState = GskillsRunningStateEnum.PRE_INIT;
		currentUnit = UnitConstants.US_UNIT;
		currentTimersType = TimersDisplayStatusEnum.CURRENT;
		currentSaveType = null;
		this.currentView = ViewConstants.HOME_VIEW;
		// -1 means the vehicle line has not been read yet.
		vehicleLine = -1;
	}

	public static GskillsStateManager getInstance()
	{
		return stateManager;
	}

	// current application running state
	public int getCurrentRunningState()
	{
		return currentRunningState;
	}

	public void setCurrentRunningState(int runningState)
	{
		this.currentRunningState = runningState;
	}

	// current unit
	public int getCurrentUnit()
	{
		return currentUnit;
	}

	public void setCurrentUnit(int newUnit)
	{
		// Setting the same unit again does nothing, so no range recalculation or view notification
		// happens.
		if (currentUnit != newUnit)
		{
			currentUnit = newUnit;
			CommonDataModel.setValueRange();
			// Notified after the ranges are recomputed, passing the view that is current at this
			// moment.
			GskillsViewController.getInstance().notifyUnitChanged(this.currentView);
		}
	}

	// current timers display type
	public TimersDisplayStatusEnum getTimersType()
	{
		return currentTimersType;
	}

	public void setTimersType(TimersDisplayStatusEnum currentTimersType)
	{
		this.currentTimersType = currentTimersType;
	}

	public TimersDisplayStatusEnum getCurrentSaveType()
	{
		return currentSaveType;
	}

	public void setCurrentSaveType(TimersDisplayStatusEnum currentSaveType)
	{
		this.currentSaveType = currentSaveType;
	}

	public int getCurrentView()
	{
		return currentView;
	}

	public void setCurrentView(int currentView)
	{
		this.currentView = currentView;
	}

	public int getVehLineEnum()
	{
		// If getVehLine itself returns -1, the next call polls again.
		if (vehicleLine == -1)
		{
			SensorDataPollingMachine sensorDataPollingMachine = new SensorDataPollingMachine();
			vehicleLine = sensorDataPollingMachine.getVehLine();
		}
		return vehicleLine;
	}

	public boolean isVehicleAutomatic()
	{
		// Only the one brand name, compared case-insensitively, returns false; every other brand
		// counts as automatic.
		if (ResKeyPropertiesFactory.getBrandName().equalsIgnoreCase("Viper"))
			return false;
		return true;
	}

}
