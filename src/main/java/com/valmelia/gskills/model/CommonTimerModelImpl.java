package com.valmelia.gskills.model;

import com.valmelia.aqcommon.factory.FactoryOfFactories;
import com.valmelia.gskills.util.CommonUtils;
import com.valmelia.gskills.view.common.GskillsViewDataListener;
import com.valmelia.sdp.common.impl.AqPerformanceSRTData;
import com.valmelia.sdp.interfaces.AqPerformanceSRTManager;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import kona.logger.Log;
import kona.performancesrt.PerformanceException;
import kona.performancesrt.PerformanceSRTData;
import kona.performancesrt.PerformanceSRTListener;
import kona.performancesrt.PerformanceSRTManager;

import net.sf.microlog.core.Logger;

/** 
 * CommonTimerModelImpl. 
 * Listens to the Performance SRT layer and notifies the timer views on updates. 
 */
abstract class CommonTimerModelImpl implements GskillsDataModel, PerformanceSRTListener, CommonTimerModel {
	private Logger logger  = Log.createLogger(this.getClass().getName());
	/**
	 * Coalesces notifications. The flag is set when a task is scheduled and cleared when it runs,
	 * so at most one view update is pending at a time.
	 */
	private boolean isUpdateScheduled = false;
	private GskillsViewDataListener timerView;
	//holds the attributes along with the values
	protected Map performanceSRTAttributesToValue = new HashMap();
	//DecimalFormat for displaying value of time
	protected DecimalFormat decimalFormat= new DecimalFormat("#0.0", new DecimalFormatSymbols(Locale.US));

	/**
	 * Tasks on a java.util.Timer run on its single background thread, so the view callbacks below
	 * run there too.
	 */
	Timer viewUpdateTimer;
	protected CommonUtils commonUtils;
	private GskillsViewDataListener delayListenerRegistrationListener;
	/**
	 * Set when a received value lies below the display limit. It is cleared only after the
	 * valid-values listener has been notified.
	 */
	private boolean isValidValue;
	/**
	 * Must put the attribute keys into performanceSRTAttributesToValue. It runs inside the
	 * constructor, before the subclass's own field initializers, so it cannot rely on them.
	 */
	protected abstract void initializeAttributeToListenTo();

	/**
	 * Calls the parameterized constructor without CommonUtils to set the timer. 
	 * @param viewUpdateTimer 
	 */ 
	public CommonTimerModelImpl(Timer viewUpdateTimer) {
		this(viewUpdateTimer, null);
	}

	/**
	 * Receive the timer and set the timer to update.
	 * Receives commonUtils and inject. 
	 * @param viewUpdateTimer
	 * @param commonUtils 
	 */
	public CommonTimerModelImpl(Timer viewUpdateTimer, CommonUtils commonUtils) {
		this.commonUtils = commonUtils;
		this.viewUpdateTimer = viewUpdateTimer;
		// The fields are assigned first so the hook can already use commonUtils and the timer.
		initializeAttributeToListenTo();
	}

	/**
	 * Registers performance SRT atributes to respective data for the particular attribute.
	 * Also fetches the value for the first time to display before any change.
	 */
	public boolean registerListenerForAttributes() {
		try {
			AqPerformanceSRTManager performanceSRTManager = 
				FactoryOfFactories.getSDPClientFactory().
				getAqPerformanceSRTManager();
			// Only values of existing keys are replaced during the loop. That is no structural
			// change, so iterating the key set stays valid.
			for (Iterator performanceSRTAttributeSet = performanceSRTAttributesToValue.keySet()
					.iterator(); performanceSRTAttributeSet.hasNext();){
				int performanceSRTAttribute =  (Integer)performanceSRTAttributeSet.next();
				// The current value is fetched before registering, so the first view update shows
				// data instead of nothing.
				performanceSRTAttributesToValue.put(performanceSRTAttribute,
						performanceSRTManager.
						getPerformanceData(performanceSRTAttribute));
				performanceSRTManager.
				registerPerformanceSRTListener(performanceSRTAttribute, this);
			}
			//After initialized values for all the attributes. Notify the views
			notifyListeners(this, false);
			return true;
		} catch (PerformanceException e) {
			logger.error("failed to register listener "  + e);
			// Attributes registered before the failure stay registered.
			return false;
		} catch (Exception e) {
			logger.error("failed to register listener "  + e);
			return false;
		}
	}

	/* 
	 * Unregister the PerformanceSRT listener. 
	 */
	public void unregisterListenerForAttributes() {
		try {
			PerformanceSRTManager performanceSRTManager= PerformanceSRTManager.getInstance();
			for (Iterator performanceSRTAttributeSet = performanceSRTAttributesToValue.keySet().iterator(); 
			performanceSRTAttributeSet.hasNext();){
				int performanceSRTAttribute =  (Integer)performanceSRTAttributeSet.next();
				// One listener is removed per attribute key. The first exception ends the loop and
				// is only logged.
				performanceSRTManager.removePerformanceSRTListener(performanceSRTAttribute);
			}
			logger.debug("unregistered listener");
		} catch (Exception e) {
			logger.error("failed to unregister " + e);
		}
	}

