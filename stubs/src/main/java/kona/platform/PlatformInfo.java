// Stand-in for the kona platform's PlatformInfo: the head unit's locale (from the setting "locale"), variant and version.
package kona.platform;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kona.version.Version;

import konax.sensors.VehicleBus;

public class PlatformInfo {

	private static final PlatformInfo instance = new PlatformInfo();

	private Locale locale = toLocale(VehicleBus.setting("locale"));
	private final List<LocaleChangeListener> listeners = new ArrayList<LocaleChangeListener>();

	private PlatformInfo() {
	}

	public static PlatformInfo getPlatformInfo() {
		return instance;
	}

	/** @return the setting "running_in_emulator": false, as on a head unit */
	public static boolean isRunningInEmulator() {
		return Boolean.valueOf(VehicleBus.setting("running_in_emulator")).booleanValue();
	}

	/** Changes the head unit's locale ("ll_CC"), as its user would, and tells the listeners if it differs. */
	public static void setLocale(String newLocale) {
		Locale changed = toLocale(newLocale);
		List<LocaleChangeListener> told;
		synchronized (instance) {
			if (changed.equals(instance.locale)) {
				return;
			}
			instance.locale = changed;
			told = new ArrayList<LocaleChangeListener>(instance.listeners);
		}
		for (Iterator<LocaleChangeListener> it = told.iterator(); it.hasNext();) {
			it.next().onLocaleChange(changed);
		}
	}

	private static Locale toLocale(String name) {
		String[] parts = name.trim().split("_");
		return new Locale(parts[0], parts.length > 1 ? parts[1] : "");
	}

	public synchronized Locale getCurrentLocale() throws PlatformException {
		return locale;
	}

	public String getPlatformVariant() throws PlatformException {
		return VehicleBus.setting("platform.variant");
	}

	public Version getPlatformVersion() throws PlatformException {
		return new Version(VehicleBus.setting("platform.version"));
	}

	public synchronized void registerLocaleListener(LocaleChangeListener listener) throws PlatformException {
		if (listener == null) {
			throw new NullPointerException("listener");
		}
		if (!listeners.contains(listener)) {
			listeners.add(listener);
		}
	}

	public synchronized void unregisterLocaleListener(LocaleChangeListener listener) throws PlatformException {
		listeners.remove(listener);
	}
}
