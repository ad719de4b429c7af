/*
 * Configures a key for symbols and other special labels, with or without a label, using the common
 * active and branded pressed backgrounds and the keyboard font, and reports its own UIID so the
 * theme can style it apart from plain buttons.
 */
package com.evdaro.chrysler.common.gui.keyboard;

import com.evdaro.chrysler.common.gui.ResourceManager;
import com.sun.lwuit.Component;

import net.sf.microlog.core.Logger;

/**
 * Special buttons on keyboard. Special buttons are buttons that contain 
 * special characters/symbols and images.
 * 
 *
 */
public class CVPKeyboardSpecialButton extends CVPKeyboardButtonBase
{
	/** Log of CVPKeyboardSpecialButton class */
	protected static Logger _logger = null;  

	
	/**
	 * CVPKeyboardSpecialButton
	 * 
	 * @param sLabel
	 */
	public CVPKeyboardSpecialButton(String sLabel)
	{
		super.setText(sLabel);
		setAlignment(Component.CENTER);
		commonSetup();
	}
	
	/**
	 * CVPKeyboardSpecialButton
	 */
	public CVPKeyboardSpecialButton()
	{
		setAlignment(Component.CENTER);
		commonSetup();
	}
	
	/**
	 * Private, so the base class's setup still runs first through the implicit super() and this
	 * only adds to it.
	 */
	private void commonSetup()
	{
		getStyle().setBgImage(ResourceManager.getCommonResourceImage("vkb_1_active.png"));
		getSelectedStyle().setBgImage(ResourceManager.getCommonResourceImage("vkb_1_active.png"));
		getPressedStyle().setBgImage(ResourceManager.getBrandedResourceImage("vkb_1_pressed.png"));
		getStyle().setFont(ResourceManager._VKBFont);
		getPressedStyle().setFont(ResourceManager._VKBFont);

	}
	

	@Override
	public String getUIID()
	{		
		return "VKBSpecialButton";
	}
	
	
	
	
}
