/*
 * Configures a regular keyboard key as a labelled, centred button with common active and branded
 * pressed backgrounds, keyboard font and padding, on top of the base class's sizing and click
 * sound.
 */
package com.evdaro.chrysler.common.gui.keyboard;

import com.evdaro.chrysler.common.gui.ResourceManager;
import com.sun.lwuit.Component;

/**
 * CVP specific implementations of regular and other keys
 * 
 *
 */
public class CVPKeyboardButton extends CVPKeyboardButtonBase
{
	/**
	 *  CVPKeyboardButton
	 * 
	 * @param sLabel
	 */
	public CVPKeyboardButton(String sLabel)
	{
		// The implicit super() has already applied the base setup; these calls add to or override
		// it.
		super.setText(sLabel);
		setAlignment(Component.CENTER);
		
		getStyle().setBgImage(ResourceManager.getCommonResourceImage("vkb_1_active.png"));
		getSelectedStyle().setBgImage(ResourceManager.getCommonResourceImage("vkb_1_active.png"));
		getPressedStyle().setBgImage(ResourceManager.getBrandedResourceImage("vkb_1_pressed.png"));
		
		getStyle().setFont(ResourceManager._VKBFont);
		getPressedStyle().setFont(ResourceManager._VKBFont);
		
		getStyle().setPadding(0, 6, 0, 2);
		getPressedStyle().setPadding(0, 6, 0, 2);		
	}
}
