package com.evdaro.chrysler.common.gui.keyboard;

/**
 * Key layouts for keyboard modes
 * 
 *
 */
public class CVPKeyboardLayouts
{
	/**
	 * Instance of CVPKeyboardLayouts class
	 */
	private static CVPKeyboardLayouts mInstance = new CVPKeyboardLayouts();
	
	/**
	 * Returns CVPKeyboar Layouts instance
	 * 
	 * @return CVPKeyboardLayouts
	 */
	public static CVPKeyboardLayouts getInstance()
	{
		// There is a single instance, made when the class loads. The tables are static, so any
		// instance would see the same arrays.
		return mInstance;
	}
	
	//button labels
	public static String btnLabelQwertyMode = "QW";
	/**
	 * These labels are copied into the tables below when the class loads. Reassigning a label
	 * later changes no table entry.
	 */
	public static String btnLabelNumberSymbolsMode = "&1";
	public static String btnLabelMoreNumberSymbolsMode = "Mo";
	public static String btnLabelBackNumberSymbolsMode = "BK";
	public static String btnLabelT9Mode = "T9";
	public static String btnLabelDelete = "del";
	public static String btnLabelShift = "SH";
	public static String btnLabelSpace = "space";
	public static String btnLabelOK = "OK";
	public static String btnLabelSmiley = ":-)";
	public static String btnLabelWink = ";-P";
	public static String btnLabelLOL = ":-D";
	public static String btnLabelPrev = "Pr";
	public static String btnLabelNext = "Nx";
	public static String emptyButton = "";
	
	//labels for alphabet mode
	public static String btnLabelABCMode = "AB";
	/**
	 * Table entries wrap labels in markers: $ around most control labels, # around space, and &
	 * around multi-character text such as .com and the emoticons. For example, "$" +
	 * btnLabelDelete + "$" gives "$del$". A changed label keeps its markers.
	 */
	public static String btnLabelABCPressedMode = "PAB";
	
	//labels for AOU mode
	public static String btnLabelAOUMode = "AU";
	public static String btnLabelAOUPressedMode = "PAU";
	
	/**
	 * Row lengths differ by table. The QWERTY, ABC and AOU tables and NUMBERS_SYMBOLS_SET have
	 * rows of 10, 10, 10 and 6. NUMBERS_SYMBOLS_MORE_SET has rows of 10, 10 and 9. T9_SET has four
	 * rows of 5.
	 */
	public static String btnLabelNumberSymbolsPressedMode = "P&1";
	public static String btnLabelShiftPressedMode = "PSH";
	public static String btnDotCom = ".com";
	
	/** Array for T9 Mode */
	public static String[][] T9_SET = new String[][]{
		{ "#", "1", "2", "3", "$" + btnLabelDelete + "$"},
		{ "*", "4", "5", "6", "$" + btnLabelOK + "$"},
		{ "/", "7", "8", "9", "."},
		{ "$" + btnLabelNumberSymbolsMode + "$", "$" + btnLabelQwertyMode + "$", "0", "$" + btnLabelPrev + "$", "$" + btnLabelNext + "$"}
	};
	
	/** Array for Numbers_Symbol Mode */
	public static String[][] NUMBERS_SYMBOLS_SET = new String[][]{
		{ "7", "8", "9", "+", "-", "*", "/", "(", ")", "="},
		{ "4", "5", "6", "\"", "'", "&", "$", "%", "#", "@"},
		{ "1", "2", "3", ",", ".", "?", "!", ";", ":", "_"},
		{ "0", "#" + btnLabelSpace + "#", "$" + btnLabelABCMode + "$", "$" + btnLabelAOUMode + "$", 
			"$" + btnLabelNumberSymbolsPressedMode + "$", "$" + btnLabelOK + "$"}
	};
	
	/** Array for Numbers_Symbol_More Mode */
	public static String[][] NUMBERS_SYMBOLS_MORE_SET = new String[][]{
		{ "`", "~", "$", "%", "^", "_" , "<", ">", "\\", "$" + btnLabelDelete + "$"},
		{ "$" + btnLabelBackNumberSymbolsMode + "$", "{", "}", "[", "]" , "|", 
			"&" + btnLabelSmiley + "&", "&" + btnLabelWink + "&", "&" + btnLabelLOL + "&", "$" + btnLabelOK + "$"},
		{ emptyButton, "$" + btnLabelQwertyMode + "$", "$" + btnLabelT9Mode + "$", emptyButton, "#" + btnLabelSpace + "#", 
			emptyButton, "$"+btnLabelPrev+"$", "$"+btnLabelNext+"$", emptyButton}
	};
	
