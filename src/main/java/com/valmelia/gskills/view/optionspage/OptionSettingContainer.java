package com.valmelia.gskills.view.optionspage;

import com.sun.lwuit.Container;

/**
 * Base class for Option Setting container.
 *
 *
 */
public abstract class OptionSettingContainer extends Container {

	/*
	 * Updates the UI based on user settings.
	 */
	abstract void updateUI(int settingType);

	/*
	 * Save the settings input by user.
	 */
	abstract void saveSetting(int settingType);
}
