// Stands in for LWUIT's com.sun.lwuit.layouts.BoxLayout: children in a row (X) or a column (Y).
package com.sun.lwuit.layouts;

import com.sun.lwuit.Component;
import com.sun.lwuit.Container;
import com.sun.lwuit.geom.Dimension;

/**
 * Each child gets its preferred size along the axis (cut to the room that is left) and the container's full inner
 * size across it.
 */
public class BoxLayout extends Layout {

	public static final int X_AXIS = 1;
	public static final int Y_AXIS = 2;

	private final int axis;

	public BoxLayout(int axis) {
		this.axis = axis;
	}

	public void layoutContainer(Container parent) {
		int left = pad(parent, Component.LEFT);
		int top = pad(parent, Component.TOP);
		int right = parent.getLayoutWidth() - parent.getSideGap() - pad(parent, Component.RIGHT);
		int bottom = parent.getLayoutHeight() - parent.getBottomGap() - pad(parent, Component.BOTTOM);
		int pos = axis == X_AXIS ? left : top;
		for (int i = 0; i < parent.getComponentCount(); i++) {
			Component c = parent.getComponentAt(i);
			if (axis == X_AXIS) {
				c.setX(pos + side(c, Component.LEFT));
				c.setY(top + side(c, Component.TOP));
				c.setHeight(Math.max(0, bottom - top - side(c, Component.TOP) - side(c, Component.BOTTOM)));
				c.setWidth(Math.max(0, Math.min(c.getPreferredW(), right - c.getX() - side(c, Component.RIGHT))));
				pos = c.getX() + c.getWidth() + side(c, Component.RIGHT);
			} else {
				c.setX(left + side(c, Component.LEFT));
				c.setY(pos + side(c, Component.TOP));
				c.setWidth(Math.max(0, right - left - side(c, Component.LEFT) - side(c, Component.RIGHT)));
				c.setHeight(Math.max(0, Math.min(c.getPreferredH(), bottom - c.getY() - side(c, Component.BOTTOM))));
				pos = c.getY() + c.getHeight() + side(c, Component.BOTTOM);
			}
		}
	}

	public Dimension getPreferredSize(Container parent) {
		int along = 0;
		int across = 0;
		for (int i = 0; i < parent.getComponentCount(); i++) {
			Component c = parent.getComponentAt(i);
			int w = c.getPreferredW() + side(c, Component.LEFT) + side(c, Component.RIGHT);
			int h = c.getPreferredH() + side(c, Component.TOP) + side(c, Component.BOTTOM);
			along += axis == X_AXIS ? w : h;
			across = Math.max(across, axis == X_AXIS ? h : w);
		}
		int padW = pad(parent, Component.LEFT) + pad(parent, Component.RIGHT);
		int padH = pad(parent, Component.TOP) + pad(parent, Component.BOTTOM);
		return axis == X_AXIS ? new Dimension(along + padW, across + padH) : new Dimension(across + padW, along + padH);
	}
}
