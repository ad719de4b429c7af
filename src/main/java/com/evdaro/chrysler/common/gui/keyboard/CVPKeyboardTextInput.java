package com.evdaro.chrysler.common.gui.keyboard;

import com.evdaro.chrysler.common.gui.ResourceManager;
import com.sun.lwuit.Label;

/**
 * View Holder for text label that shows text that is being entered
 * 
 *
 */
public class CVPKeyboardTextInput extends Label
{
	public CVPKeyboardTextInput()
	{
		getStyle().setFont(ResourceManager.getVKBFont());
		// The preferred size is fixed at 421 wide by 60 high.
		setPreferredH(60);
		setPreferredW(421);
		getStyle().setMargin(15, 10, 5, 0);
	}

	@Override
	public String getUIID()
	{		
		// Theme entries are looked up under VKBTextInput instead of Label.
		return "VKBTextInput";
	}
	
}
