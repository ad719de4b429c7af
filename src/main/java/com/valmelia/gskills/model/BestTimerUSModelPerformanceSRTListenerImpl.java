/*
 * Works like the metric best-timer model but on keys 5, 9, 17, 23 and 29. The superclass
 * constructor seeds them with defaults, and registration and each update refresh them. The getters
 * read them back as text: time getters use the one-decimal format, and speed getters print the
 * integer value.
 */
package com.valmelia.gskills.model;

import com.valmelia.gskills.util.CommonUtils;
import com.valmelia.sdp.common.impl.AqPerformanceSRTData;

import java.util.Timer;

import kona.logger.Log;
import kona.performancesrt.PerformanceSRTData;

import net.sf.microlog.core.Logger;

/* *Listens to Best timer attributes for US.
 * Enables back-end to update Best timer view for US.
 */
class BestTimerUSModelPerformanceSRTListenerImpl extends CommonTimerModelImpl{
	private Logger logger  = Log.createLogger(this.getClass().getName());
	public BestTimerUSModelPerformanceSRTListenerImpl(Timer bestViewUpdateTimer, CommonUtils commonUtils) {
		super(bestViewUpdateTimer, commonUtils);
	}

	/**
	 * Called from the superclass constructor before logger below is assigned. These keys are the
	 * set that registerListenerForAttributes fetches and listens on. They are also the only
	 * attributes onPerformanceDataUpdate accepts; any other attribute is logged and dropped.
	 */
	protected void initializeAttributeToListenTo(){
		performanceSRTAttributesToValue.put(5,
				AqPerformanceSRTData.getDefaultPerformanceSRTData(5));
		performanceSRTAttributesToValue.put(9,
				AqPerformanceSRTData.getDefaultPerformanceSRTData(9));
  
		performanceSRTAttributesToValue.put(17,
				AqPerformanceSRTData.getDefaultPerformanceSRTData(17));
 
		performanceSRTAttributesToValue.put(23,
				AqPerformanceSRTData.getDefaultPerformanceSRTData(23));
		
		performanceSRTAttributesToValue.put(29,
				AqPerformanceSRTData.getDefaultPerformanceSRTData(29));

	}

	public String getZeroToSixtyValue() {
		return decimalFormat.format(((PerformanceSRTData)performanceSRTAttributesToValue.
				get(Integer.valueOf(5))).getDoubleValue());
	}

	public String getEighthEValue() {
		return decimalFormat.format(((PerformanceSRTData)performanceSRTAttributesToValue.
				get(Integer.valueOf(9))).getDoubleValue());
	}

	public String getEighthMphValue() {
		return Integer.toString(((PerformanceSRTData)performanceSRTAttributesToValue.
				get(Integer.valueOf(17))).getIntValue());
	}

	public String getQuarterEtValue() {
		return decimalFormat.format(((PerformanceSRTData)performanceSRTAttributesToValue.
				get(Integer.valueOf(23))).getDoubleValue());
	}

	public String getQuarterMphValue() {
		// Speeds are read with getIntValue and printed without formatting, so a stored 97 shows as
		// "97".
		return Integer.toString(((PerformanceSRTData)performanceSRTAttributesToValue.
				get(Integer.valueOf(29))).getIntValue());
	}

	/**
	 * No brake attribute is seeded in this model, so this getter logs an error on each call and
	 * returns the fixed "--".
	 */
	public String getBrakeDistValue() {
		logger.error("unimplemented method");
		return "--";
	}

	public String getBrakeSpeedValue() {
		logger.error("unimplemented method");
		return "--";
	}
}
