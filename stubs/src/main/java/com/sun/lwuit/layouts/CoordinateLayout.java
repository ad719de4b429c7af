// Stands in for LWUIT's com.sun.lwuit.layouts.CoordinateLayout: children stay at the x and y they were given, at their preferred size.
package com.sun.lwuit.layouts;

import com.sun.lwuit.Component;
import com.sun.lwuit.Container;
import com.sun.lwuit.geom.Dimension;

public class CoordinateLayout extends Layout {

	private final Dimension size;

	/** size: the area the coordinates are meant for, which is also the preferred size. */
	public CoordinateLayout(Dimension size) {
		// Unlike LWUIT, which scales child positions to the container's real size, this stub never
		// moves them.
		this.size = size;
	}

	public void layoutContainer(Container parent) {
		for (int i = 0; i < parent.getComponentCount(); i++) {
			Component c = parent.getComponentAt(i);
			c.setWidth(c.getPreferredW());
			c.setHeight(c.getPreferredH());
		}
	}

	public Dimension getPreferredSize(Container parent) {
		return size;
	}
}
