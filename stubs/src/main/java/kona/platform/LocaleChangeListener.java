// Stand-in for the kona platform's LocaleChangeListener: told when the head unit's locale changes.
package kona.platform;

import java.util.Locale;

public interface LocaleChangeListener {

	void onLocaleChange(Locale newLocale);
}
