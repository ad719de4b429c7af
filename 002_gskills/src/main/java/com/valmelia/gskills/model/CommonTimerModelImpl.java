/*
 * Abstract base for timer models that mirrors a set of performance attributes into a map and
 * pushes changes to views. The constructor has the subclass fill the map keys.
 * registerListenerForAttributes then seeds each key with its current value and subscribes to it,
 * and onPerformanceDataUpdate stores each incoming value and raises a validity flag. Every change
 * goes through notifyListeners, which keeps at most one timer task pending, 100 ms out. That task
 * notifies the main view, notifies the valid-only view when the flag is set, and optionally calls
 * saveTimeValueToRMS.
 */
package com.valmelia.gskills.model;

import com.valmelia.aqcommon.factory.FactoryOfFactories;
import com.valmelia.gskills.util.CommonUtils;
import com.valmelia.gskills.view.common.GskillsViewDataListener;
import com.valmelia.sdp.common.impl.AqPerformanceSRTData;
import com.valmelia.sdp.interfaces.AqPerformanceSRTManager;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import kona.logger.Log;
import kona.performancesrt.PerformanceException;
import kona.performancesrt.PerformanceSRTData;
import kona.performancesrt.PerformanceSRTListener;
import kona.performancesrt.PerformanceSRTManager;

import net.sf.microlog.core.Logger;

abstract class CommonTimerModelImpl implements GskillsDataModel, PerformanceSRTListener, CommonTimerModel {

	private Logger logger = Log.createLogger(getClass().getName());
	/**
	 * True from the moment a task is scheduled until that task starts running; while it is true,
	 * further notifications are merged into the pending task.
	 */
	private boolean isUpdateScheduled = false;
	private GskillsViewDataListener timerView;
	/**
	 * Keys are boxed attribute ids and define what gets registered, unregistered and accepted;
	 * values hold the latest data for each attribute.
	 */
	protected Map performanceSRTAttributesToValue = new HashMap();
	/**
	 * Formats with one decimal place and at least one integer digit, e.g. 7 becomes "7.0" and
	 * 12.34 becomes "12.3".
	 */
	protected DecimalFormat decimalFormat = new DecimalFormat("#0.0");
	Timer viewUpdateTimer;
	protected CommonUtils commonUtils;
	private GskillsViewDataListener delayListenerRegistrationListener;
	/**
	 * Set by a value under its threshold; cleared only after the valid-only listener has been
	 * notified, so it can stay set across several updates.
	 */
	private boolean isValidValue;

	/**
	 * Intialize the Performance SRT attributes to listen to.
	 */
	protected abstract void initializeAttributeToListenTo();

	/**
	 * @return zeroToSixtyValue
	 */
	public abstract String getZeroToSixtyValue();

	/**
	 * @return eighthEValue
	 */
	public abstract String getEighthEValue();

	/**
	 * @return eighthMphValue
	 */
	public abstract String getEighthMphValue();

	/**
	 * @return quarterEtValue
	 */
	public abstract String getQuarterEtValue();

	/**
	 * @return quarterMphValue
	 */
	public abstract String getQuarterMphValue();

	/**
	 * @return brakeDistValue
	 */
	public abstract String getBrakeDistValue();

	/**
	 * @return brakeSpeedValue
	 */
	public abstract String getBrakeSpeedValue();

	/**
	 * Intialize the view update timer and the attributes to listen to list.
	 *
	 * @param viewUpdateTimer
	 */
	public CommonTimerModelImpl(Timer viewUpdateTimer) {
		// Delegates with no CommonUtils, so commonUtils stays null for models built this way.
		this(viewUpdateTimer, null);
	}

    public CommonTimerModelImpl(Timer viewUpdateTimer,CommonUtils commonUtils) {
    	this.commonUtils = commonUtils;
        this.viewUpdateTimer = viewUpdateTimer;
    	// Runs the subclass override before that subclass's own field initializers; the map keys
    	// must be filled here, since registration iterates them.
    	initializeAttributeToListenTo();
    }

