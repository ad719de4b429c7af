package com.evdaro.chrysler.common.gui;

import com.sun.lwuit.Component;
import com.sun.lwuit.Container;
import com.sun.lwuit.Label;
import com.sun.lwuit.layouts.BoxLayout;

import java.util.Vector;

import kona.logger.Log;

import net.sf.microlog.core.Logger;

/**
 * Buttons are only queued by addComponent. They are laid out when barComplete runs, and image
 * tables are indexed by button count minus one.
 */
public class ActionBarContainer extends Container {
	
    protected Container _buttonsBar = new Container(new BoxLayout(BoxLayout.X_AXIS));
    Label bottomBurst;
    Container spacer = new Container();
	/**
	 * Holds queued buttons until barComplete. Every element must be an ActionBarButton, because
	 * barComplete casts them.
	 */
	private Vector _buttons = new Vector();        
	private boolean leftAlign = false;
/*
 * From a graphics point of view, a nav button is made up of three parts, the image draw for
 * the left (first) button, center button(s) and right (last) button. All of the different
 * combinations need to exist for all parts for all states.
 * 
 * Each table below contains information about the part, and each index (1-6) has the 
 * filename necessary to draw the button(s) for each state. Index 0 is a placeholder.
 * 
 * The left image comes from ResourceManager
 * The center image must never be used for the first or last button pushed to the vector.
 * The right image comes from ResourceManager. must be pushed last.
 * 
 * If the button vector is only 2 then a left and right button are drawn with a spacer
 * 		in between them and both map to index 1.
 * 
 */

    // Create the states need for a button in the ui
    protected static String[] _btnActiveStateCenter = new String[7]; 
    /**
     * Tables have 7 entries, so barComplete handles at most 7 buttons. More would index past the
     * end.
     */
    protected static String[] _btnActiveStateLeft = new String[7];
    protected static String[] _btnActiveStateRight = new String[7];
	
    protected static String[] _btnPressedStateCenter = new String[7];
    protected static String[] _btnPressedStateLeft = new String[7];
    protected static String[] _btnPressedStateRight = new String[7];
	
    protected static String[] _btnLockedStateCenter = new String[7];
    protected static String[] _btnLockedStateLeft = new String[7];
    protected static String[] _btnLockedStateRight = new String[7];

