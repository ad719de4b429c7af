/*
 * A small square LWUIT button with the same two-state scheme as the main button, but with no text
 * overlay. The constructor sizes the button, applies the active images and attaches a beep
 * listener. Through the overridden addActionListener, every listener, the beep included, runs only
 * while _enabled is true.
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

public class CVPSmallSquareButton extends Button
{
    protected static Logger _logger = null;

    /**
     * Own enabled flag, read by isEnabled and by each listener wrapper at event time.
     */
    private boolean         _enabled;

    static
    {
        Log.getInstance();
        _logger = Log.createLogger("CVPSmallSquareButton");
    }

    public CVPSmallSquareButton()
    {

        commonSetup();
    }

    private void commonSetup()
    {

        setAlignment(Component.CENTER);

        setPreferredW(41);
        setPreferredH(42);


        // Sets the active background images before any listener is attached.
        setEnabled(true);

        // Registered through the wrapping addActionListener, so the beep plays only while the
        // button is enabled.
        this.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                click();
            }
        });
    }

    /**
     * Play a configuration tone depending on the state of the button.
     */
    
    protected void click()
    {

    		// No beep is requested in the emulator.
    		if (PlatformInfo.isRunningInEmulator())
    			return;

    		try
    		{
    			// The beep configuration to play is "CONF_1" if the button
    			// is enabled (meaning it is not locked).
    			if (isEnabled())
    				BeepManager.getBeep().requestBeep("CONF_1");
    			else
    				BeepManager.getBeep().requestBeep("CONF_2");
    		} catch (BeepException e)
    		{

    		}
    }
    
    

    public boolean isEnabled()
    {
        return _enabled;
    }

    public void setEnabled(boolean enabled)
    {
        _enabled = enabled;

        // A locked button gets the locked image in its pressed style too, so pressing it shows no
        // change.
        if (enabled)
        {
            getStyle().setBgImage(ResourceManager.getCommonResourceImage("btn_sm_active.png"));
            getSelectedStyle().setBgImage(ResourceManager.getCommonResourceImage("btn_sm_active.png"));
            getPressedStyle().setBgImage(ResourceManager.getMainButtonPressed());
        }
        else
        {
            getStyle().setBgImage(ResourceManager.getCommonResourceImage("btn_sm_locked.png"));
            getSelectedStyle().setBgImage(ResourceManager.getCommonResourceImage("btn_sm_locked.png"));
            getPressedStyle().setBgImage(ResourceManager.getCommonResourceImage("btn_sm_locked.png"));
        }
    }

    /**
     * The enabled check runs on each event, not at registration, so later setEnabled calls also
     * govern listeners added earlier.
     */
    public void addActionListener(final ActionListener listener)
    {
        super.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                if (_enabled)
                {
                    listener.actionPerformed(evt);
                }
            }
        });
    }

    
}
