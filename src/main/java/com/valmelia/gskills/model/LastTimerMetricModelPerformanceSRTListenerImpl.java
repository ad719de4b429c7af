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
class LastTimerMetricModelPerformanceSRTListenerImpl extends CommonTimerModelImpl {

	private Logger logger = Log.createLogger(this.getClass().getName());
	
	public LastTimerMetricModelPerformanceSRTListenerImpl(Timer lastViewUpdateTimer) {
		super(lastViewUpdateTimer);	
	}

	@Override
	public String getZeroToSixtyValue() {
		// Each getter reads a key put by initializeAttributeToListenTo; a key missing from the map
		// gives null and the call throws NullPointerException.
		return decimalFormat.format(((PerformanceSRTData) performanceSRTAttributesToValue.get(Integer.valueOf(2))).getDoubleValue());
	}

	@Override
	public String getEighthEValue() {
		return decimalFormat.format(((PerformanceSRTData) performanceSRTAttributesToValue.get(Integer.valueOf(10))).getDoubleValue());
	}

	@Override
	public String getEighthMphValue() {
		// Speeds are shown as whole numbers through getIntValue, while times go through
		// decimalFormat.
		return Integer.toString(((PerformanceSRTData) performanceSRTAttributesToValue.get(Integer.valueOf(14))).getIntValue());
	}

	@Override
	public String getQuarterEtValue() {
		return decimalFormat.format(((PerformanceSRTData) performanceSRTAttributesToValue.get(Integer.valueOf(20))).getDoubleValue());
	}

	@Override
	public String getQuarterMphValue() {
		return Integer.toString(((PerformanceSRTData) performanceSRTAttributesToValue.get(Integer.valueOf(26))).getIntValue());
	}

	@Override
	public String getBrakeDistValue() {
		// The Metric brake distance is shown as the raw integer, unlike the US model, which
		// converts it.
		return Integer.toString(((PerformanceSRTData) performanceSRTAttributesToValue.get(Integer.valueOf(31))).getIntValue());
	}

	@Override
	public String getBrakeSpeedValue() {
		return Integer.toString(((PerformanceSRTData) performanceSRTAttributesToValue.get(Integer.valueOf(37))).getIntValue());
	}


	// Keys are the last-run metric PIDs (see PerformanceSRTAttributesEnum names map).
	@Override
	protected void initializeAttributeToListenTo() {
		// Every key a getter reads must be seeded here with a default entry, and these PIDs must
		// stay in step with the getters above.
		performanceSRTAttributesToValue.put(2, AqPerformanceSRTData.getDefaultPerformanceSRTData(2));
		performanceSRTAttributesToValue.put(10, AqPerformanceSRTData.getDefaultPerformanceSRTData(10));
		performanceSRTAttributesToValue.put(14, AqPerformanceSRTData.getDefaultPerformanceSRTData(14));
		performanceSRTAttributesToValue.put(20, AqPerformanceSRTData.getDefaultPerformanceSRTData(20));
		performanceSRTAttributesToValue.put(26, AqPerformanceSRTData.getDefaultPerformanceSRTData(26));
		performanceSRTAttributesToValue.put(31, AqPerformanceSRTData.getDefaultPerformanceSRTData(31));
		performanceSRTAttributesToValue.put(37, AqPerformanceSRTData.getDefaultPerformanceSRTData(37));
	}


}
