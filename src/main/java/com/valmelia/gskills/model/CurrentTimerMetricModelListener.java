/*
 * Serves the current-timer view seven readings, each from one fixed key of the inherited attribute
 * map: times on 0, 6 and 18, speeds on 12 and 24, brake distance on 30 and brake speed on 36. It
 * uses the constructor without CommonUtils, so the inherited commonUtils stays null. The
 * superclass constructor seeds the keys and registration replaces them with fetched data. Each
 * update rewrites its key, and updates that arrive close together are folded into one view refresh
 * 100 ms later.
 */
package com.valmelia.gskills.model;

import com.valmelia.sdp.common.impl.AqPerformanceSRTData;

import java.util.Timer;

import kona.logger.Log;
import kona.performancesrt.PerformanceSRTData;

import net.sf.microlog.core.Logger;

/* *Listens to Current timer attributes for Metric.
 * Enables back-end to update Current timer view for Metric.
 */
class CurrentTimerMetricModelListener extends CommonTimerModelImpl{
	private Logger logger  = Log.createLogger(this.getClass().getName());
	public CurrentTimerMetricModelListener(Timer currentViewUpdateTimer) {
		super(currentViewUpdateTimer);
	}
	/**
	 * A stored 5.67 displays as "5.7".
	 */
	public String getZeroToSixtyValue() {
		return decimalFormat.format(((PerformanceSRTData)performanceSRTAttributesToValue.
				get(Integer.valueOf(0))).getDoubleValue());
	}

	public String getEighthEValue() {
		return decimalFormat.format(((PerformanceSRTData)performanceSRTAttributesToValue.
				get(Integer.valueOf(6))).getDoubleValue());
	}
	public String getEighthMphValue() {
		return Integer.toString(((PerformanceSRTData)performanceSRTAttributesToValue.
				get(Integer.valueOf(12))).getIntValue());
	}
	public String getQuarterEtValue() {
		return decimalFormat.format(((PerformanceSRTData)performanceSRTAttributesToValue.
				get(Integer.valueOf(18))).getDoubleValue());
	}
	public String getQuarterMphValue() {
		return Integer.toString(((PerformanceSRTData)performanceSRTAttributesToValue.
				get(Integer.valueOf(24))).getIntValue());
	}
	/**
	 * Brake distance is printed as the raw integer with no unit conversion, unlike the US current
	 * model, which multiplies by three.
	 */
	public String getBrakeDistValue() {
		return Integer.toString(((PerformanceSRTData)performanceSRTAttributesToValue.
				get(Integer.valueOf(30))).getIntValue());
	}

	public String getBrakeSpeedValue() {
		return Integer.toString(((PerformanceSRTData)performanceSRTAttributesToValue.
				get(Integer.valueOf(36))).getIntValue());
	}
	/**
	 * Runs from the superclass constructor. A key left out here makes its getter dereference a
	 * null map entry.
	 */
	protected void initializeAttributeToListenTo(){
		performanceSRTAttributesToValue.put(0,
				AqPerformanceSRTData.getDefaultPerformanceSRTData(0));
		performanceSRTAttributesToValue.put(6,
				AqPerformanceSRTData.getDefaultPerformanceSRTData(6));
  
		performanceSRTAttributesToValue.put(12,
				AqPerformanceSRTData.getDefaultPerformanceSRTData(12));
 
		performanceSRTAttributesToValue.put(18,
				AqPerformanceSRTData.getDefaultPerformanceSRTData(18));
		
		performanceSRTAttributesToValue.put(24,
				AqPerformanceSRTData.getDefaultPerformanceSRTData(24));

		performanceSRTAttributesToValue.put(30,
				AqPerformanceSRTData.getDefaultPerformanceSRTData(30));

		performanceSRTAttributesToValue.put(36,
				AqPerformanceSRTData.getDefaultPerformanceSRTData(36));
	}
}
