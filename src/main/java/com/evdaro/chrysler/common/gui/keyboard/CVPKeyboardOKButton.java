/*
 * Configures an OK key whose normal and selected backgrounds come from one image shared by every
 * instance, while the branded pressed background is loaded per instance.
 */
package com.evdaro.chrysler.common.gui.keyboard;

import com.evdaro.chrysler.common.gui.ResourceManager;
import com.sun.lwuit.Component;
import com.sun.lwuit.Image;

import net.sf.microlog.core.Logger;

/**
 * Ok Button used for special characters
 * 
 *
 */
public class CVPKeyboardOKButton extends CVPKeyboardButtonBase
{
	/** Log of CVPKeyboardOKButton class */
	protected static Logger _logger = null;  
	
	/**
	 * Loaded once when the class initialises.
	 */
	private static Image _imgButtonNumbsymActive = null;
	
	static
	{
		_imgButtonNumbsymActive = ResourceManager.getCommonResourceImage("vkb_2_active.png");
	}

	/**
	 * CVPKeyboardOKButton
	 * 
	 * @param sLabel
	 */
	public CVPKeyboardOKButton(String sLabel)
	{
		super.setText(sLabel);
		setAlignment(Component.CENTER);
		commonSetup();
	}
	
	/**
	 * CVPKeyboardOKButton
	 * 
	 */
	public CVPKeyboardOKButton()
	{
		setAlignment(Component.CENTER);
		commonSetup();
	}
	
	/**
	 * Private, so it adds to rather than replaces the base class's setup, which has already run
	 * via the implicit super().
	 */
	private void commonSetup()
	{
		getStyle().setBgImage(_imgButtonNumbsymActive);
		getSelectedStyle().setBgImage(_imgButtonNumbsymActive);
		getPressedStyle().setBgImage(ResourceManager.getBrandedResourceImage("vkb_2_pressed.png"));

	}
	
}
