/*
 * LWUIT label preset to centered white text on a transparent background with no margin or padding.
 * It caches its last text so that setText only updates the underlying label when the value
 * actually changes.
 */
package com.valmelia.gskills.view.common;

import com.sun.lwuit.Font;
import com.sun.lwuit.Label;
import com.sun.lwuit.geom.Dimension;
import com.valmelia.gskills.constants.ColorConstants;

/*
 *  Common Label class that manages the all label formatting
 */
public class CommonLabel extends Label
{
	
	/**
	 * Mirrors the last text passed to the label. The font constructors leave it empty, so a first
	 * setText("") is skipped.
	 */
	private String text = "";

	public CommonLabel()
	{
		super();
		this.setAlignment(CENTER);
		getStyle().setFgColor(ColorConstants.WHITE_COLOR);
		this.initializeLabel();
	}
	
	private void initializeLabel()
	{
		getStyle().setBgTransparency(0);
		getStyle().setMargin(0, 0, 0, 0);
		getStyle().setPadding(0, 0, 0, 0);
	}
	
	public CommonLabel(String text)
	{
		super(text);
		this.text = text;
		this.setAlignment(CENTER);
		getStyle().setFgColor(ColorConstants.WHITE_COLOR);
		this.initializeLabel();
	}

	public CommonLabel(Font font)
	{
		super();
		this.setAlignment(CENTER);
		getStyle().setFgColor(ColorConstants.WHITE_COLOR);
		getStyle().setFont(font);
		this.initializeLabel();
	}

	public CommonLabel(int fnColor, int aligment, Font font)
	{
		super();
		this.setAlignment(aligment);
		getStyle().setFgColor(fnColor);
		getStyle().setFont(font);	
		this.initializeLabel();
	}

	/**
	 * Overrides the color and alignment set at construction and fixes the preferred size.
	 */
	public void setLabelStyle(int fnColor, Dimension dm, int align)
	{
		getStyle().setFgColor(fnColor);
		this.setAlignment(align);
		this.setPreferredSize(dm);
	}

	public void setText(String text)
	{
		// Null is shown as "--". Repeated identical text skips the label update.
		if (text == null)
		{
			super.setText("--");
			this.text = "--";
		}
		else if (!this.text.equals(text))
		{
			super.setText(text);
			this.text = text;
		}
	}
	
}