	/** Array for QWERTY Mode - lower case */
	private static String[][] lowerQwertyKeys = new String[][]{
		{ "q", "w", "e", "r", "t", "y", "u", "i", "o", "p"},
		{ "a", "s", "d", "f", "g", "h", "j", "k", "l", "@"},
		{ "$" + btnLabelShift + "$", "z", "x", "c", "v", "b", "n", "m", ".", "&" + btnDotCom + "&"},
		{ "$" + btnLabelQwertyMode + "$", "#" + btnLabelSpace + "#", "$" + btnLabelABCPressedMode + "$", "$" + btnLabelAOUMode + "$", 
			"$" + btnLabelNumberSymbolsMode + "$", "$" + btnLabelOK + "$"},
	};
	
	/** Array for QWERTY Mode - upper case */
	private static String[][] upperQwertyKeys = new String[][]{
		{ "Q", "W", "E", "R", "T", "Y", "U", "I", "O", "P"},
		{ "A", "S", "D", "F", "G", "H", "J", "K", "L", "@"},
		{ "$" + btnLabelShiftPressedMode + "$", "Z", "X", "C", "V", "B", "N", "M", ".", "&" + btnDotCom + "&"},
		{ "$" + btnLabelQwertyMode + "$", "#" + btnLabelSpace + "#", "$" + btnLabelABCPressedMode + "$", "$" + btnLabelAOUMode + "$", 
			"$" + btnLabelNumberSymbolsMode + "$", "$" + btnLabelOK + "$"},
	};
	
	
	/** Array for ABC Mode - upper case */
	private static String[][] upperABCKeys = new String[][]{
		{ "A", "B", "C", "D", "E", "F", "G", "H", "I", "J"},
		{ "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T"},
		{ "$" + btnLabelShiftPressedMode + "$", "U" ,"V", "W", "X", "Y", "Z", ".", "@", "&" + btnDotCom + "&"},
		{ "$" + btnLabelQwertyMode + "$", "#" + btnLabelSpace + "#", "$" + btnLabelABCPressedMode + "$", 
			"$" + btnLabelAOUMode + "$", "$" + btnLabelNumberSymbolsMode + "$","$" + btnLabelOK + "$"},
	};
	
	/** Array for ABC Mode - Lower case */
	private static String[][] lowerABCKeys = new String[][]{
		{ "a", "b", "c", "d", "e", "f", "g", "h", "i", "j"},
		{ "k", "l", "m" ,"n", "o", "p", "q", "r", "s", "t"},
		{ "$" + btnLabelShift + "$", "u", "v", "w", "x", "y", "z", ".", "@", "&" + btnDotCom + "&"},
		{ "$" + btnLabelQwertyMode + "$", "#" + btnLabelSpace + "#", "$" + btnLabelABCPressedMode + "$", 
			"$" + btnLabelAOUMode + "$", "$" + btnLabelNumberSymbolsMode + "$", "$" + btnLabelOK + "$"},
	};
	
	/** Array for AOU Mode - upper case */
	private static String[][] upperAOUKeys = new String[][]{
		{ "\u00C0", "\u00C1", "\u00C2", "\u00C4", "\u00C3", "\u00C5", "\u00C8", "\u00C9", "\u00CA", "\u00CB"},
		{ "\u00CC", "\u00CD", "\u00CE", "\u00CF", "\u00C7", "\u00C6", "\u00D1", "\u00D2", "\u00D3", "\u00D4"},
		{ "$" + btnLabelShiftPressedMode + "$", "\u00D9", "\u00DA", "\u00DB", "\u00DC", "\u00DD", "\u00DF", "\u00D6", "\u00D5", "\u00D8"},
		{ "$" + emptyButton + "$", "#" + btnLabelSpace + "#", "$" + btnLabelABCMode + "$", "$" + btnLabelAOUPressedMode + "$", 
			"$" + btnLabelNumberSymbolsMode + "$", "$" + btnLabelOK + "$"},
	};
	
