package com.valmelia.gskills.view.common;

import com.sun.lwuit.Button;
import com.sun.lwuit.Component;
import com.sun.lwuit.Font;
import com.sun.lwuit.geom.Dimension;

/**
 * Common button of the GSkills pages: transparent, borderless and centred, of
 * the given font and size. Callers set the background images and the text.
 */
public class CommonButtonContainer extends Button {

	public CommonButtonContainer(Font font, Dimension size) {
		setPreferredSize(size);
		getStyle().setFont(font);
		getPressedStyle().setFont(font);
		getSelectedStyle().setFont(font);
		getStyle().setBgTransparency(0);
		getPressedStyle().setBgTransparency(0);
		getSelectedStyle().setBgTransparency(0);
		getStyle().setBorder(null);
		getPressedStyle().setBorder(null);
		getSelectedStyle().setBorder(null);
		getStyle().setFgColor(0xffffff);
		getPressedStyle().setFgColor(0xffffff);
		getSelectedStyle().setFgColor(0xffffff);
		setAlignment(Component.CENTER);
	}
}