	/* 
	 * Set the listener - Timer View to be notified on Data change. 
	 */
	public void setListener(GskillsViewDataListener viewListener) {
		this.timerView = viewListener;
		//notify the view with the current data
		notifyListeners(this, false);
	}

	/* 
	 * Removes the Timer view reference from the listener.
	 */
	public void removeViewListener(){
		this.timerView  = null;
	}

	/* 
	 * Set the listener that is notified only after a valid value was received.
	 */
	public void setListenerForValidValuesOnly(GskillsViewDataListener viewListener) {
		delayListenerRegistrationListener = viewListener;
	}

	/* 
	 * Removes the listener for valid values. 
	 */
	public void removeListenerForValidValuesOnly(){
		delayListenerRegistrationListener = null;
	}

	/*
	 * Receives update from SDP Layer on Performance data received
	 */
	public void onPerformanceDataUpdate(PerformanceSRTData performanceSRTData) {
		if (logger.isDebugEnabled()) {
			// Data type 0 carries an int value. Any other type is read as a double.
			if ( performanceSRTData.getDataType() ==  0) {
				logger.debug("received "+
						PerformanceSRTAttributesEnum.getName(performanceSRTData.getAttribute())
						+ " " + performanceSRTData.getIntValue());
				
			} else {
				logger.debug("received "+
						PerformanceSRTAttributesEnum.getName(performanceSRTData.getAttribute())
						+ " " + performanceSRTData.getDoubleValue());
			}
		}
		int performanceSRTAttribute = performanceSRTData.getAttribute();
		// The key set is fixed by initializeAttributeToListenTo. Unknown attributes are logged and
		// never added.
		if (performanceSRTAttributesToValue.containsKey(performanceSRTAttribute)) {
			if(performanceSRTData.getDataType() ==  0){
				int  timerValue= performanceSRTData.getIntValue();
				performanceSRTAttributesToValue.put(performanceSRTAttribute, 
						AqPerformanceSRTData.createAqPerformanceSRTData(performanceSRTAttribute, timerValue));
				// Only value till 253(0xFD)represents 0.0 to 25.3 s of time
				if (timerValue < Integer.parseInt("FD",16)) {
					isValidValue =true;
				}
			}else{
				double timerValue = performanceSRTData.getDoubleValue();
				performanceSRTAttributesToValue.put(performanceSRTAttribute, 
						AqPerformanceSRTData.createAqPerformanceSRTData(performanceSRTAttribute, timerValue));
				// Same limit as the int branch, expressed in seconds.
				if(timerValue < 25.3) {
					isValidValue = true;
				}
			}
			// While a task is pending, this call is dropped together with its saveToRMS flag. The
			// pending task keeps the flag it was created with.
			notifyListeners(this, true);
		} else {
			logger.error("Not a valid PerformanceSRTAttributes " +
					performanceSRTData.getAttribute());
		}
	}

	protected String convertYardtoFeet(String brakeDist) {
		// Example: "5" gives "15". A non-integer string throws NumberFormatException.
		int yardValue = Integer.parseInt(brakeDist);
		yardValue = yardValue * 3;
		return String.valueOf(yardValue);
	}

	/**
	 * 
	 * @param gskillsDataModel
	 * @param saveToRMS
	 * Schedule a timer with 0.1 seconds (100ms) update delay
	 * Update is done only if not already scheduled and pending.
	 */
	private void notifyListeners(GskillsDataModel gskillsDataModel, boolean saveToRMS) {
		if(!isUpdateScheduled){
			isUpdateScheduled = true;
			viewUpdateTimer.schedule(new NotifyViewListenersAndSaveToRMS(gskillsDataModel, saveToRMS),
					100);
		}
	}

	/**
	 * Gets executed at specified delay time and calls the view to update.
	 */
	private class NotifyViewListenersAndSaveToRMS extends TimerTask {
		GskillsDataModel timerModelListenerImpl;
		boolean saveToRMS;
		public NotifyViewListenersAndSaveToRMS(GskillsDataModel timerModelListenerImpl, boolean saveToRMS) {
			this.timerModelListenerImpl = timerModelListenerImpl;
			this.saveToRMS = saveToRMS;
		}

		/*
		 * The method gets invoked after the set delay past and notifies view of data change.
		 */
		public void run() {
			// Cleared before the callbacks run, so data arriving during them schedules a fresh
			// task.
			isUpdateScheduled = false;
			if(timerView != null) {
				timerView.onNotifyDataChange(timerModelListenerImpl);
			}
			// The flag is cleared only when this listener exists. Without one, it stays set until
			// a listener is added and notified.
			if(delayListenerRegistrationListener != null && isValidValue) {
				delayListenerRegistrationListener.onNotifyDataChange(timerModelListenerImpl);
				isValidValue =false;
			}
			if(saveToRMS) {
				saveTimeValueToRMS();
			}
		}
	}

	/**
	 * No-op by default. It is called after every scheduled update that carries saveToRMS.
	 */
	public void saveTimeValueToRMS() {
	}

};
