package com.valmelia.gskills.model;

import com.valmelia.gskills.constants.TimersDisplayStatusEnum;
import com.valmelia.gskills.model.sensordata.CommonSensorModel;
import com.valmelia.gskills.model.sensordata.SensorDataModel;
import com.valmelia.gskills.util.CommonUtils;
import com.valmelia.gskills.view.common.GskillsViewDataListener;

import java.util.Timer;

/**
 * This class is used to encapsulate the creation of the dataModel. 
 * Each viewModel call is slightly different since each view has its own specific data to retrieved
 * So a singleton instance of subscriber factory is created to take care of that for the viewControllers.
 */

public class GskillsDataModelFactory {

	
	/**
	 * Built once when the class loads and shared through getSensorDataModel, independent of the
	 * factory instance.
	 */
	private final static CommonSensorModel sensorDataModel = new SensorDataModel();
	private GskillsDataModel currentUSTimerModel;
	private GskillsDataModel lastUSTimerModel;
	private GskillsDataModel bestUSTimerModel;
	
	private GskillsDataModel currentMetricTimerModel;
	private GskillsDataModel lastMetricTimerModel;
	private GskillsDataModel bestMetricTimerModel;
	
	/**
	 * Holds the single factory; the timer models below live as long as this instance does.
	 */
	private static GskillsDataModelFactory gskillsDataModelFactoryInstance = null;
	
	/**
	 * Get the singleton instance to this dataModel factory.
	 * @return GskillsDataModelFactory instance
	 */
	public static GskillsDataModelFactory getInstance(){
		// The factory is created on the first call and every later call returns that same object.
		if (gskillsDataModelFactoryInstance == null) {
			gskillsDataModelFactoryInstance = new GskillsDataModelFactory();
		}
		return gskillsDataModelFactoryInstance;
	}
	
	/**
	 * This method creates the current US timer model on first call.
	 *
	 * @return GskillsDataModel the currentTimerModelInstance. 
	 */
	public GskillsDataModel initializeCurrentTimerUSModel(Timer currentViewUpdateTimer) {
		// The timer is used only when the model is first created; later calls ignore the timer
		// passed in and return the existing model.
		if(currentUSTimerModel == null) {
			currentUSTimerModel = new CurrentTimerUSModelListener(currentViewUpdateTimer);
		}
		return currentUSTimerModel;
	}
	
	
	
	/**
	 * This method creates the last US timer model on first call.
	 * @return GskillsDataModel the lastTimerModelInstance. 
	 */
	public GskillsDataModel initializeLastTimerUSModel(Timer lastViewUpdateTimer) {
		if(lastUSTimerModel == null) {
			lastUSTimerModel = new LastTimerUSModelPerformanceSRTListenerImpl(lastViewUpdateTimer);
		}
		return lastUSTimerModel;
	}
	
	/**
	 * This method creates the best US timer model on first call.
	 * @return GskillsDataModel the bestTimerModelInstance. 
	 */
	public GskillsDataModel initializeBestTimerUSModel(Timer bestViewUpdateTimer, CommonUtils commonUtils) {
		// The timer and commonUtils are taken only on the first call, as with the other
		// initializers.
		if(bestUSTimerModel == null) {
			bestUSTimerModel = new BestTimerUSModelPerformanceSRTListenerImpl(bestViewUpdateTimer,commonUtils);
		}
		return bestUSTimerModel;
	}
	
	/**
	 * This method creates the current Metric timer model on first call.
	 * @return GskillsDataModel the currentTimerModelInstance. 
	 */
	public GskillsDataModel initializeCurrentTimerMetricModel(Timer currentViewUpdateTimer) {
		if(currentMetricTimerModel == null) {
			currentMetricTimerModel = new CurrentTimerMetricModelListener(currentViewUpdateTimer);
		}
		return currentMetricTimerModel;
	}
	
	/**
	 * This method creates the last Metric timer model on first call.
	 * @return GskillsDataModel the lastTimerModelInstance. 
	 */
	public GskillsDataModel initializeLastTimerMetricModel(Timer lastViewUpdateTimer) {
		if(lastMetricTimerModel == null) {
			lastMetricTimerModel = new LastTimerMetricModelPerformanceSRTListenerImpl(lastViewUpdateTimer);
		}
		return lastMetricTimerModel;
	}
	
	/**
	 * This method creates the best Metric timer model on first call.
	 * @return GskillsDataModel the bestTimerModelInstance. 
	 */
	public GskillsDataModel initializeBestTimerMetricModel(Timer bestViewUpdateTimer, CommonUtils commonUtils) {
		if(bestMetricTimerModel == null) {
			bestMetricTimerModel = new BestTimerMetricModelPerformanceSRTListenerImpl(bestViewUpdateTimer,commonUtils);
		}
		return bestMetricTimerModel;
	}
	
	
	/**
	 * This method is getter for the shared SensorDataModel instance.
	 * @return CommonSensorModel instance.
	 */
	public static CommonSensorModel getSensorDataModel() {
		return sensorDataModel;
	}
	
	
	/**
	 * This method returns the timer model for the given unit (0 = US, 1 = Metric)
	 * and timer type.
	 * @return the matching GskillsDataModel, or null if none matches
	 */
	public GskillsDataModel getTimerModelListener(int measurementUnitsEnum, TimersDisplayStatusEnum timersDisplayStatusEnum) {
		// Unit 0 selects the US models and 1 the Metric ones. Any other unit or status returns
		// null, as does a model whose initialize method has not yet run.
		if (measurementUnitsEnum == 0) {
			if(timersDisplayStatusEnum == TimersDisplayStatusEnum.CURRENT)
				return currentUSTimerModel;
			else if (timersDisplayStatusEnum == TimersDisplayStatusEnum.LAST) {
				return lastUSTimerModel;
			} 
			else if (timersDisplayStatusEnum == TimersDisplayStatusEnum.BEST) {
				return bestUSTimerModel;
			}
		} else if (measurementUnitsEnum == 1) {
			if(timersDisplayStatusEnum == TimersDisplayStatusEnum.CURRENT)
				return currentMetricTimerModel;
			else if (timersDisplayStatusEnum == TimersDisplayStatusEnum.LAST) {
				return lastMetricTimerModel;
			} 
			else if (timersDisplayStatusEnum == TimersDisplayStatusEnum.BEST) {
				return bestMetricTimerModel;
			}
		}
		return null;
	}
	
	/**
	 * Creates the listener that delays registering the last US timer model.
	 * @return GskillsViewDataListener the DelayedLastUSTimerRegisterListener.
	 */
	public GskillsViewDataListener getDelayedLastUSTimerRegisterListener(GskillsDataModel currentTimerModel, GskillsDataModel lastTimerModel) {

		// A new listener is built on every call and is not kept by the factory.
		return new DelayedLastUSTimerRegisterListener(currentTimerModel, lastTimerModel);
	}
}
