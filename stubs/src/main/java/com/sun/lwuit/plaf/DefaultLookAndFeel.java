// Stands in for LWUIT's com.sun.lwuit.plaf.DefaultLookAndFeel: draws buttons in their pressed or plain style.
package com.sun.lwuit.plaf;

import com.sun.lwuit.Button;
import com.sun.lwuit.Graphics;
import com.sun.lwuit.Image;

public class DefaultLookAndFeel extends LookAndFeel {

	private Image radioOn;
	private Image radioOff;

	public void drawButton(Graphics g, Button b) {
		boolean pressed = b.isPressed() && b.isEnabled();
		Image icon = pressed && b.getPressedIcon() != null ? b.getPressedIcon() : b.getIcon();
		drawContent(g, b, pressed ? b.getPressedStyle() : b.getStyle(), icon);
	}

	/** The pictures of a radio button that is on and off (the stand-in has no radio button that draws them). */
	public void setRadioButtonImages(Image on, Image off) {
		radioOn = on;
		radioOff = off;
	}
}
