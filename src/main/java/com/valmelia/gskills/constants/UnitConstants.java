package com.valmelia.gskills.constants;

/**
 * This holds unit type as 0 if US Unit, 1 if Metric Unit. 
 *
 */
public class UnitConstants
{
	/**
	 * SRTTimerManager passes these same values, 0 and 1, as the model index.
	 */
	public final static int US_UNIT = 0;
	public final static int METRIC_UNIT = 1;
}
