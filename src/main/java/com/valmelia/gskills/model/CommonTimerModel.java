package com.valmelia.gskills.model;

/* *Interface providing abstraction for all the timers
 */
public interface CommonTimerModel {

	/**
	 * Implementations return display text, or "--" for fields a timer does not show.
	 */
	String getZeroToSixtyValue();

	String getEighthEValue();

	String getEighthMphValue();

	String getQuarterEtValue();

	String getQuarterMphValue();

	String getBrakeDistValue();

	String getBrakeSpeedValue();
}