    protected static Logger _logger = null;
    static {
		Log.getInstance();
		_logger = Log.createLogger("ActionBarContainer");

//		Center Buttons
		_btnActiveStateCenter[0] = null;
		// Index 1 has no center image because a two-button bar has no center part. File names use
		// index + 1, so index 2 is btn_3.
		_btnActiveStateCenter[1] = null;
		_btnActiveStateCenter[2] = "btn_3_active_center.png";
		_btnActiveStateCenter[3] = "btn_4_active_center.png";
		_btnActiveStateCenter[4] = "btn_5_active_center.png";
		_btnActiveStateCenter[5] = "btn_6_active_center.png";
		_btnActiveStateCenter[6] = "btn_7_active_center.png";

//		Left Buttons
		_btnActiveStateLeft[0] = null;
		_btnActiveStateLeft[1] = "btn_2_active_left.png";
		_btnActiveStateLeft[2] = "btn_3_active_left.png";
		_btnActiveStateLeft[3] = "btn_4_active_left.png";
		_btnActiveStateLeft[4] = "btn_5_active_left.png";
		_btnActiveStateLeft[5] = "btn_6_active_left.png";
		_btnActiveStateLeft[6] = "btn_7_active_left.png";

//		Right Buttons
		_btnActiveStateRight[0] = null;
		_btnActiveStateRight[1] = "btn_2_active_right.png";
		_btnActiveStateRight[2] = "btn_3_active_right.png";
		_btnActiveStateRight[3] = "btn_4_active_right.png";
		_btnActiveStateRight[4] = "btn_5_active_right.png";
		_btnActiveStateRight[5] = "btn_6_active_right.png";
		_btnActiveStateRight[6] = "btn_7_active_right.png";

//		Center Buttons
		_btnPressedStateCenter[0] = null;
		_btnPressedStateCenter[1] = null;
		_btnPressedStateCenter[2] = "btn_3_pressed_center.png";
		_btnPressedStateCenter[3] = "btn_4_pressed_center.png";
		_btnPressedStateCenter[4] = "btn_5_pressed_center.png";
		_btnPressedStateCenter[5] = "btn_6_pressed_center.png";
		_btnPressedStateCenter[6] = "btn_7_pressed_center.png";
		
//		Left Buttons
		_btnPressedStateLeft[0] = null;
		_btnPressedStateLeft[1] = "btn_2_pressed_left.png";
		_btnPressedStateLeft[2] = "btn_3_pressed_left.png";
		_btnPressedStateLeft[3] = "btn_4_pressed_left.png";
		_btnPressedStateLeft[4] = "btn_5_pressed_left.png";
		_btnPressedStateLeft[5] = "btn_6_pressed_left.png";
		_btnPressedStateLeft[6] = "btn_7_pressed_left.png";

//		Right Buttons
		_btnPressedStateRight[0] = null;
		_btnPressedStateRight[1] = "btn_2_pressed_right.png";
		_btnPressedStateRight[2] = "btn_3_pressed_right.png";
		_btnPressedStateRight[3] = "btn_4_pressed_right.png";
		_btnPressedStateRight[4] = "btn_5_pressed_right.png";
		_btnPressedStateRight[5] = "btn_6_pressed_right.png";
		_btnPressedStateRight[6] = "btn_7_pressed_right.png";

//		Center Buttons
		_btnLockedStateCenter[0] = null;
		_btnLockedStateCenter[1] = null;
		_btnLockedStateCenter[2] = "btn_3_locked_center.png";
		_btnLockedStateCenter[3] = "btn_4_locked_center.png";
		_btnLockedStateCenter[4] = "btn_5_locked_center.png";
		_btnLockedStateCenter[5] = "btn_6_locked_center.png";
		_btnLockedStateCenter[6] = "btn_7_locked_center.png";
		
//		Left Buttons
		_btnLockedStateLeft[0] = null;
		_btnLockedStateLeft[1] = "btn_2_locked_left.png";
		_btnLockedStateLeft[2] = "btn_3_locked_left.png";
		_btnLockedStateLeft[3] = "btn_4_locked_left.png";
		_btnLockedStateLeft[4] = "btn_5_locked_left.png";
		_btnLockedStateLeft[5] = "btn_6_locked_left.png";
		_btnLockedStateLeft[6] = "btn_7_locked_left.png";

//		Right Buttons
		_btnLockedStateRight[0] = null;
		_btnLockedStateRight[1] = "btn_2_locked_right.png";
		_btnLockedStateRight[2] = "btn_3_locked_right.png";
		_btnLockedStateRight[3] = "btn_4_locked_right.png";
		_btnLockedStateRight[4] = "btn_5_locked_right.png";
		_btnLockedStateRight[5] = "btn_6_locked_right.png";
		_btnLockedStateRight[6] = "btn_7_locked_right.png";
	};
	
	public ActionBarContainer() {
		// Vertical stack: top burst, buttons bar, then bottom burst.
		setLayout( new com.sun.lwuit.layouts.BoxLayout(com.sun.lwuit.layouts.BoxLayout.Y_AXIS));
		this.setPreferredH(48);
		com.sun.lwuit.Label burst = new com.sun.lwuit.Label( ResourceManager.getBrandedResourceImage("nav_burst_top.png"));
		burst.getStyle().setPadding(0,0,5, 5);
		super.addComponent(burst);

        _buttonsBar.getStyle().setPadding(0,0,10,0);
		super.addComponent( _buttonsBar);

		bottomBurst = new com.sun.lwuit.Label();
		bottomBurst.getStyle().setPadding(0,0,5, 5);
		super.addComponent( bottomBurst);
		
	}
	
	/**
	 * Does not add to this container; the component is only queued for barComplete.
	 */
	public void addComponent( Component cmp) {
		_buttons.addElement( cmp);
	}

	public void setLeftAlign(boolean flag) {
		leftAlign = flag;
	}
	
