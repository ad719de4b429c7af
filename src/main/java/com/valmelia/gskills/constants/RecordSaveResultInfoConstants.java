package com.valmelia.gskills.constants;

/**
 * The Class RecordSaveResultInfoConstants has the constant variables to determine whether the Save,
 * Backup to USB or SD card is successfull or not .
 * if not appropriate message will be shown to the user.
 */
public class RecordSaveResultInfoConstants
{
	/** REMOTE_ERROR. */
	public static final int REMOTE_ERROR = 22;

	/** SAVE_SUCCESSFUL. */
	public static final int SAVE_SUCCESSFUL = 13;

	/** UPLOAD_SUCCESSFUL. */
	public static final int UPLOAD_SUCCESSFUL = 14;

	/** DEVICE_NOTFOUND. */
	public static final int DEVICE_NOTFOUND = 23;

	/** DEVICE_FULL. */
	public static final int DEVICE_FULL = 24;

	/** UPLOAD_INPROGRESS. */
	public static final int UPLOAD_INPROGRESS = 15;
	
	/** NETWORK_ERROR. */
	public static final int NETWORK_ERROR = 33;
	
	/** NO_UCONNECT_ID. */
	public static final int NO_UCONNECT_ID = 34;

}
