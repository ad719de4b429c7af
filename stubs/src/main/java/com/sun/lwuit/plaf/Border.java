// Stands in for LWUIT's com.sun.lwuit.plaf.Border: a line or rounded border drawn around a component.
package com.sun.lwuit.plaf;

import com.sun.lwuit.Component;
import com.sun.lwuit.Graphics;

public class Border {

	private final int thickness;
	private final int arcWidth;
	private final int arcHeight;
	private final int color;

	private Border(int thickness, int arcWidth, int arcHeight, int color) {
		this.thickness = thickness;
		this.arcWidth = arcWidth;
		this.arcHeight = arcHeight;
		this.color = color;
	}

	public static Border createLineBorder(int thickness, int color) {
		return new Border(thickness, 0, 0, color);
	}

	public static Border createRoundBorder(int arcWidth, int arcHeight, int color) {
		return new Border(1, arcWidth, arcHeight, color);
	}

	/** Draws the border on the component's bounds (in the coordinates its parent paints in). */
	public void paint(Graphics g, Component c) {
		g.setColor(color);
		for (int i = 0; i < thickness; i++) {
			int w = c.getWidth() - 1 - 2 * i;
			int h = c.getHeight() - 1 - 2 * i;
			if (arcWidth > 0 || arcHeight > 0) {
				g.drawRoundRect(c.getX() + i, c.getY() + i, w, h, arcWidth, arcHeight);
			} else {
				g.drawRect(c.getX() + i, c.getY() + i, w, h);
			}
		}
	}
}
