/*
 * Loads GSkills.properties from the classpath once, when the class is first used, and exposes its
 * integer settings. Most of them are thread-pool sizes that GSkillsProjectFactory reads while it
 * creates its executors. Each getter looks up its key and parses the text again on every call.
 */
package com.valmelia.gskills.factory;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import kona.logger.Log;

import net.sf.microlog.core.Logger;

/**
 * This class will provide reads the configuration file - Property file
 */
public class GSkillsProperties {

	/**
	 * logger instance for this class.
	 */
	private static Logger logger = Log.createLogger("GSkillsProperties");

	/**
	 * Shared by all getters; it stays empty if loading fails.
	 */
	private static Properties properties = new Properties();

	/**
	 * Key Property file
	 */
	private static final String FILE_NAME = "GSkills.properties";

	private static final String DATA_LISTENER_THREAD_POOL_SIZE = "data_listener_thread_pool_size";

	private static final String VIEWCHANGE_THREAD_POOL_SIZE = "view_change_thread_pool_size";

	private static final String START_APP_THREAD_POOL_SIZE = "start_app_thread_pool_size";

	private static final String SEND_DATA_TO_WEBSITE = "send_data_to_website";

	private static final String LISTENER_BUFFER_SIZE = "harman_listener_buffer_size";
	
	private static final String DELAY_REGISTER_TIMER_LISTENER_THREAD_POOL_SIZE = "delay_register_timer_listener_thread_pool_size";
	
	/**
	 * Load the properties of GSkills.
	 */
	static {
		// Runs before any getter can read the properties, so the getters need no check of their
		// own that loading happened.
		loadProperties();
	}

	private static void loadProperties() {
		InputStream in = null;
		try {

			in = ResKeyPropertiesFactory.class.getClassLoader()
			        .getResourceAsStream(FILE_NAME);
			// The resource is found through the class loader of ResKeyPropertiesFactory, not of
			// this class.
			properties.load(in);
		} catch (IOException e) {
			// A read failure is only logged, leaving the properties empty for every getter.
			logger.error(" " + e);
		} finally {

			if (in != null) {

				try {
					in.close();
				} catch (IOException e) {
					logger.error("loadProperties() in GSkillsProperties " + e);
				}
			}

		}

	}

	public static int getDataListenersThreadpoolSize() {
		String threadPoolsize = properties
		        .getProperty(DATA_LISTENER_THREAD_POOL_SIZE);
		// As in every getter here, Integer.parseInt throws NumberFormatException when the key is
		// absent or not a whole number: a value of 4 gives 4, while 4.0 fails.
		return Integer.parseInt(threadPoolsize);
	}

	public static int getViewChangeThreadpoolSize() {
		String threadPoolsize = properties
		        .getProperty(VIEWCHANGE_THREAD_POOL_SIZE);
		return Integer.parseInt(threadPoolsize);
	}

	public static int getStartAppThreadpoolSize() {
		String threadPoolsize = properties
		        .getProperty(START_APP_THREAD_POOL_SIZE);
		return Integer.parseInt(threadPoolsize);
	}

	public static int getSendDataToWebsiteThreadpoolSize() {
		final String threadPoolsize = properties
		        .getProperty(GSkillsProperties.SEND_DATA_TO_WEBSITE);
		return Integer.parseInt(threadPoolsize);
	}

	public static int getHarmanListenerBufferSize() {
		String bufferSize = properties.getProperty(LISTENER_BUFFER_SIZE);
		return Integer.parseInt(bufferSize);
	}

	public static int getRegisterTimerListenerThreadpoolSize() {
		return Integer.parseInt(properties.getProperty(DELAY_REGISTER_TIMER_LISTENER_THREAD_POOL_SIZE));
	}
}
