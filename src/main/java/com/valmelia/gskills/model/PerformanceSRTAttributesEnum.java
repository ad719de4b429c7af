/*
 * Describes the performance SRT timer attributes and maps integer PIDs to attribute-name strings.
 * Fourteen constants come in US and metric pairs that share label ids 100 to 106 but differ in
 * attribute name and page-title resource name. A static map, filled once when the class loads,
 * groups PIDs into current, last and best timer sets. getName reads that map, and the constructor
 * never touches it.
 */
package com.valmelia.gskills.model;

import java.util.HashMap;
import java.util.Map;

/**
 * This class holds the performance SRT timer attributes (label id, attribute
 * name and page title resource name) and maps PIDs to their attribute names.
 */
public class PerformanceSRTAttributesEnum {
	
	/**
	 * Label id, shared by each US constant and its metric counterpart (both 60 mph constants use
	 * 100). It is also the value hashCode returns.
	 */
	private int timerLabelInt;	
	private String timerAttributeName;
	private String timerPageTitle;
	/**
	 * @param label label id, also used as hash code
	 * @param stringValue attribute name
	 * @param timerPageTitle page title resource name
	 */
	public PerformanceSRTAttributesEnum(int label, String stringValue, String timerPageTitle) {
		super();
		timerLabelInt = label;		
		timerAttributeName = stringValue;
		this.timerPageTitle = timerPageTitle;
	}
	
	/**
	 * US constants, labels 100 to 106 in this order: 60 mph time, eighth-mile time, eighth-mile
	 * speed, quarter-mile time, quarter-mile speed, brake distance, brake speed.
	 */
	public static final PerformanceSRTAttributesEnum SRT_60MPHTM_US = new PerformanceSRTAttributesEnum(100, "SRT_60MPHTM_US", "timer_title_sixtyET");
	public static final PerformanceSRTAttributesEnum SRT_EIGHTHTM_US = new PerformanceSRTAttributesEnum(101, "SRT_EIGHTHTM_US", "timer_title_eighthET");
	public static final PerformanceSRTAttributesEnum SRT_ETHSPD_US = new PerformanceSRTAttributesEnum(102,"SRT_ETHSPD_US", "timer_title_eighthMph");
	public static final PerformanceSRTAttributesEnum SRT_QUARTERTM_US = new PerformanceSRTAttributesEnum(103, "SRT_QUARTERTM_US", "timer_title_quarterET");
	public static final PerformanceSRTAttributesEnum SRT_QRTSPD_US = new PerformanceSRTAttributesEnum(104, "SRT_QRTSPD_US", "timer_title_quarterMph");
	public static final PerformanceSRTAttributesEnum SRT_BRKDIST_US = new PerformanceSRTAttributesEnum(105, "SRT_BRKDIST_US", "timer_title_BrakeDis");
	public static final PerformanceSRTAttributesEnum SRT_BRKSPD_US = new PerformanceSRTAttributesEnum(106, "SRT_BRKSPD_US", "timer_title_BrakeSpeed");
	
	/**
	 * Metric constants reuse the US label ids in the same order. Only the attribute name and the
	 * _M-suffixed page-title resource name differ.
	 */
	public static final PerformanceSRTAttributesEnum SRT_60MPHTM_M = new PerformanceSRTAttributesEnum(100, "SRT_60MPHTM_M", "timer_title_sixtyET_M");
	public static final PerformanceSRTAttributesEnum SRT_EIGHTHTM_M = new PerformanceSRTAttributesEnum(101, "SRT_EIGHTHTM_M", "timer_title_eighthET_M");
	public static final PerformanceSRTAttributesEnum SRT_ETHSPD_M = new PerformanceSRTAttributesEnum(102, "SRT_ETHSPD_M", "timer_title_eighthMph_M");
	public static final PerformanceSRTAttributesEnum SRT_QUARTERTM_M = new PerformanceSRTAttributesEnum(103, "SRT_QUARTERTM_M", "timer_title_quarterET_M");
	public static final PerformanceSRTAttributesEnum SRT_QRTSPD_M = new PerformanceSRTAttributesEnum(104, "SRT_QRTSPD_M", "timer_title_quarterMph_M");
	public static final PerformanceSRTAttributesEnum SRT_BRKDIST_M = new PerformanceSRTAttributesEnum(105, "SRT_BRKDIST_M", "timer_title_BrakeDis_M");
	public static final PerformanceSRTAttributesEnum SRT_BRKSPD_M = new PerformanceSRTAttributesEnum(106, "SRT_BRKSPD_M", "timer_title_BrakeSpeed_M");
	
	
	/**
	 * Raw map with Integer keys, produced by autoboxing in the put calls, and String values.
	 * Static fields initialize in textual order, so the constants above already exist when the
	 * static block below fills the map.
	 */
	private static Map PerformanceSRTAttributesToNamesMap = new HashMap();
	
