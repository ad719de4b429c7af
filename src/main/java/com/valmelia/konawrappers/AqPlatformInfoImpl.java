/*
 * Gets the PlatformInfo instance when each wrapper is built and forwards variant, current locale
 * and locale listener calls to it, passing PlatformException on to the caller.
 */
package com.valmelia.konawrappers;

import com.valmelia.sdp.interfaces.AqPlatformInfo;

import java.util.Locale;

import kona.platform.LocaleChangeListener;
import kona.platform.PlatformException;
import kona.platform.PlatformInfo;

public class AqPlatformInfoImpl implements AqPlatformInfo {
	private PlatformInfo platformInfo = PlatformInfo.getPlatformInfo();

	public AqPlatformInfoImpl() {
	}

	// -------------------------------------------------------------------
	public String getPlatformVariant() throws PlatformException {
		String languages;

		languages = platformInfo.getPlatformVariant();

		return languages;
	}

	// -------------------------------------------------------------------
	public Locale getCurrentLocale() throws PlatformException {
		Locale currentLocale;

		currentLocale = platformInfo.getCurrentLocale();

		return currentLocale;
	}

	// -------------------------------------------------------------------
	public void registerLocaleListener(LocaleChangeListener languagesListener)
			throws NullPointerException, PlatformException {
		platformInfo.registerLocaleListener(languagesListener);
	}

	// -------------------------------------------------------------------
	public void unregisterLocaleListener(LocaleChangeListener languagesListener)
			throws PlatformException {
		platformInfo.unregisterLocaleListener(languagesListener);
	}
	

}
