package com.valmelia.sdp.interfaces;

import java.util.Locale;

import kona.platform.LocaleChangeListener;
import kona.platform.PlatformException;

/**
 * The AqPlatformInfo interface is used to retrieve basic information about the current platform's
 * current Android locale and variant.
 *
 */
public interface AqPlatformInfo {
	
	/**
	 * Register a LocaleChangeListener for notification of Android locale changes
	 * @param localeChangeListener  the listener of changes to the current Android locale
	 * @throws NullPointerException
	 * @throws PlatformException
	 */
	public void registerLocaleListener(LocaleChangeListener localeChangeListener) 
	throws NullPointerException, PlatformException;

	/**
	 * Unregister a LocaleChangeListener 
	 * @param localeChangeListener the listener which was previously registered
	 * @throws PlatformException
	 */
	public void unregisterLocaleListener(LocaleChangeListener localeChangeListener)
	throws PlatformException;
	
	/**
	 * Returns the variant of the platform as a string
	 * @return the platform variant
	 * @throws PlatformException
	 */
	public String getPlatformVariant() throws PlatformException;

	/**
	 * Get the current Android Locale
	 * @return the current Android Locale
	 * @throws PlatformException
	 */
	public Locale getCurrentLocale()
	throws PlatformException;
	
	

}
