/*
 * Long rounded button, 272 by 52, that keeps its own enabled flag and picks active or locked
 * backgrounds from it. It delivers clicks to listeners only while that flag is true, and presses
 * also play a sound through click.
 */
package com.evdaro.chrysler.common.gui;

import com.sun.lwuit.Button;
import com.sun.lwuit.Component;
import com.sun.lwuit.events.ActionEvent;
import com.sun.lwuit.events.ActionListener;

import kona.beep.BeepException;
import kona.beep.BeepManager;
import kona.logger.Log;
import kona.platform.PlatformInfo;

import net.sf.microlog.core.Logger;

public class CVPLongRoundButton extends Button {
    protected static Logger _logger = null;

    static {
		Log.getInstance();
		_logger = Log.createLogger("CVPLongRoundButton");
    }
  
    /**
     * Own enabled flag, which isEnabled reports; setEnabled sets only this flag, not the Button
     * state.
     */
    private boolean _enabled;
    
	public CVPLongRoundButton() {
		commonSetup();
	}
	
	private void commonSetup() {
		setAlignment(Component.CENTER);

		this.setPreferredW(272);
		this.setPreferredH(52);
		
		// Sets the flag to true and applies the active backgrounds from the start.
		this.setEnabled(true);

		// Adding the action listener.
		this.addActionListener(new com.sun.lwuit.events.ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				click();
			}
		});
	}

	/**
	 * Plays CONF_1 or CONF_2 by isEnabled outside the emulator. Because commonSetup registers this
	 * listener through the gated addActionListener, it runs only while enabled.
	 */
	protected void click() {
		// if we are in the emulator do nothing.
		if (PlatformInfo.isRunningInEmulator()) {
			return;
		}
		
		try {
			// play the configuration done sound using the Beep API.
			if (isEnabled()) {
				BeepManager.getBeep().requestBeep("CONF_1");
			} else {
				BeepManager.getBeep().requestBeep("CONF_2");				
			}
		} catch (BeepException ex) {
			/* do nothing; no sound assumed */ 
		}
	}
	
	public boolean isEnabled() {
		return _enabled;
	}

	public void setEnabled(boolean enabled) {
		
		_enabled = enabled;
		
		if (enabled) {
			this.getStyle().setBgImage(ResourceManager.getCommonResourceImage("btn_long_rounded_active.png"));
			this.getPressedStyle().setBgImage(ResourceManager.getLongRoundedButtonPressed());
			this.getSelectedStyle().setBgImage(ResourceManager.getCommonResourceImage("btn_long_rounded_active.png"));
		} else {
			this.getStyle().setBgImage(ResourceManager.getCommonResourceImage("btn_long_rounded_locked.png"));
			this.getPressedStyle().setBgImage(ResourceManager.getCommonResourceImage("btn_long_rounded_locked.png"));
			this.getSelectedStyle().setBgImage(ResourceManager.getCommonResourceImage("btn_long_rounded_locked.png"));
		}
	}

	/**
	 * Wraps each listener so it is called only while _enabled is true; a disabled button still
	 * receives the press but passes nothing on.
	 */
	public void addActionListener(final ActionListener listener) {
		super.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				if (_enabled) {
					listener.actionPerformed(evt);
				}
			}
		});
	}
	
}
