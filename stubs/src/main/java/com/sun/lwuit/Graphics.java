// Stands in for LWUIT's com.sun.lwuit.Graphics: drawing over a java.awt.Graphics2D; strings are placed by their top.
package com.sun.lwuit;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Shape;

public class Graphics {

	private final Graphics2D g;
	private Font font = Font.getDefaultFont();

	Graphics(Graphics2D g) {
		this.g = g;
		g.setFont(font.getAwtFont());
	}

	public void setColor(int rgb) {
		g.setColor(new Color(rgb & 0xffffff));
	}

	/** 0 is fully transparent, 255 opaque. */
	public void setAlpha(int alpha) {
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, Math.max(0, Math.min(255, alpha)) / 255f));
	}

	public Font getFont() {
		return font;
	}

	public void setFont(Font font) {
		this.font = font == null ? Font.getDefaultFont() : font;
		g.setFont(this.font.getAwtFont());
	}

	public void fillRect(int x, int y, int w, int h) {
		g.fillRect(x, y, w, h);
	}

	public void drawRect(int x, int y, int w, int h) {
		g.drawRect(x, y, w, h);
	}

	public void fillRoundRect(int x, int y, int w, int h, int arcW, int arcH) {
		g.fillRoundRect(x, y, w, h, arcW, arcH);
	}

	public void drawRoundRect(int x, int y, int w, int h, int arcW, int arcH) {
		g.drawRoundRect(x, y, w, h, arcW, arcH);
	}

	public void drawString(String s, int x, int y) {
		if (s != null && s.length() > 0) {
			g.drawString(s, x, y + font.getAscent());
		}
	}

	public void drawImage(Image img, int x, int y) {
		if (img != null) {
			g.drawImage(img.getAwtImage(), x, y, null);
		}
	}

	public void drawImage(Image img, int x, int y, int w, int h) {
		if (img != null) {
			g.drawImage(img.getAwtImage(), x, y, w, h, null);
		}
	}

	public void setClip(int x, int y, int w, int h) {
		g.setClip(x, y, w, h);
	}

	public void clipRect(int x, int y, int w, int h) {
		g.clipRect(x, y, w, h);
	}

	public void translate(int x, int y) {
		g.translate(x, y);
	}

	Shape getClipShape() {
		return g.getClip();
	}

	void setClipShape(Shape clip) {
		g.setClip(clip);
	}
}
