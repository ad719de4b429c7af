package com.evdaro.chrysler.common.gui.keyboard;

/**
 * Keyboard modes. Modes are typical modes.
 *
 */
public class CVPKeyboardMode
{
	/** Flag that is set when Keyboard is in QWERTY MODE */
	public static final int QWERTY_MODE = 0;
	
	/** Flag that is set when Keyboard is in NUMBER_SYMBOL MODE */
	public static final int NUMBER_SYMBOL_MODE = 1;
	
	/** Flag that is set when Keyboard is in NUMBER_SYMBOL_MORE MODE */
	public static final int NUMBER_SYMBOL_MORE_MODE = 2;
	
	/** Flag that is set when Keyboard is in T9 MODE */
	public static final int T9_MODE = 3;
	
	/** Flag that is set when Keyboard is in ABC MODE */
	public static final int ABC_MODE = 4;
	
	/** Flag that is set when Keyboard is in AOU MODE */
	public static final int AOU_MODE = 5;
	
	/**
	 * These defaults never apply, because the only constructor overwrites both fields.
	 */
	private boolean isUppercase = true;
	
	/** Indicates the current mode of keyboard */
	private int mode = QWERTY_MODE;
	
	public CVPKeyboardMode(boolean bUpper, int set)
	{
		isUppercase = bUpper;
		mode = set;
	}
	
	/**
	 * There is no range check, so any int is stored. A value without a case in getSetForMode makes
	 * that method throw later.
	 */
	public void setSet(int set)
	{
		mode = set;
	}
	
	public int getSet()
	{
		return mode;
	}
	
	public boolean isUppercase()
	{
		return isUppercase;
	}
	
	public void setIsUppercase(boolean upper)
	{
		isUppercase = upper;
	}
	
	/**
	 * Switches between Upper and Lower case mode
	 */
	public void toggleCase()
	{
		// In NUMBER_SYMBOL_MODE this flips between the symbols and more-symbols pages rather than
		// letter case.
		isUppercase = !isUppercase;
	}
	
	@Override
	public String toString()
	{
		return "set = " + mode + "; isUppercase: " + isUppercase;
	}
}
