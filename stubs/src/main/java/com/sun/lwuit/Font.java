// Stands in for LWUIT's com.sun.lwuit.Font: a font over a java.awt.Font, measured with AWT font metrics.
package com.sun.lwuit;

import java.awt.FontMetrics;
import java.awt.image.BufferedImage;

public class Font {

	private static final Font DEFAULT = new Font(16, false);

	private final java.awt.Font awtFont;
	private final FontMetrics metrics;

	/** A SansSerif font of the given pixel size; util.Resources makes its fonts this way. */
	public Font(int size, boolean bold) {
		awtFont = new java.awt.Font(java.awt.Font.SANS_SERIF, bold ? java.awt.Font.BOLD : java.awt.Font.PLAIN, size);
		java.awt.Graphics2D g = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB).createGraphics();
		metrics = g.getFontMetrics(awtFont);
		g.dispose();
	}

	public static Font getDefaultFont() {
		return DEFAULT;
	}

	public int getHeight() {
		return metrics.getHeight();
	}

	public int stringWidth(String s) {
		return s == null ? 0 : metrics.stringWidth(s);
	}

	int getAscent() {
		return metrics.getAscent();
	}

	java.awt.Font getAwtFont() {
		return awtFont;
	}

	public String toString() {
		return "Font " + awtFont.getSize() + (awtFont.isBold() ? " bold" : "");
	}
}
