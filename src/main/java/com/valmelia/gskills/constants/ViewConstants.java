package com.valmelia.gskills.constants;

/**
 * This holds the identifiers of the views shown on press of the corresponding buttons.
 */

public class ViewConstants
{
	public final static int HOME_VIEW = 0;
	public final static int TIMERS_VIEW = 1;
	public final static int GFORCE_VIEW = 2;
	public final static int GAUGESONE_VIEW = 3;
	public final static int GAUGESTWO_VIEW = 4;
	public final static int ENGINE_VIEW = 5;

	/**
	 * The value 6 is not assigned to any view.
	 */
	public final static int OPTIONS_VIEW = 7;

	/**
	 * US views come first, then metric views in the same best, last, current order. Each metric id
	 * is its US id plus 3, for example TIMERS_VIEW_BEST_M 11 = 8 + 3.
	 */
	public final static int TIMERS_VIEW_BEST_US = 8;
	public final static int TIMERS_VIEW_LAST_US = 9;
	public final static int TIMERS_VIEW_CURRENT_US = 10;
	public final static int TIMERS_VIEW_BEST_M = 11;
	public final static int TIMERS_VIEW_LAST_M = 12;
	public final static int TIMERS_VIEW_CURRENT_M = 13;
}
