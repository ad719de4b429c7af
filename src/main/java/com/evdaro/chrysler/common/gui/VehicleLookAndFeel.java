package com.evdaro.chrysler.common.gui;

import com.sun.lwuit.Button;
import com.sun.lwuit.Component;
import com.sun.lwuit.Graphics;
import com.sun.lwuit.plaf.DefaultLookAndFeel;

/**
 * 
 * Customizes the look and feel of the Radio Button.
 * 
 */
public class VehicleLookAndFeel extends DefaultLookAndFeel {
    
    /**
	 * Set default Look and Feel settings.
	 * 
	 */
    public VehicleLookAndFeel() {
        // Replaces the default radio button on and off images for every radio button drawn with
        // this look and feel.
        setRadioButtonImages(ResourceManager.getCommonResourceImage("btn_radio_on.png"),
            ResourceManager.getCommonResourceImage("btn_radio_off.png"));
    }
    
    /**
	 * Turns off scrollbar.
	 */
    public void drawVerticalScroll(Graphics g, Component c, float offsetRatio, float blockSizeRatio){}
    
    /**
     * Makes width 0 to turn scrollbar off.
     */
    public int getVerticalScrollWidth(){
        // Returning 0 reserves no space for a scrollbar.
        return 0;
        }
    
    /**
     * Makes height 0 to turn scrollbar off.
     */
    public int getHorizontalScrollHeight(){
        return 0;
        }
    
    /**
     * Catches any error thrown while drawing the button so the application keeps running.
     */
    public void drawButton(Graphics g,Button b) {
        
        // Any Throwable, errors included, is printed and ignored. That button may then be drawn
        // only partly, or not at all, for that paint.
        try {
        super.drawButton(g,b);
        } catch(Throwable t) {
           t.printStackTrace();
        }

   }
}