	/**
	 * Call after the last addComponent; buttons queued later are not laid out. With no buttons
	 * nothing happens.
	 */
	public void barComplete() {
		int index;
		
		if( _buttons.size() == 0) {
			return;
		}
		// With one button, the 487-wide spacer goes before it by default and after it when
		// leftAlign is set. The bottom burst image matches that side.
		if ( _buttons.size() == 1) {
			if( !leftAlign) {
				spacer.setPreferredW( 487);
				_buttonsBar.addComponent( spacer);
				bottomBurst.getStyle().setBgImage(ResourceManager.getBrandedResourceImage("btn_1R_burst_btm.png"));
				bottomBurst.setPreferredH( 7);
				bottomBurst.setPreferredW( 630);
			}
			
			// just add the single button and be done
			index = 1;

			// A single button always uses the right-part images at index 1, whichever side it sits
			// on.
			ActionBarButton right = (ActionBarButton) _buttons.elementAt( 0);
			// Active and locked images come from common resources, while pressed images are
			// branded.
			right.setImages(ResourceManager.getCommonResourceImage(_btnActiveStateRight[index]),
					ResourceManager.getBrandedResourceImage(_btnPressedStateRight[index]),
					ResourceManager.getCommonResourceImage(_btnLockedStateRight[index]));

			_buttonsBar.addComponent(right);
			
			
			if( leftAlign) {
				spacer.setPreferredW( 487);
				_buttonsBar.addComponent( spacer);
				bottomBurst.getStyle().setBgImage(ResourceManager.getBrandedResourceImage("btn_1L_burst_btm.png"));
				bottomBurst.setPreferredH( 7);
				bottomBurst.setPreferredW( 630);
			}
		} else if ( _buttons.size() == 2) {

			// just add the left and right button with no divider in between
			index = 1;
			
			ActionBarButton left = (ActionBarButton) _buttons.elementAt( 0);
			ActionBarButton right = (ActionBarButton) _buttons.elementAt( 1);

			left.setImages(ResourceManager.getCommonResourceImage(_btnActiveStateLeft[index]),
					ResourceManager.getBrandedResourceImage(_btnPressedStateLeft[index]),
					ResourceManager.getCommonResourceImage(_btnLockedStateLeft[index]));

			right.setImages(ResourceManager.getCommonResourceImage(_btnActiveStateRight[index]),
					ResourceManager.getBrandedResourceImage(_btnPressedStateRight[index]),
					ResourceManager.getCommonResourceImage(_btnLockedStateRight[index]));
			
			

			// Two buttons get a 361-wide spacer between them and no dividers.
			spacer.setPreferredW( 361);
			_buttonsBar.addComponent( left);
			_buttonsBar.addComponent( spacer);
			_buttonsBar.addComponent( right);
			
			bottomBurst.getStyle().setBgImage(ResourceManager.getBrandedResourceImage("btn_2_burst_btm.png"));
			bottomBurst.setPreferredH( 7);
			bottomBurst.setPreferredW( 630);
		} else {
		
			// the table index is one less than the number of buttons
			index = _buttons.size() - 1;
			
			for ( int i = 0; i < _buttons.size(); i++) {
				
				ActionBarButton btn = (ActionBarButton) _buttons.elementAt(i);
				
				if ( i == 0) {
					btn.setImages(ResourceManager.getCommonResourceImage(_btnActiveStateLeft[index]),
							ResourceManager.getBrandedResourceImage(_btnPressedStateLeft[index]),
							ResourceManager.getCommonResourceImage(_btnLockedStateLeft[index]));

					_buttonsBar.addComponent(btn);
					_buttonsBar.addComponent(new com.sun.lwuit.Label(ResourceManager.getNavDivider()));
				} else if ( i == index) {
					btn.setImages(ResourceManager.getCommonResourceImage(_btnActiveStateRight[index]),
							ResourceManager.getBrandedResourceImage(_btnPressedStateRight[index]),
							ResourceManager.getCommonResourceImage(_btnLockedStateRight[index]));

					_buttonsBar.addComponent(btn);
				} else {
					btn.setImages(ResourceManager.getCommonResourceImage(_btnActiveStateCenter[index]),
							ResourceManager.getBrandedResourceImage(_btnPressedStateCenter[index]),
							ResourceManager.getCommonResourceImage(_btnLockedStateCenter[index]));

					_buttonsBar.addComponent(btn);
					_buttonsBar.addComponent(new com.sun.lwuit.Label(ResourceManager.getNavDivider()));
				}
				
			}
			
			bottomBurst.getStyle().setBgImage(ResourceManager.getBrandedResourceImage("btn_3_7_burst_btm.png"));
			bottomBurst.setPreferredH( 7);
			bottomBurst.setPreferredW( 630);

		}
	}
	
	/**
	 * The argument must be a Container because of the cast. It only takes effect if set before
	 * barComplete.
	 */
	public void setSpacer( Component cmp) {
		spacer = (Container) cmp;
	}
	
	public Container getSpacer() {
		return spacer;
	}
}
