/*
 * Serves a timer view five readings, each read from one fixed integer key in the inherited
 * attribute-to-data map. The superclass constructor calls initializeAttributeToListenTo to seed
 * keys 4, 8, 16, 22 and 28 with default data. registerListenerForAttributes later swaps in fetched
 * data, and each update overwrites its own key. Until then the getters show the defaults.
 */
package com.valmelia.gskills.model;

import com.valmelia.gskills.util.CommonUtils;
import com.valmelia.sdp.common.impl.AqPerformanceSRTData;

import java.util.Timer;

import kona.logger.Log;
import kona.performancesrt.PerformanceSRTData;

import net.sf.microlog.core.Logger;

/* *Listens to Best timer attributes for Metric.
 * Enables back-end to update Best timer view for Metric.
 */
class BestTimerMetricModelPerformanceSRTListenerImpl extends CommonTimerModelImpl {
	private Logger logger  = Log.createLogger(this.getClass().getName());
	public BestTimerMetricModelPerformanceSRTListenerImpl(Timer bestViewUpdateTimer, CommonUtils commonUtils) {
		super(bestViewUpdateTimer, commonUtils);
	}

	/**
	 * Runs inside the superclass constructor, before this class's own fields such as logger are
	 * assigned, so it may touch only the inherited map. Every key a getter reads must be seeded
	 * here, because the getters dereference the map entry directly.
	 */
	protected void initializeAttributeToListenTo(){
		performanceSRTAttributesToValue.put(4,
				AqPerformanceSRTData.getDefaultPerformanceSRTData(4));
		performanceSRTAttributesToValue.put(8,
				AqPerformanceSRTData.getDefaultPerformanceSRTData(8));
  
		performanceSRTAttributesToValue.put(16,
				AqPerformanceSRTData.getDefaultPerformanceSRTData(16));
 
		performanceSRTAttributesToValue.put(22,
				AqPerformanceSRTData.getDefaultPerformanceSRTData(22));
		
		performanceSRTAttributesToValue.put(28,
				AqPerformanceSRTData.getDefaultPerformanceSRTData(28));

	}  

	/**
	 * Time values use the pattern #0.0 in the US locale, so a stored 12.34 shows as "12.3" and 0
	 * shows as "0.0".
	 */
	public String getZeroToSixtyValue() {
		return decimalFormat.format(((PerformanceSRTData)performanceSRTAttributesToValue.
				get(Integer.valueOf(4))).getDoubleValue());
	}

	public String getEighthEValue() {
		return decimalFormat.format(((PerformanceSRTData)performanceSRTAttributesToValue.
				get(Integer.valueOf(8))).getDoubleValue());
	}

	public String getEighthMphValue() {
		return Integer.toString(((PerformanceSRTData)performanceSRTAttributesToValue.
				get(Integer.valueOf(16))).getIntValue());
	}

	public String getQuarterEtValue() {
		return decimalFormat.format(((PerformanceSRTData)performanceSRTAttributesToValue.
				get(Integer.valueOf(22))).getDoubleValue());
	}

	public String getQuarterMphValue() {
		return Integer.toString(((PerformanceSRTData)performanceSRTAttributesToValue.
				get(Integer.valueOf(28))).getIntValue());
	}

	public String getBrakeDistValue() {
		return "--";
	}

	public String getBrakeSpeedValue() {
		return "--";
	}
}
