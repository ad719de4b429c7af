package com.evdaro.chrysler.common.gui;

import com.sun.lwuit.Container;
import com.sun.lwuit.Image;
import com.sun.lwuit.Label;
import com.sun.lwuit.animations.Animation;
import com.sun.lwuit.layouts.BoxLayout;

import kona.logger.Log;

import net.sf.microlog.core.Logger;

/**
 * Displays an image indicating that a background task is in progress 
 * and the user should stand by. This is done by
 * showing a series of dots (indicators) with the dot in place currently 
 * designating the on position while all other dots are in the off position. 
 * The on and off dots can have different images.
 * 
 * The wait graphic is animated by turning on a different dot each time
 * animate is called.
 *
 */
public class WaitProgress extends Container implements Animation {
	
	private long _lastInvoke;
	private int _indexOn = 0;
	/**
	 * Five dots. At any time exactly one of them shows the on image.
	 */
	private Label[] _indicators = new Label[5];
	protected static Logger _logger  = null;
    static {
        Log.getInstance();
        _logger = Log.createLogger("WaitProgress");
    }
   
    protected Image _imgOff;
    protected Image _imgOn;
	
	public WaitProgress() {
		// Uses the shared progress images from ResourceManager.
		this(ResourceManager.getProgressOff(), ResourceManager.getProgressOn());
	}
	
	public WaitProgress(Image imgOff, Image imgOn) {
		_imgOff = imgOff;
		_imgOn  = imgOn;
		
		setLayout(new BoxLayout(BoxLayout.X_AXIS));
		
		for(int i = 0;i < _indicators.length;i++) {
			_indicators[i] = new Label(imgOff);
			_indicators[i].getStyle().setBgColor(0x000000);
            // 21 pixels of right padding separates the dots. With the last gap removed, the 5 dots
            // add 4 × 21 = 84 pixels of spacing.
            _indicators[i].getStyle().setPadding(0, 0, 0, 21);
            addComponent(_indicators[i]);
		}
		
        // Remove extra padding from last dot
        _indicators[_indicators.length - 1].getStyle().setPadding(0,0,0,0);
		
        // Turn on the first dot
		_indicators[_indexOn].setIcon(imgOn);
		
		// Reference time for the animation step interval
		_lastInvoke = System.currentTimeMillis();
	}
	
	/**
	 * Animate WaitProgress logo if invoked after 100 ms.
	 */
	public boolean animate() {
		long current = System.currentTimeMillis();
		
        // If system time has advanced more than 100 miliseconds
		if( current - _lastInvoke > 100 ) {
			// The reference time moves only when a step happens, so each step is at least 101 ms
			// apart and a full cycle of 5 steps takes at least 505 ms.
			_lastInvoke = current;
			
			// Change color of on dot to the off color
	        _indicators[_indexOn].setIcon(_imgOff);
	        _indexOn++;
			
	        // If we get to the end of the array, go back to beginning
			if( _indexOn == _indicators.length ) {
				// Wraps from the last index (4) back to 0.
				_indexOn = 0;
			}
			
			// Change color of new dot to the on color
	        _indicators[_indexOn].setIcon(_imgOn);
			
			// True tells LWUIT to repaint; false means nothing changed and no repaint is needed.
			return true;
		}
		
		return false;
	}
}
