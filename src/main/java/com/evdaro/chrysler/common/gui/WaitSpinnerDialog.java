package com.evdaro.chrysler.common.gui;

import com.sun.lwuit.Label;
import com.sun.lwuit.layouts.BorderLayout;

import net.sf.microlog.core.Logger;

/**
 *
 * Dialog that shows a title and an animated wait indicator.
 * When the wait is complete, call hideWaitSpinnerDialog() to
 * stop the animation.
 */
public class WaitSpinnerDialog extends DialogBase {
	private WaitProgress _wait;
	protected static Logger _logger = null;
	private Label _title;

	/**
	 * Constructor.  Create label and the Wait Graphic.
	 */
	public WaitSpinnerDialog() {
		super();

		_wait = new WaitProgress();
		_title = new Label();
		
		// The title goes in the middle container and the dots in the top container.
		this.getMiddleContainer().addComponent(BorderLayout.CENTER, _title);
        _title.getStyle().setFont(ResourceManager.getTitleFont());
        _title.setAlignment(Label.CENTER);		

	    // Once registered, the dots advance on every animation pass until hideWaitSpinnerDialog()
	    // deregisters them.
	    registerAnimated(_wait);
	    
	    // 28 pixels of top padding and 153 pixels of left padding.
	    _wait.getStyle().setPadding(28, 0, 153, 0);
	    
	    getTopContainer().addComponent(BorderLayout.CENTER, _wait);	    
	}

	/**
	 * Call to stop animating the wait graphic.
	 */
	public void hideWaitSpinnerDialog() {
		// Stop the wait animation
		deregisterAnimated(_wait);
	}

    public void setText(String txt) {
        _title.setText(txt);
    }
}
