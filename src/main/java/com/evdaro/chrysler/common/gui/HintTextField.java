/*
 * Shows a grey hint that clears on focus and returns when the field is left empty. While no hint
 * is set, setText records its text as defaultLabel, so the first setText call fixes the hint.
 * After that, any text that differs from the hint is coloured black.
 */
package com.evdaro.chrysler.common.gui;

import com.sun.lwuit.Component;
import com.sun.lwuit.events.FocusListener;

import kona.logger.Log;

import net.sf.microlog.core.Logger;

public class HintTextField extends CVPTextField implements FocusListener
{
	private static Logger _logger = null;

	static
	{
		Log.getInstance();
		_logger = Log.createLogger("HintTextField");	
	}
	
	private String defaultLabel = null;

	public HintTextField()
	{
		super();
		getStyle().setFont(ResourceManager.getMainFont());
		addFocusListener(this);
	}
	
	public String getDefaultLabel() 
	{
			return defaultLabel;
	}
	
	public void focusGained(Component component) 
	{
		// The comparison ignores case, matching the test in setText; any other text is set again
		// so setText re-applies its colour.
		if (this.getText().equalsIgnoreCase(this.defaultLabel))
		{
				this.setText("");
		}
		else
		{
			setText(getText());
		}
	}
	
	public void focusLost(Component component) 
	{
		if (this.getText()!= null && this.getText().equals("")) 
		{
				this.setText(this.defaultLabel);
		}
	}
	
	public void setText(String text)
	{
		// A text equal to the hint, ignoring case, falls to the else branch and is shown grey.
		if ((defaultLabel != null) && (!defaultLabel.equalsIgnoreCase(text)))
		{
			getStyle().setFgColor(0x000000);
		}
		else
		{
			defaultLabel = text;
			getStyle().setFgColor(0x595959);
		}
		super.setText(text);
	}
}
