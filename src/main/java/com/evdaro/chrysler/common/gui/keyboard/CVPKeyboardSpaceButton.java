/*
 * Configures the space-bar key with its own active and branded pressed backgrounds and sets the
 * keyboard font, through ResourceManager.getVKBFont(), on normal, selected and pressed styles.
 */
package com.evdaro.chrysler.common.gui.keyboard;

import com.evdaro.chrysler.common.gui.ResourceManager;
import com.sun.lwuit.Component;

/**
 * Spacebar button on keyboard
 * 
 *
 */
public class CVPKeyboardSpaceButton extends CVPKeyboardButtonBase
{

	/**
	 * CVPKeyboardSpaceButton
	 * @param sLabel
	 */
	public CVPKeyboardSpaceButton(String sLabel)
	{
		super.setText(sLabel);
		setAlignment(Component.CENTER);
		
		// Selected state reuses the active image, so focusing the key leaves its background
		// unchanged.
		getStyle().setBgImage(ResourceManager.getCommonResourceImage("vkb_4_active.png"));
		getSelectedStyle().setBgImage(ResourceManager.getCommonResourceImage("vkb_4_active.png"));
		getPressedStyle().setBgImage(ResourceManager.getBrandedResourceImage("vkb_4_pressed.png"));
		
		getStyle().setFont(ResourceManager.getVKBFont());
		getSelectedStyle().setFont(ResourceManager.getVKBFont());
		getPressedStyle().setFont(ResourceManager.getVKBFont());
	}
	
}
