// Stands in for LWUIT's com.sun.lwuit.layouts.Layout: places a container's children and tells its preferred size.
package com.sun.lwuit.layouts;

import com.sun.lwuit.Component;
import com.sun.lwuit.Container;
import com.sun.lwuit.geom.Dimension;

public abstract class Layout {

	/** Sets the bounds of the container's children. */
	public abstract void layoutContainer(Container parent);

	/** The size the children need, with the container's padding. */
	public abstract Dimension getPreferredSize(Container parent);

	/** Told when a child is added with a constraint. */
	public void addLayoutComponent(Object constraint, Component comp, Container parent) {
	}

	/** Told when a child is removed. */
	public void removeLayoutComponent(Component comp) {
	}

	/** The constraint the child was added with, or null. */
	public Object getComponentConstraint(Component comp) {
		return null;
	}

	static int side(Component c, int side) {
		return c.getStyle().getMargin(false, side);
	}

	static int pad(Container c, int side) {
		return c.getStyle().getPadding(false, side);
	}
}
