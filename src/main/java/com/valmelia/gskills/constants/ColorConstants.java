package com.valmelia.gskills.constants;

/**
 * Contains all the predefined colors used throughout the GSkills application.
 *
 */
public class ColorConstants
{
	/**
	 * Values are 24-bit RGB as 0xRRGGBB with no alpha byte. For example, 0x117705 is red 0x11,
	 * green 0x77 and blue 0x05.
	 */
	public static final int RED_COLOR = 0xff0000;	//Red
	public static final int YELLOW_COLOR = 0xffff00;	//Yellow
	public static final int GREEN_COLOR = 0x00ff00;	//green
	public static final int BLACK_COLOR = 0x000000; //black
	public static final int WHITE_COLOR = 0xffffff; //white
	public static final int ENGINE_YELLOW = 0xe1b759; //Engine Screen - Yellow
	public static final int GAUGES_GRAY = 0x7f7f7f; //Gauge Screens - Gray
	public static final int GFORCE_GRAY = 0x4a4a4a; //G-Force UI - Gray
	public static final int GFORCE_WHITE = 0xe1e1e1; //G-Force UI - White
	public static final int GFORCE_RED = 0xe10000; //G-Force UI - Red
	/**
	 * Same value as GFORCE_RED, but separate, so changing one leaves the other unchanged.
	 */
	public static final int TIMERS_RED = 0xe10000; //Timers UI - Red
	public static final int TIMERS_GREEN = 0x117705; //Timers UI - Green
	public static final int TIMERS_YELLOW = 0xee9009; //Timers UI - Yellow
	public static final int LEGAL_GREEN = 0x39b54b; //LEGAL UI - Green
}
