package com.valmelia.gskills.model;

import com.valmelia.sdp.common.impl.AqPerformanceSRTData;

import java.util.Timer;

import kona.logger.Log;
import kona.performancesrt.PerformanceSRTData;

import net.sf.microlog.core.Logger;

/**
 * This class acts as the model behind the LastTimerView. 
 * It serves as the vehicle for data transfer between the ViewController 
 * and hides the dataModel behind it. I is called by view controller to indicate
 * that they are interested in receiving SRTData from the model. It then receives notifications
 * and update its SRTData that will be used by the LastTimerViewController to update the LastTimerView.  
 */
//TODO: Remove magic numbers.
class LastTimerUSModelPerformanceSRTListenerImpl extends CommonTimerModelImpl {

	private Logger logger = Log.createLogger(this.getClass().getName());
	
	public LastTimerUSModelPerformanceSRTListenerImpl(Timer lastViewUpdateTimer) {
		super(lastViewUpdateTimer);		
	}

	@Override
	public String getZeroToSixtyValue() {
		// The US getters read the last-run US PIDs 3, 11, 15, 21, 27, 33 and 40; each must be
		// seeded by initializeAttributeToListenTo or the call throws NullPointerException.
		return decimalFormat.format(((PerformanceSRTData) performanceSRTAttributesToValue.get(Integer.valueOf(3))).getDoubleValue());
	}

	@Override
	public String getEighthEValue() {
		return decimalFormat.format(((PerformanceSRTData) performanceSRTAttributesToValue.get(Integer.valueOf(11))).getDoubleValue());
	}

	@Override
	public String getEighthMphValue() {
		return Integer.toString(((PerformanceSRTData) performanceSRTAttributesToValue.get(Integer.valueOf(15))).getIntValue());		
	}

	@Override
	public String getQuarterEtValue() {
		return decimalFormat.format(((PerformanceSRTData) performanceSRTAttributesToValue.get(Integer.valueOf(21))).getDoubleValue());
	}

	@Override
	public String getQuarterMphValue() {
		return Integer.toString(((PerformanceSRTData) performanceSRTAttributesToValue.get(Integer.valueOf(27))).getIntValue());
	}

	@Override
	public String getBrakeDistValue() {
		// Only the US brake distance passes its integer string through convertYardtoFeet before
		// display.
		return convertYardtoFeet(Integer.toString(((PerformanceSRTData) performanceSRTAttributesToValue.get(Integer.valueOf(33))).getIntValue()));
	}

	@Override
	public String getBrakeSpeedValue() {
		// PID 40 is the last-run US brake speed; 39 belongs to the current timer set.
		return Integer.toString(((PerformanceSRTData) performanceSRTAttributesToValue.get(Integer.valueOf(40))).getIntValue());
	}

	
	// Keys are the last-run US PIDs (see PerformanceSRTAttributesEnum names map).
	@Override
	protected void initializeAttributeToListenTo() {
		// Seeds a default entry for each PID the getters read, so adding a getter means adding its
		// key here too.
		performanceSRTAttributesToValue.put(3, AqPerformanceSRTData.getDefaultPerformanceSRTData(3));
		performanceSRTAttributesToValue.put(11, AqPerformanceSRTData.getDefaultPerformanceSRTData(11));
		performanceSRTAttributesToValue.put(15, AqPerformanceSRTData.getDefaultPerformanceSRTData(15));
		performanceSRTAttributesToValue.put(21, AqPerformanceSRTData.getDefaultPerformanceSRTData(21));
		performanceSRTAttributesToValue.put(27, AqPerformanceSRTData.getDefaultPerformanceSRTData(27));
		performanceSRTAttributesToValue.put(33, AqPerformanceSRTData.getDefaultPerformanceSRTData(33));
		performanceSRTAttributesToValue.put(40, AqPerformanceSRTData.getDefaultPerformanceSRTData(40));
	}

}