	public boolean registerListenerForAttributes() {
		try {
			AqPerformanceSRTManager performanceSRTManager = FactoryOfFactories.getSDPClientFactory().getAqPerformanceSRTManager();
			// Replacing the value of an existing key does not change the key set, so the put
			// inside the loop does not disturb this iteration.
			for (Iterator performanceSRTAttributeSet = performanceSRTAttributesToValue.keySet().iterator(); performanceSRTAttributeSet.hasNext();) {
				int performanceSRTAttribute = ((Integer) performanceSRTAttributeSet.next()).intValue();
				performanceSRTAttributesToValue.put(performanceSRTAttribute, performanceSRTManager.getPerformanceData(performanceSRTAttribute));
				performanceSRTManager.registerPerformanceSRTListener(performanceSRTAttribute, this);
			}
			// Passes false so that the initial seeding refreshes the view without saving.
			notifyListeners(this, false);
			return true;
		} catch (PerformanceException e) {
			logger.error("failed to register listener " + e);
			e.printStackTrace();
			// Attributes registered before the failure stay subscribed; the caller only sees
			// false.
			return false;
		} catch (Exception e) {
			logger.error("failed to register listener " + e);
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * Used to unregister for the performance SRT service.
	 */
	public void unregisterListenerForAttributes() {
		try {
		PerformanceSRTManager performanceSRTManager = PerformanceSRTManager.getInstance();
		for (Iterator performanceSRTAttributeSet = performanceSRTAttributesToValue.keySet().iterator(); performanceSRTAttributeSet.hasNext();) {
			int performanceSRTAttribute = ((Integer) performanceSRTAttributeSet.next()).intValue();
			performanceSRTManager.removePerformanceSRTListener(performanceSRTAttribute);
		}
		logger.debug("unregistered listener");
		}catch (Exception e){
			logger.error("failed to unregister "+e);
			e.printStackTrace();
		}

	}

	public void setListener(GskillsViewDataListener viewListener) {
		timerView = viewListener;
		// Gives a newly attached view a refresh within about 100 ms, unless a task is already
		// pending.
		notifyListeners(this, false);
	}

	public void removeViewListener() {
		timerView = null;
	}

	/**
	 * The view which requires the delay listener registration will be added to this listener.
	 *
	 * @param viewListener
	 */
	public void setListenerForValidValuesOnly(GskillsViewDataListener viewListener) {
		delayListenerRegistrationListener = viewListener;
	}

	/**
	 * This method will remove the delay listener registration for the view.
	 *
	 */
	public void removeListenerForValidValuesOnly() {
		delayListenerRegistrationListener = null;
	}



	/**
	 * Every Performance SRTData update will call this method This method will
	 * notifyListeners timerModelListenerImpl
	 */
	public void onPerformanceDataUpdate(PerformanceSRTData performanceSRTData) {
		double timerValue;
		if (logger.isDebugEnabled()) {
			// Data type 0 is read as an int; any other type is read as a double.
			if (performanceSRTData.getDataType() == 0){
				logger.debug("received " + PerformanceSRTAttributesEnum.getName(performanceSRTData.getAttribute()) + " " +
						performanceSRTData.getIntValue());
			}else {
				logger.debug("received " + PerformanceSRTAttributesEnum.getName(performanceSRTData.getAttribute()) + " " +
						performanceSRTData.getDoubleValue());
			}
		}
		int performanceSRTAttribute = performanceSRTData.getAttribute();
		if (performanceSRTAttributesToValue.containsKey(performanceSRTAttribute)) {
			if (performanceSRTData.getDataType() == 0) {
				timerValue = performanceSRTData.getIntValue();
				performanceSRTAttributesToValue.put(performanceSRTAttribute, AqPerformanceSRTData.createAqPerformanceSRTData(
						performanceSRTAttribute, (int) timerValue));
				// values below 0xFD count as valid timer values
				if (timerValue < Integer.parseInt("FD", 16)) {
					isValidValue = true;
				}
			} else {
				timerValue = performanceSRTData.getDoubleValue();
				performanceSRTAttributesToValue.put(performanceSRTAttribute, AqPerformanceSRTData.createAqPerformanceSRTData(
						performanceSRTAttribute, (double) timerValue));
				// For example, 12.7 sets the flag, while 25.3 and above leave it as it was.
				if (timerValue < 25.3){
					isValidValue = true;
				}
			}

			// Passes true so that the pending task also saves, unless an earlier non-saving task
			// is already queued.
			notifyListeners(this,true);
		} else {
			logger.error("Not a valid PerformanceSRTAttributes " + performanceSRTData.getAttribute());
		}
	}

	/**
	 * Multiplies an integer string by 3, e.g. "40" gives "120"; non-numeric input throws
	 * NumberFormatException.
	 */
	protected String convertYardtoFeet(String brakeDist){
		int yardValue = Integer.parseInt(brakeDist);
		yardValue = yardValue*3;
		return String.valueOf(yardValue);
	}

	/**
	 * Notify the listeners on value changes
	 * @param gskillsDataModel
	 */
	private void notifyListeners(GskillsDataModel gskillsDataModel,boolean saveToRMS) {
		if (!this.isUpdateScheduled) {
			this.isUpdateScheduled = true;
			// Runs once on the shared timer's thread after 100 ms; a burst of updates in that
			// window produces one notification.
			viewUpdateTimer.schedule(new NotifyViewListenersAndSaveToRMS(gskillsDataModel, saveToRMS), 100);
		}
	}

	/**
	 * The class will save the timer values to RMS and the notifyListeners the
	 * listener i.e View.
	 */
	private class NotifyViewListenersAndSaveToRMS extends TimerTask {

		GskillsDataModel timerModelListenerImpl;
		boolean saveToRMS;

		public NotifyViewListenersAndSaveToRMS(GskillsDataModel timerModelListenerImpl, boolean saveToRMS) {
			this.timerModelListenerImpl = timerModelListenerImpl;
			this.saveToRMS = saveToRMS;
		}

		public void run() {
			// The flag is cleared first, so updates that arrive while listeners run schedule a
			// fresh task instead of being lost.
			isUpdateScheduled = false;
			if (timerView != null){
				timerView.onNotifyDataChange(timerModelListenerImpl);
			}

			if (delayListenerRegistrationListener != null && isValidValue) {
				delayListenerRegistrationListener.onNotifyDataChange(timerModelListenerImpl);
				// Consumed here, so the valid-only view hears about each flagged change at most
				// once.
				isValidValue = false;
			}
			if (saveToRMS) {
				saveTimeValueToRMS();
			}

		}
	}

	/**
	 * Save the valid timer values to RMS
	 */
	public void saveTimeValueToRMS() {}

}
