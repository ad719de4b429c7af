package com.valmelia.gskills.constants;

import com.valmelia.gskills.factory.ResKeyPropertiesFactory;

/**
 * This holds the enum for Timer save translatable text keys with the integer values.
 *
 */
public class TimerSaveOptionsEnum 
{
	private int type_int;
	
	private String displayName;
	
	private String devicePath;
	
	/**
	 * This constructor is used for enumeration type to specify the
	 * enumeration integer values and string Display Names that corresponds to
	 * the selected mode.
	 * 
	 * @param type_int
	 *            holds the mode setting integer value
	 * @param displayName
	 *            stores the mode display name.
	 */
	public TimerSaveOptionsEnum(final int type_int, final String displayName, final String devicePath) 
	{
		this.type_int = type_int;
		this.displayName = displayName;
		this.devicePath = devicePath;
	}
	
	/**
	 * The device path is read once, at class initialization, and never changes afterwards.
	 */
	public static final TimerSaveOptionsEnum USB = new TimerSaveOptionsEnum(4,
			"timer_save_usb",
			ResKeyPropertiesFactory.getUsbSavePath());
	
	public static final TimerSaveOptionsEnum SDCard = new TimerSaveOptionsEnum(
			5,
			"timer_save_sd",
			ResKeyPropertiesFactory.getSdSavePath());
	
	/**
	 * uConnect, SAVE, CANCEL and OK carry a null device path, so getDevicePath returns null for
	 * them.
	 */
	public static final TimerSaveOptionsEnum uConnect = new TimerSaveOptionsEnum(6, 
			"timer_save_uconnect", null);
	
	public static final TimerSaveOptionsEnum SAVE = new TimerSaveOptionsEnum(3, 
			"timer_btn_save", null);
	
	public static final TimerSaveOptionsEnum CANCEL = new TimerSaveOptionsEnum(7, 
			"timer_btn_cancel", null);

	/**
	 * OK shares the value 6 with uConnect, so getIntegerValue and hashCode cannot tell the two
	 * apart.
	 */
	public static final TimerSaveOptionsEnum OK = new TimerSaveOptionsEnum(6,
			"common_btn_ok", null);
	
	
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
	 * Returns the integer value as the hash code.
	 * 
	 * @return the hash code.
	 */
	@Override
	public int hashCode()
	{
		return getIntegerValue();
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
	 * This method returns the device path of this save option.
	 *
	 * @return Device Path
	 */
	public String getDevicePath()
	{
		return devicePath;
	}
	
}
