/*
 * A large two-state LWUIT button that plays a platform beep when clicked, passes action events to
 * listeners only while enabled, and switches background images between an active look and a locked
 * look. The three-argument constructor registers the button with an OverlayPainter and stores two
 * text lines, which paintOverlay then draws centred over the button. Both constructors end in
 * commonSetup, which fixes size, fonts and the initial enabled state. The _enabled flag is read by
 * click, by isEnabled and by every listener wrapper, so setEnabled controls both the look and the
 * behaviour.
 */
package com.evdaro.chrysler.common.gui;

import com.sun.lwuit.Button;
import com.sun.lwuit.Component;
import com.sun.lwuit.Graphics;
import com.sun.lwuit.events.ActionEvent;
import com.sun.lwuit.events.ActionListener;
import com.sun.lwuit.geom.Rectangle;

import kona.beep.BeepException;
import kona.beep.BeepManager;
import kona.logger.Log;
import kona.platform.PlatformInfo;

import net.sf.microlog.core.Logger;

public class CVPMainButton extends Button implements OverlayPainterInterface
{
    protected static Logger _logger = null;

    /**
     * Text lines read back by paintOverlay; only the three-argument constructor and
     * setText(String, String) assign them.
     */
    private String          _text1;
    private String          _text2;

    /**
     * Own enabled flag, kept apart from the LWUIT one; every wrapper made by addActionListener
     * checks it on each event.
     */
    private boolean _enabled;

    static
    {
        Log.getInstance();
        _logger = Log.createLogger("CVPMainButton");
    }

    public CVPMainButton(String text)
    {
        super(text);

        commonSetup();
    }

    public CVPMainButton(OverlayPainter painter, String text1, String text2)
    {

        painter.add(this);

        _text1 = text1;
        _text2 = text2;

        commonSetup();
    }

    private void commonSetup()
    {

        setAlignment(Component.CENTER);

        setPreferredW(124);
        setPreferredH(60);

        getStyle().setFont(ResourceManager.getButtonFont());
        getSelectedStyle().setFont(ResourceManager.getButtonFont());
        getPressedStyle().setFont(ResourceManager.getButtonFont());

        // Installs the active background images before any listener is attached.
        setEnabled(true);

        // This registration goes through the overridden addActionListener, so click runs only
        // while _enabled is true when the event fires.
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
    		// In the emulator no beep is requested.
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
    
    
    /**
     * Only stores the lines; the new text shows when paintOverlay next runs.
     */
    public void setText(String text1, String text2)
    {
        _text1 = text1;
        _text2 = text2;

    }

    public String getTextLine1()
    {
        return _text1;
    }

    public String getTextLine2()
    {
        return _text2;
    }

    public boolean isEnabled()
    {
        return _enabled;
    }

    public void setEnabled(boolean enabled)
    {
        _enabled = enabled;

        // Normal and selected styles share one image per state, while the locked state also gives
        // the pressed style the locked image, so a locked button shows no pressed look.
        if (enabled)
        {
            getStyle().setBgImage(ResourceManager.getCommonResourceImage("btn_main_active.png"));
            getSelectedStyle().setBgImage(ResourceManager.getCommonResourceImage("btn_main_active.png"));
            
            getPressedStyle().setBgImage(ResourceManager.getMainButtonPressed());
        }
        else
        {
            getStyle().setBgImage(ResourceManager.getCommonResourceImage("btn_main_locked.png"));
            getSelectedStyle().setBgImage(ResourceManager.getCommonResourceImage("btn_main_locked.png"));
            getPressedStyle().setBgImage(ResourceManager.getCommonResourceImage("btn_main_locked.png"));
        }
    }

    public void paintOverlay(Graphics g, Rectangle r)
    {
        // Check to see if this component is contained within a
        // scrollable container. If so, we want to make sure we don't
        // render outside of the containers bounding rectangle.
        ScrollableContainer parent = ScrollableContainer.findParentScrollableContainer(this);
        if (null != parent)
        {
            // Clips drawing to the parent's visible area, offset by its scroll position, so text
            // from a scrolled-away button is not painted outside the container.
            g.setClip(parent.getAbsoluteX() + parent.getScrollX(), parent.getAbsoluteY() + parent.getScrollY(),
                parent.getWidth(), parent.getHeight());
        }

        // Our location within the screen + the height and width
        int x = getAbsoluteX();
        int y = getAbsoluteY();

        int w = getWidth();
        int h = getHeight();

        // Grab the font
        g.setFont(ResourceManager.getButtonFont());
        int stringHeight = g.getFont().getHeight();

        // Single line button
        if (getTextLine2().length() == 0)
        {
            int stringWidth = g.getFont().stringWidth(getTextLine1());
            g.drawString(getTextLine1(), x + (w - stringWidth) / 2, y + (h - stringHeight) / 2);

        }
        else
        {
            // Line 1
            int stringWidth = g.getFont().stringWidth(getTextLine1());
            int margin = (h - stringHeight * 2) / 3;

            g.drawString(getTextLine1(), x + (w - stringWidth) / 2, y + margin);

            // Line 2
            stringWidth = g.getFont().stringWidth(getTextLine2());
            g.drawString(getTextLine2(), x + (w - stringWidth) / 2, y + (margin * 2 + stringHeight));
        }
    }

    /**
     * Each listener is wrapped so it is called only while _enabled is true; the check runs per
     * event, so a later setEnabled also affects listeners already added.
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
