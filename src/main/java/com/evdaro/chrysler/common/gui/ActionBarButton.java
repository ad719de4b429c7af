/*
 * Draws an action-bar button whose label is not the Button's own text but is painted afterwards as
 * an overlay by paintOverlay, in one or two centered lines. The first two constructors register
 * the button with an OverlayPainter. setImages supplies the backgrounds for the active, pressed
 * and locked looks, and setEnabled swaps between them. Every constructor runs setStyle, which
 * fixes the font and a 46-pixel height and wires presses to click, which beeps according to the
 * enabled state.
 */
package com.evdaro.chrysler.common.gui;

import com.sun.lwuit.Button;
import com.sun.lwuit.Component;
import com.sun.lwuit.Form;
import com.sun.lwuit.Graphics;
import com.sun.lwuit.Image;
import com.sun.lwuit.events.ActionEvent;
import com.sun.lwuit.geom.Rectangle;

import kona.beep.BeepException;
import kona.beep.BeepManager;
import kona.logger.Log;
import kona.platform.PlatformInfo;

import net.sf.microlog.core.Logger;

public class ActionBarButton extends Button implements OverlayPainterInterface {	
	
	/**
	 * Background images for each look; they stay null until setImages, so calling setEnabled
	 * before then assigns null backgrounds.
	 */
	private Image _activeState = null;
	private Image _pressedState = null;
	private Image _lockedState = null;
	
    private static Logger _logger;
    static {
		Log.getInstance();
		_logger = Log.createLogger("ActionBarButton");     
    };

	private String _text1;
	private String _text2;
	private boolean _enabled;
	private int _sideMargin = 5;
	private Form _form;
	private int _widthAdjustment = 0;
	
	/**
	 * Registers with a painter the caller shares; the two lines are drawn only by paintOverlay,
	 * not by the Button label.
	 */
	public ActionBarButton(OverlayPainter painter, String textLine1, String textLine2) {
		_text1 = textLine1;
		_text2 = textLine2;
		painter.add(this);
		this.setStyle();
	}

	/**
	 * Builds its own OverlayPainter over the form; widthAdjustment is subtracted from the width
	 * used to center the text.
	 */
	public ActionBarButton(Form form, String textLine, int widthAdjustment) {
		_form = form;
		_text1 = textLine;
		_text2 = "";
		_widthAdjustment = widthAdjustment;
		OverlayPainter painter = new OverlayPainter(form);
		painter.add(this);
		this.setStyle();
    }

    public ActionBarButton(String textLine) {
        super(textLine);
		this.setStyle();
    }
 
    public ActionBarButton() {
		this.setStyle();
    }

    public String getTextLine1() {
        return _text1;
    }
 
    public String getTextLine2() {
        return _text2;
    }
 
    public void setTextLine1(String text) {
    	_text1 = text;
    }
 
    public void setTextLine2(String text) {
    	_text2 = text;
    }
 
    /**
     * Each constructor calls this once, so each instance gets exactly one click listener.
     */
    protected void setStyle() {
        this.getUnselectedStyle().setFont(ResourceManager.getButtonFont());
        this.getPressedStyle().setFont(ResourceManager.getButtonFont());
        this.getSelectedStyle().setFont(ResourceManager.getButtonFont());
        
		this.setPreferredH(46);
        
        this.setAlignment(Component.CENTER);
    	
		// Adding the action listener.
		this.addActionListener(new com.sun.lwuit.events.ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				click();
			}
		});
	}
	
	/**
	 * Gives sound feedback for a press: CONF_1 when enabled, CONF_2 when not. It is skipped in the
	 * emulator, and a BeepException is swallowed so a failed beep does not interrupt the action.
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


    /**
     * active must be non-null because its width sets the preferred width; calling setEnabled with
     * the current state applies the new images at once.
     */
    public void setImages(Image active, Image pressed, Image locked) {
    	
		_activeState = active;
		_pressedState = pressed;
		_lockedState = locked;
    	this.setPreferredW(active.getWidth());
    	this.setEnabled(this.isEnabled());
    	
    }
    
	/**
	 * This method is used to enable or disable a button.
	 * Buttons that are disabled are drawn in a shadow state.
	 * 
	 * @param enabled The new enabled value.
	 */
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);

		if (enabled) {
			this.getUnselectedStyle().setBgImage(_activeState);
			this.getSelectedStyle().setBgImage(_activeState);
			this.getPressedStyle().setBgImage(_pressedState);
		} else {
			this.getUnselectedStyle().setBgImage(_lockedState);
			this.getSelectedStyle().setBgImage(_lockedState);
			this.getPressedStyle().setBgImage(_lockedState);
		} 
	}

    /**
     * Clips to the visible area of the enclosing ScrollableContainer, if there is one, then
     * centers the text in the button bounds. For one line with w=200, stringWidth=80, h=46 and
     * stringHeight=20, the text lands at x+60, y+13.
     */
    public void paintOverlay(Graphics g, Rectangle rect) {
    	
    	ScrollableContainer parent = ScrollableContainer.findParentScrollableContainer(this);
    	
		// make sure our clip region is set to clip the grid
		if(parent != null) {
			g.setClip(parent.getAbsoluteX() + parent.getScrollX(), parent.getAbsoluteY() + parent.getScrollY(), parent.getWidth(), parent.getHeight());
		}

		// define positional co-ordinates for this button
		int x = this.getAbsoluteX();
		int y = this.getAbsoluteY();
		int w = this.getWidth() - _widthAdjustment;
		int h = this.getHeight();

		g.setFont(ResourceManager.getButtonFont());
		int stringHeight = g.getFont().getHeight();

		if (getTextLine2().length() == 0) {
			int stringWidth = g.getFont().stringWidth(getTextLine1());
			g.drawString(getTextLine1(), x + ((w - stringWidth) / 2), y + ((h - stringHeight) / 2));
		} else {
			int stringWidth = g.getFont().stringWidth(getTextLine1());
			// For two lines, the first starts 2 px above the top and the second starts
			// stringHeight-11 below it, e.g. y+9 for a 20 px font. The lines therefore sit 9 px
			// closer together than a full line height.
			int gap = -9;
			int margin = -2;

			g.drawString(getTextLine1(), x + ((w - stringWidth) / 2), y + margin);
			stringWidth = g.getFont().stringWidth(getTextLine2());
			g.drawString(getTextLine2(), x + ((w - stringWidth) / 2), y + (margin + gap + stringHeight));
		}
    	
    }
 
}