	static {
		// ATTRIBUTES DEFINITION BEGIN
		
		// This set of PIDs is used by CurrentTimerModel
		// ---------------------------------------------
		PerformanceSRTAttributesToNamesMap.put(1, "SRT_60MPHTM_C_US");
		PerformanceSRTAttributesToNamesMap.put(7, "SRT_EIGHTHTM_C_US");
		PerformanceSRTAttributesToNamesMap.put(19, "SRT_QUARTERTM_C_US");
		PerformanceSRTAttributesToNamesMap.put(13, "SRT_ETHSPDC_US");
		PerformanceSRTAttributesToNamesMap.put(25, "SRT_QRTSPDC_US");
		PerformanceSRTAttributesToNamesMap.put(35, "SRT_BRKDISTC_US");
		PerformanceSRTAttributesToNamesMap.put(39, "SRT_BRKSPDC_US");
		
		// Metric current-timer PIDs. Each is one below its US partner for the 60 mph and
		// eighth/quarter times and speeds (0 pairs with 1, 18 with 19).
		PerformanceSRTAttributesToNamesMap.put(0, "SRT_60MPHTMC_Metric");
		PerformanceSRTAttributesToNamesMap.put(6, "SRT_EIGHTHTMC_Metric");
		PerformanceSRTAttributesToNamesMap.put(18, "SRT_QUARTERTMC");
		PerformanceSRTAttributesToNamesMap.put(12, "SRT_ETHSPDC_M");
		PerformanceSRTAttributesToNamesMap.put(24, "SRT_QRTSPDC_M");
		PerformanceSRTAttributesToNamesMap.put(30, "SRT_BRKDISTC_M");
		PerformanceSRTAttributesToNamesMap.put(36, "SRT_BRKSPDC_M");
		
		// This set of PIDs is used by LastTimerModel
		// ---------------------------------------------
		PerformanceSRTAttributesToNamesMap.put(3, "SRT_60MPHTM_L_US");
		// The US last-timer PIDs 3, 11, 15, 21, 27, 33 and 40 are the same keys
		// LastTimerUSModelPerformanceSRTListenerImpl registers and reads.
		PerformanceSRTAttributesToNamesMap.put(11, "SRT_EIGHTHTM_L_US");
		PerformanceSRTAttributesToNamesMap.put(15, "SRT_ETHSPDL_US");
		PerformanceSRTAttributesToNamesMap.put(21, "SRT_QUARTERTM_L_US");
		PerformanceSRTAttributesToNamesMap.put(27, "SRT_QRTSPDL_US");
		PerformanceSRTAttributesToNamesMap.put(33, "SRT_BRKDISTL_US");
		PerformanceSRTAttributesToNamesMap.put(40, "SRT_BRKSPDL_US");
		
		// The metric last-timer PIDs 2, 10, 14, 20, 26, 31 and 37 are the same keys
		// LastTimerMetricModelPerformanceSRTListenerImpl registers and reads.
		PerformanceSRTAttributesToNamesMap.put(2, "SRT_60MPHTML");
		PerformanceSRTAttributesToNamesMap.put(10, "SRT_EIGHTHTML");
		PerformanceSRTAttributesToNamesMap.put(14, "SRT_ETHSPDL_M");
		PerformanceSRTAttributesToNamesMap.put(20, "SRT_QUARTERTML");
		PerformanceSRTAttributesToNamesMap.put(26, "SRT_QRTSPDL_M");
		PerformanceSRTAttributesToNamesMap.put(31, "SRT_BRKDISTL_M");
		PerformanceSRTAttributesToNamesMap.put(37, "SRT_BRKSPDL_M");
		
		// This set of PIDs is used by BestTimerModel
		// ---------------------------------------------
		PerformanceSRTAttributesToNamesMap.put(5, "SRT_60MPHTM_B_US");
		PerformanceSRTAttributesToNamesMap.put(9, "SRT_EIGHTHTM_B_US");
		PerformanceSRTAttributesToNamesMap.put(17, "SRT_ETHSPDB_US");
		PerformanceSRTAttributesToNamesMap.put(23, "SRT_QUARTERTM_B_US");
		PerformanceSRTAttributesToNamesMap.put(29, "SRT_QRTSPDB_US");
		PerformanceSRTAttributesToNamesMap.put(34, "SRT_BRKDISTB_US");
		PerformanceSRTAttributesToNamesMap.put(41, "SRT_BRKSPDB_US");
		
		// The metric best-timer group has five entries, PIDs 4, 8, 16, 22 and 28, so getName
		// returns null for any other PID here.
		PerformanceSRTAttributesToNamesMap.put(4, "SRT_60MPHTMB");
		PerformanceSRTAttributesToNamesMap.put(8, "SRT_EIGHTHTMB");
		PerformanceSRTAttributesToNamesMap.put(16, "SRT_ETHSPDB_M");
		PerformanceSRTAttributesToNamesMap.put(22, "SRT_QUARTERTMB");
		PerformanceSRTAttributesToNamesMap.put(28, "SRT_QRTSPDB_M");

	}
	
	private int getIntegerValue() {
		return timerLabelInt;
	}
	
	
	/**
	 * Returns the label id, so a US constant and its metric counterpart hash alike. For example,
	 * SRT_BRKSPD_US and SRT_BRKSPD_M both hash to 106.
	 */
	@Override
	public int hashCode() {
		return getIntegerValue();
	}

	/**
	 * @return the page title resource name of this timer attribute.
	 */
	
	public String getTimerPageTitle(){
		return timerPageTitle;
	}
	
	/**
	 * @param pid PID from the map
	 * @return The attribute name associated to a specific pid, or null if unknown. 
	 */
	public static String getName(int pid){		
		// Autoboxes pid to an Integer for the HashMap lookup. The cast cannot fail because only
		// strings are stored. For example, getName(3) gives SRT_60MPHTM_L_US, while an unmapped
		// PID such as 42 gives null.
		return (String) PerformanceSRTAttributesToNamesMap.get(pid);

	}
	
	
}
