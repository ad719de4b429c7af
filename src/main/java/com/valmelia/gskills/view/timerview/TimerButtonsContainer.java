package com.valmelia.gskills.view.timerview;

import com.valmelia.gskills.constants.TimersDisplayStatusEnum;

/**
 * Base class for Button container view.
 * 
 * 
 */
public interface TimerButtonsContainer {

	/*
	 * Initialize the default view for given timer type.
	 */
	public void initView(TimersDisplayStatusEnum timersType);

	/*
	 * Update the screen if the language has changed.
	 */
	public void updateOnLanguageChanged();
}
