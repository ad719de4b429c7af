/*
 * Serves the US current-timer view from keys 1, 7 and 19 (times), 13 and 25 (speeds), 35 (brake
 * distance) and 39 (brake speed) of the inherited attribute map. Like the metric current model, it
 * passes no CommonUtils, seeds defaults from the superclass constructor, and relies on
 * registration and updates to refresh the map. Only the brake distance is converted before
 * display.
 */
package com.valmelia.gskills.model;

import com.valmelia.sdp.common.impl.AqPerformanceSRTData;

import java.util.Timer;

import kona.logger.Log;
import kona.performancesrt.PerformanceSRTData;

import net.sf.microlog.core.Logger;

/* *Listens to Current timer attributes for US.
 * Enables back-end to update Current timer view for US.
 */
class CurrentTimerUSModelListener extends CommonTimerModelImpl{
	private Logger logger  = Log.createLogger(this.getClass().getName());
	public CurrentTimerUSModelListener(Timer currentViewUpdateTimer) {
		super(currentViewUpdateTimer);
	}
	public String getZeroToSixtyValue() {
		
		return decimalFormat.format(((PerformanceSRTData)performanceSRTAttributesToValue.
				get(Integer.valueOf(1))).getDoubleValue());
	}
	public String getEighthEValue() {
		return  decimalFormat.format(((PerformanceSRTData)performanceSRTAttributesToValue.
				get(Integer.valueOf(7))).getDoubleValue());
	}
	public String getEighthMphValue() {
		return Integer.toString(((PerformanceSRTData)performanceSRTAttributesToValue.
				get(Integer.valueOf(13))).getIntValue());
	}
	public String getQuarterEtValue() {
		return decimalFormat.format(((PerformanceSRTData)performanceSRTAttributesToValue.
				get(Integer.valueOf(19))).getDoubleValue());
	}
	public String getQuarterMphValue() {
		return Integer.toString(((PerformanceSRTData)performanceSRTAttributesToValue.
				get(Integer.valueOf(25))).getIntValue());
	}
	/**
	 * Round-trips through text: the stored int becomes a string, and convertYardtoFeet parses it
	 * back and multiplies by three, so a stored 40 shows as "120".
	 */
	public String getBrakeDistValue() {
		return convertYardtoFeet(Integer.toString(((PerformanceSRTData)performanceSRTAttributesToValue.
				get(Integer.valueOf(35))).getIntValue()));

	}

	public String getBrakeSpeedValue() {
		return Integer.toString(((PerformanceSRTData)performanceSRTAttributesToValue.
				get(Integer.valueOf(39))).getIntValue());
	}
	
	/**
	 * These keys are the only attributes this model fetches, listens to and accepts updates for.
	 * Changing a getter's key means changing it here too.
	 */
	protected  void initializeAttributeToListenTo(){
		performanceSRTAttributesToValue.put(1,
				AqPerformanceSRTData.getDefaultPerformanceSRTData(1));
		performanceSRTAttributesToValue.put(7,
				AqPerformanceSRTData.getDefaultPerformanceSRTData(7));
  
		performanceSRTAttributesToValue.put(13,
				AqPerformanceSRTData.getDefaultPerformanceSRTData(13));
 
		performanceSRTAttributesToValue.put(19,
				AqPerformanceSRTData.getDefaultPerformanceSRTData(19));
		
		performanceSRTAttributesToValue.put(25,
				AqPerformanceSRTData.getDefaultPerformanceSRTData(25));

		performanceSRTAttributesToValue.put(35,
				AqPerformanceSRTData.getDefaultPerformanceSRTData(35));

		performanceSRTAttributesToValue.put(39,
				AqPerformanceSRTData.getDefaultPerformanceSRTData(39));
	}
}
