// Stands in for LWUIT's com.sun.lwuit.layouts.BorderLayout: north and south across the top and bottom, west and east at the sides, the center in the rest.
package com.sun.lwuit.layouts;

import com.sun.lwuit.Component;
import com.sun.lwuit.Container;
import com.sun.lwuit.geom.Dimension;

import java.util.Hashtable;

public class BorderLayout extends Layout {

	public static final String NORTH = "North";
	public static final String SOUTH = "South";
	public static final String EAST = "East";
	public static final String WEST = "West";
	public static final String CENTER = "Center";

	/** Position name to component; a component added later at a taken position takes it over. */
	private final Hashtable positions = new Hashtable();

	public void addLayoutComponent(Object constraint, Component comp, Container parent) {
		// Here a null constraint means the center; LWUIT's BorderLayout throws
		// IllegalArgumentException for it.
		positions.put(constraint == null ? CENTER : constraint, comp);
	}

	public void removeLayoutComponent(Component comp) {
		Object position = getComponentConstraint(comp);
		if (position != null) {
			positions.remove(position);
		}
	}

	public Object getComponentConstraint(Component comp) {
		for (java.util.Enumeration e = positions.keys(); e.hasMoreElements();) {
			Object key = e.nextElement();
			if (positions.get(key) == comp) {
				return key;
			}
		}
		return null;
	}

	public void layoutContainer(Container parent) {
		for (int i = 0; i < parent.getComponentCount(); i++) {
			Component c = parent.getComponentAt(i);
			if (getComponentConstraint(c) == null) {
				c.setWidth(0);
				c.setHeight(0);
			}
		}
		int left = pad(parent, Component.LEFT);
		int top = pad(parent, Component.TOP);
		int right = parent.getLayoutWidth() - pad(parent, Component.RIGHT);
		int bottom = parent.getLayoutHeight() - pad(parent, Component.BOTTOM);
		Component north = at(NORTH);
		if (north != null) {
			top = place(north, left, top, right - left, outerH(north)) + side(north, Component.BOTTOM);
		}
		Component south = at(SOUTH);
		if (south != null) {
			int h = outerH(south);
			place(south, left, bottom - h, right - left, h);
			bottom -= h;
		}
		Component west = at(WEST);
		if (west != null) {
			int w = outerW(west);
			place(west, left, top, w, bottom - top);
			left += w;
		}
		Component east = at(EAST);
		if (east != null) {
			int w = outerW(east);
			place(east, right - w, top, w, bottom - top);
			right -= w;
		}
		Component center = at(CENTER);
		if (center != null) {
			place(center, left, top, right - left, bottom - top);
		}
	}

	public Dimension getPreferredSize(Container parent) {
		int middleW = outerW(at(WEST)) + outerW(at(CENTER)) + outerW(at(EAST));
		int middleH = Math.max(outerH(at(WEST)), Math.max(outerH(at(CENTER)), outerH(at(EAST))));
		int w = Math.max(middleW, Math.max(outerW(at(NORTH)), outerW(at(SOUTH))));
		int h = outerH(at(NORTH)) + middleH + outerH(at(SOUTH));
		return new Dimension(w + pad(parent, Component.LEFT) + pad(parent, Component.RIGHT),
				h + pad(parent, Component.TOP) + pad(parent, Component.BOTTOM));
	}

	private Component at(String position) {
		return (Component) positions.get(position);
	}

	/** Places c inside the outer box less its margins; returns the bottom of c. */
	private static int place(Component c, int x, int y, int w, int h) {
		c.setX(x + side(c, Component.LEFT));
		c.setY(y + side(c, Component.TOP));
		c.setWidth(Math.max(0, w - side(c, Component.LEFT) - side(c, Component.RIGHT)));
		c.setHeight(Math.max(0, h - side(c, Component.TOP) - side(c, Component.BOTTOM)));
		return c.getY() + c.getHeight();
	}

	private static int outerW(Component c) {
		return c == null ? 0 : c.getPreferredW() + side(c, Component.LEFT) + side(c, Component.RIGHT);
	}

	private static int outerH(Component c) {
		return c == null ? 0 : c.getPreferredH() + side(c, Component.TOP) + side(c, Component.BOTTOM);
	}
}
