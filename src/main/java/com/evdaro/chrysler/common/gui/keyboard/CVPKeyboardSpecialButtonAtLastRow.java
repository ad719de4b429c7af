/*
 * Configures a bottom-row special key, with or without a label; its pressed and selected states
 * share one highlight image from common resources instead of a branded one.
 */
package com.evdaro.chrysler.common.gui.keyboard;

import com.evdaro.chrysler.common.gui.ResourceManager;
import com.sun.lwuit.Component;

import net.sf.microlog.core.Logger;

/**
 * Special buttons on last row of keyboard.
 * 
 *
 */
public class CVPKeyboardSpecialButtonAtLastRow extends CVPKeyboardButtonBase
{
	/** Log of CVPKeyboardSpecialButtonAtLastRow class */
	protected static Logger _logger = null;  

	
	/**
	 * CVPKeyboardSpecialButtonAtLastRow
	 * 
	 * @param sLabel
	 */
	public CVPKeyboardSpecialButtonAtLastRow(String sLabel)
	{
		super.setText(sLabel);
		setAlignment(Component.CENTER);
		commonSetup();
	}
	
	/**
	 * CVPKeyboardSpecialButtonAtLastRow
	 */
	public CVPKeyboardSpecialButtonAtLastRow()
	{
		setAlignment(Component.CENTER);
		commonSetup();
	}
	
	private void commonSetup()
	{
		getStyle().setBgImage(ResourceManager.getCommonResourceImage("vkb_1_active.png"));
		// Selected uses the same highlight as pressed, so a focused key looks pressed.
		getPressedStyle().setBgImage(ResourceManager.getCommonResourceImage("vkb_schar_selected.png"));
		
		getSelectedStyle().setBgImage(ResourceManager.getCommonResourceImage("vkb_schar_selected.png"));
		
		getStyle().setFont(ResourceManager._VKBFont);
		getPressedStyle().setFont(ResourceManager._VKBFont);
		
		// Applied to normal and pressed styles alike so the label does not shift when the key is
		// pressed.
		getStyle().setPadding(0, 0, 0, 2);
		getPressedStyle().setPadding(0, 0, 0, 2);		
		
	}
		
}
