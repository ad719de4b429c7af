package com.valmelia.gskills.view.common;

import com.sun.lwuit.Button;
import com.sun.lwuit.Component;
import com.sun.lwuit.Font;
import com.sun.lwuit.geom.Dimension;
import com.valmelia.gskills.constants.ColorConstants;

/**
 * Common button of the GSkills pages: transparent, borderless and centred, of
 * the given font and size. Callers set the background images and the text.
 */
public class CommonButtonContainer extends Button {

	/**
	 * Applies the same font, transparent background, no border and white text to the normal,
	 * pressed and selected styles, so the button looks the same in every state.
	 */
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
		getStyle().setFgColor(ColorConstants.WHITE_COLOR);
		getPressedStyle().setFgColor(ColorConstants.WHITE_COLOR);
		getSelectedStyle().setFgColor(ColorConstants.WHITE_COLOR);
		setAlignment(Component.CENTER);
	}
}
