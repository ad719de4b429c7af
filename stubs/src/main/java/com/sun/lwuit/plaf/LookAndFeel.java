// Stands in for LWUIT's com.sun.lwuit.plaf.LookAndFeel: how labels, buttons and scroll indicators are drawn.
package com.sun.lwuit.plaf;

import com.sun.lwuit.Button;
import com.sun.lwuit.Component;
import com.sun.lwuit.Font;
import com.sun.lwuit.Graphics;
import com.sun.lwuit.Image;
import com.sun.lwuit.Label;

public abstract class LookAndFeel {

	private static final int ICON_GAP = 2;
	private static final int SCROLL_SIZE = 4;

	public abstract void drawButton(Graphics g, Button b);

	public void drawLabel(Graphics g, Label l) {
		drawContent(g, l, l.getStyle(), l.getIcon());
	}

	/** Sets the component's font and foreground colour on g. */
	public void setFG(Graphics g, Component c) {
		g.setFont(c.getStyle().getFont());
		g.setColor(c.getStyle().getFgColor());
	}

	/** Draws the scroll thumb at the right edge of c: offset and size are shares of the scrolled height. */
	public void drawVerticalScroll(Graphics g, Component c, float offsetRatio, float blockSizeRatio) {
		int w = getVerticalScrollWidth();
		g.setColor(0x808080);
		g.fillRect(c.getX() + c.getWidth() - w, c.getY() + (int) (c.getHeight() * offsetRatio), w,
				Math.max(1, (int) (c.getHeight() * blockSizeRatio)));
	}

	/** Draws the scroll thumb at the bottom edge of c. */
	public void drawHorizontalScroll(Graphics g, Component c, float offsetRatio, float blockSizeRatio) {
		int h = getHorizontalScrollHeight();
		g.setColor(0x808080);
		g.fillRect(c.getX() + (int) (c.getWidth() * offsetRatio), c.getY() + c.getHeight() - h,
				Math.max(1, (int) (c.getWidth() * blockSizeRatio)), h);
	}

	public int getVerticalScrollWidth() {
		return SCROLL_SIZE;
	}

	public int getHorizontalScrollHeight() {
		return SCROLL_SIZE;
	}

	/** Draws a label's icon and text inside its padding, placed by its alignments. */
	protected void drawContent(Graphics g, Label l, Style s, Image icon) {
		int x = l.getX() + s.getPadding(false, Component.LEFT);
		int y = l.getY() + s.getPadding(false, Component.TOP);
		int w = l.getWidth() - s.getPadding(false, Component.LEFT) - s.getPadding(false, Component.RIGHT);
		int h = l.getHeight() - s.getPadding(false, Component.TOP) - s.getPadding(false, Component.BOTTOM);
		String text = l.getText() == null ? "" : l.getText();
		Font f = s.getFont();
		int textW = f.stringWidth(text);
		int iconW = icon == null ? 0 : icon.getWidth();
		int contentW = iconW + textW + (iconW > 0 && textW > 0 ? ICON_GAP : 0);
		if (l.getAlignment() == Component.CENTER) {
			x += (w - contentW) / 2;
		} else if (l.getAlignment() == Component.RIGHT) {
			x += w - contentW;
		}
		if (icon != null) {
			g.drawImage(icon, x, place(l.getVerticalAlignment(), y, h, icon.getHeight()));
			x += iconW + ICON_GAP;
		}
		if (textW > 0) {
			g.setFont(f);
			g.setColor(s.getFgColor());
			g.drawString(text, x, place(l.getVerticalAlignment(), y, h, f.getHeight()));
		}
	}

	private static int place(int alignment, int start, int room, int size) {
		if (alignment == Component.TOP) {
			return start;
		}
		if (alignment == Component.BOTTOM) {
			return start + room - size;
		}
		return start + (room - size) / 2;
	}
}
