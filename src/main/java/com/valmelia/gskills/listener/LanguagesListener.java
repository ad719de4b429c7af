package com.valmelia.gskills.listener;

import com.valmelia.gskills.controller.GskillsViewController;
import com.valmelia.gskills.factory.GSkillsProjectFactory;

import edu.emory.mathcs.backport.java.util.concurrent.Callable;
import edu.emory.mathcs.backport.java.util.concurrent.ExecutorService;

import java.util.Locale;

import kona.platform.LocaleChangeListener;

import net.sf.microlog.core.Logger;
import net.sf.microlog.core.LoggerFactory;

public class LanguagesListener implements LocaleChangeListener {

    private Logger logger = LoggerFactory.getLogger(LanguagesListener.class);
    private static final ExecutorService dataListenerExecutor = GSkillsProjectFactory.getDataListenersExecutor();

    public void onLocaleChange(final Locale newLocale) {
        try {
            logger.trace("LanguagesListener.onLocaleChange()");
            // The work is queued on the shared data listener executor, so this callback returns at
            // once. A failure to submit is only traced.
            dataListenerExecutor.submit(new NotifyLanguageChange(newLocale));
        } catch (Throwable e) {
            logger.trace("ignoring locale change ", e);
        }
    }

    /**
     * Holds the new locale for the queued call. The view controller is notified only on the
     * executor's thread.
     */
    private class NotifyLanguageChange implements Callable {
        Locale locale;

        public NotifyLanguageChange(Locale newLocale) {
            this.locale = newLocale;
        }

        public Object call() throws Exception {
            try {
                // the "ll_CC" form of SensorsManager.hasHULanguageChanged
                GskillsViewController.getInstance().notifyLanguageChanged(
                        locale.getLanguage() + "_" + locale.getCountry().toUpperCase());
            } catch (Exception ex) {
                logger.error("language change error:" + ex);
            }
            return null;
        }
    }

}