	/** Array for AOU Mode - lower case */
	private static String[][] lowerAOUKeys = new String[][]{
		{ "\u00E0", "\u00E1", "\u00E2", "\u00E4", "\u00E3", "\u00E5", "\u00E8", "\u00E9", "\u00EA", "\u00EB"},
		{ "\u00EC", "\u00ED", "\u00EE", "\u00EF", "\u00E7", "\u00E6", "\u00F1", "\u00F2", "\u00F3", "\u00F4"},
		{ "$" + btnLabelShift + "$", "\u00F9", "\u00FA", "\u00FB", "\u00FC", "\u00FD", "\u00DF", "\u00F6", "\u00F5", "\u00F8"},
		{ "$" + emptyButton + "$", "#" + btnLabelSpace + "#", "$" + btnLabelABCMode + "$", "$" + btnLabelAOUPressedMode + "$", 
			"$" + btnLabelNumberSymbolsMode + "$", "$" + btnLabelOK + "$"},
	};
	
	/**
	 * Returns upper case Qwerty keys
	 * 
	 * @return String[][] - upper case Qwerty keys
	 */
	public String[][] getUpperQwertyKeys(){
		// This returns the shared array itself, not a copy. Any change made through it shows in
		// every later call.
		return upperQwertyKeys;
	}
	
	/**
	 * Returns lower case Qwerty keys
	 * 
	 * @return String[][] - lower case Qwerty keys
	 */
	public String[][] getLowerQwertyKeys(){
		return lowerQwertyKeys;
	}
	
	/**
	 * Returns number symbol keys
	 * 
	 * @return String[][] - number symbol keys
	 */
	public String[][] getNumberSymbols(){
		return NUMBERS_SYMBOLS_SET;
	}
	
	/**
	 * Returns number symbol More keys
	 * 
	 * @return String[][] - number symbol More keys
	 */
	public String[][] getNumberSymbolsMore(){
		return NUMBERS_SYMBOLS_MORE_SET;
	}
	
	/**
	 * Returns number T9 keys
	 * 
	 * @return String[][] - number T9 keys
	 */
	public String[][] getT9(){
		return T9_SET;
	}
	
	
	/**
	 * Returns upper case ABC keys
	 * 
	 * @return String[][] - upper case ABC keys
	 */
	public String[][] getUpperABCKeys(){
		return upperABCKeys;
	}
	
	/**
	 * Returns lower case ABC keys
	 * 
	 * @return String[][] - lower case ABC keys
	 */
	public String[][] getLowerABCKeys(){
		return lowerABCKeys;
	}
	
	/**
	 * Returns upper case AOU keys
	 * 
	 * @return String[][] - upper case AOU keys
	 */
	public String[][] getUpperAouKeys(){
		return upperAOUKeys;
	}
	
	/**
	 * Returns lower case AOU keys
	 * 
	 * @return String[][] - lower case AOU keys
	 */
	public String[][] getLowerAouKeys(){
		return lowerAOUKeys;
	}
	
	
	/**
	 * Get a set of mode based on source
	 * 
	 * @param mode - keyboard mode
	 * @return String[][] - layout of mode (a set of keys)
	 */
	public String[][] getSetForMode(CVPKeyboardMode mode)
	{
		// mode must not be null. The set picks the table, and the case flag then picks the page.
		switch (mode.getSet())
		{
			case CVPKeyboardMode.QWERTY_MODE:
				if (mode.isUppercase())
					return getUpperQwertyKeys();
				return getLowerQwertyKeys();
				
			// In number mode the case flag selects the page. Uppercase gives
			// NUMBERS_SYMBOLS_MORE_SET, and lowercase gives NUMBERS_SYMBOLS_SET.
			case CVPKeyboardMode.NUMBER_SYMBOL_MODE:
				if (mode.isUppercase())
					return getNumberSymbolsMore();
				return getNumberSymbols();
				
			// T9 has a single page, so the case flag is ignored.
			case CVPKeyboardMode.T9_MODE:
				return getT9();

			case CVPKeyboardMode.ABC_MODE:
				if (mode.isUppercase())
					return getUpperABCKeys();
				return getLowerABCKeys();
				
			case CVPKeyboardMode.AOU_MODE:
				if (mode.isUppercase())
					return getUpperAouKeys();
				return getLowerAouKeys();

			// Any other set value throws, including NUMBER_SYMBOL_MORE_MODE (2), which has no case
			// of its own. That page is reached through NUMBER_SYMBOL_MODE with uppercase set.
			default:
				throw new RuntimeException("Invalid mode passed to getSetForMode: " + mode);	
		}
	}

}
