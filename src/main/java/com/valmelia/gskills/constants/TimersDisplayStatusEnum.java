package com.valmelia.gskills.constants;

/**
 * This holds the enum values with the text names to be displayed on the Timer
 * format. 'Best','Current','Last' with the font colour.
 * 
 */
public final class TimersDisplayStatusEnum
{

	/** The type_int. */
	private int type_int;

	/** The display name. */
	private String displayName;

	/** The color. */
	private int color;

	/**
	 * This constructor is used for enumeration type to specify the enumeration
	 * integer values and string Display Names that corresponds to the selected
	 * mode.
	 * 
	 * @param type_int
	 *            holds the mode setting integer value
	 * @param displayName
	 *            stores the mode display name.
	 */
	public TimersDisplayStatusEnum(final int type_int, final String displayName, final int color)
	{
		// The constructor is public. equals is not overridden, so two instances compare equal only
		// when they are the same object.
		this.type_int = type_int;
		this.color = color;
		this.displayName = displayName;
	}

	/**
	 * BEST is 0, LAST is 1 and CURRENT is 2. These numbers are unrelated to the ViewConstants
	 * timer view ids.
	 */
	public static final TimersDisplayStatusEnum BEST = new TimersDisplayStatusEnum(
			0, "Best",
			ColorConstants.TIMERS_RED);
	public static final TimersDisplayStatusEnum LAST = new TimersDisplayStatusEnum(
			1, "Last",
			ColorConstants.TIMERS_YELLOW);
	public static final TimersDisplayStatusEnum CURRENT = new TimersDisplayStatusEnum(
			2, "Current",
			ColorConstants.TIMERS_GREEN);

	/**
	 * To get the serial number of the selected item
	 * 
	 * @return serial number
	 */
	public int getIntegerValue()
	{
		return this.type_int;
	}

	/**
	 * To return the display strings
	 * 
	 * @return the display name
	 */
	public String getTitleName()
	{
		return this.displayName;
	}

	/**
	 * To return the font colour for 'Best' in RED colour , 'Current' in GREEN
	 * colour, 'Last' in YELLOW colour.
	 * 
	 * @return the font colour
	 */
	public int getFontColor()
	{
		return this.color;
	}

	/**
	 * Returns the integer value as the hash code.
	 * 
	 * @return the hash code.
	 */
	@Override
	public int hashCode()
	{
		return getIntegerValue();
	}

}
