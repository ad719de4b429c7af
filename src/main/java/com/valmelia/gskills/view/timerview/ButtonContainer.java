/*
 * Gives every timer-screen button the same look: a 126 by 46 preferred size, an 18-size font,
 * white text, no border, a transparent background and centred text with identical padding in the
 * normal, pressed and selected styles. The normal style draws the active image and the pressed and
 * selected styles draw the pressed image. A failure to load either image only logs an error, and
 * the button keeps its other styling without that background.
 */
package com.valmelia.gskills.view.timerview;

import com.valmelia.gskills.constants.ColorConstants;
import com.valmelia.gskills.factory.GskillsFontsStyleFactory;
import com.valmelia.gskills.factory.ResKeyPropertiesFactory;
import com.sun.lwuit.Button;
import com.sun.lwuit.Component;
import com.sun.lwuit.Font;
import com.sun.lwuit.Image;
import com.sun.lwuit.geom.Dimension;

import java.io.IOException;

import kona.logger.Log;

import net.sf.microlog.core.Logger;

/**
 * Generic button class which displays the button and input given by user
 * notified to subscriber class.
 * 
 * 
 */
class ButtonContainer extends Button {
	Logger logger = Log.createLogger(this.getClass().getName());

	public ButtonContainer() {
		Font buttonFont = GskillsFontsStyleFactory.getInstance().getFontSize18();
		setPreferredSize(new Dimension(126, 46));

		try {
			getStyle().setBgImage( Image.createImage(ResKeyPropertiesFactory.getImgRoot()+"btn_srt_active.png"));
		} catch (IOException e) {
			logger.error("error setting buttn image");
		}
		// Button Style semantics starts from here
		getStyle().setFont(buttonFont);
		getPressedStyle().setFont(buttonFont);
		getSelectedStyle().setFont(buttonFont);
		getSelectedStyle().setBgTransparency(0);
		getSelectedStyle().setBorder(null);
		getSelectedStyle().setFgColor(ColorConstants.WHITE_COLOR);
		setPreferredSize(new Dimension(126, 46));
		getPressedStyle().setBgTransparency(0);
		getStyle().setBgTransparency(0);
		getStyle().setBorder(null);
		getPressedStyle().setBorder(null);
		getStyle().setFgColor(ColorConstants.WHITE_COLOR);
		getPressedStyle().setFgColor(ColorConstants.WHITE_COLOR);
		// End of button style semantics
		setAlignment(Component.CENTER);
		// The padding arguments are top, bottom, left and right, so the text gets 8 pixels below
		// and 5 on the right. It is the same in all three styles, so the label does not shift when
		// the button is pressed or selected.
		getStyle().setPadding(0, 8, 0, 5);
		getPressedStyle().setPadding(0, 8, 0, 5);
		getSelectedStyle().setPadding(0, 8, 0, 5);
		// The pressed images are loaded in their own try block, so a failure here keeps the fonts,
		// colours and active image already set above.
		try {
			getPressedStyle().setBgImage(Image.createImage(ResKeyPropertiesFactory.getImgRoot()+"btn_srt_pressed.png"));
			getSelectedStyle().setBgImage(Image.createImage(ResKeyPropertiesFactory.getImgRoot()+"btn_srt_pressed.png"));
		} catch (IOException e) {
			logger.error("error setting buttn image");
		}
	}
}
