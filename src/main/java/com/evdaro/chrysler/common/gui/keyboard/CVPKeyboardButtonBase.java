/*
 * Supplies the shared setup for every keyboard key: centred text, a 60x60 preferred size, the
 * keyboard font and an action listener that plays a confirmation beep on each click. Subclasses
 * add labels and backgrounds after this constructor runs.
 */
package com.evdaro.chrysler.common.gui.keyboard;

import com.evdaro.chrysler.common.gui.ResourceManager;
import com.sun.lwuit.Button;
import com.sun.lwuit.Component;
import com.sun.lwuit.events.ActionEvent;
import com.sun.lwuit.events.ActionListener;

import kona.beep.BeepException;
import kona.beep.BeepManager;
import kona.logger.Log;
import kona.platform.PlatformInfo;

import net.sf.microlog.core.Logger;

/** 
 *  Base class for all CVP keyboard buttons.
 * 
 */
public class CVPKeyboardButtonBase extends Button
{
	/** Log of CVPKeyboardButtonBase class */
	protected static Logger _logger = null;

	static
	{
		Log.getInstance();
		_logger = Log.createLogger("CVPKeyboardButton");
	}
	
	public CVPKeyboardButtonBase()
	{
		super();
		commonSetup();
	}
	
	private void commonSetup()
	{
		setAlignment(Component.CENTER);
		
		// 50+10 gives 60 pixels for both sides.
		setPreferredW(50+10);
		setPreferredH(50+10);
		
		getStyle().setFont(ResourceManager._VKBFont);
		getPressedStyle().setFont(ResourceManager._VKBFont);
		
		addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent evt) {
				click();
			}});
	}
	
	/**
	 * Provides sound feedback for button announcing
	 * 
	 */
	protected void click()
	{
		// Skipped on the emulator; otherwise an enabled key requests CONF_1 and a disabled one
		// CONF_2, and a BeepException is dropped.
		if (PlatformInfo.isRunningInEmulator() == false)
		{
			try
			{
				if (isEnabled())
					BeepManager.getBeep().requestBeep("CONF_1");
				else
					BeepManager.getBeep().requestBeep("CONF_2");
			}
			catch(BeepException ex)
			{

			}		
		}
	}
	
}
