// Stands in for LWUIT's com.sun.lwuit.Container: children placed by a layout, scrolling, and painting of the children.
package com.sun.lwuit;

import com.sun.lwuit.animations.Transition;
import com.sun.lwuit.geom.Dimension;
import com.sun.lwuit.layouts.BoxLayout;
import com.sun.lwuit.layouts.Layout;
import com.sun.lwuit.plaf.LookAndFeel;
import com.sun.lwuit.plaf.UIManager;

import java.util.Vector;

public class Container extends Component {

	private final Vector components = new Vector();
	private Layout layout;
	private boolean scrollableX;
	private boolean scrollableY;

	/** A container that stacks its children in a column. */
	public Container() {
		// This differs from LWUIT, whose no-argument Container uses a FlowLayout.
		this(new BoxLayout(BoxLayout.Y_AXIS));
	}

	public Container(Layout layout) {
		this.layout = layout;
		uiid = "Container";
	}

	public Layout getLayout() {
		return layout;
	}

	public void setLayout(Layout layout) {
		this.layout = layout;
		layoutChanged();
	}

	public void addComponent(Component cmp) {
		insert(components.size(), null, cmp);
	}

	public void addComponent(int index, Component cmp) {
		insert(index, null, cmp);
	}

	public void addComponent(Object constraints, Component cmp) {
		insert(components.size(), constraints, cmp);
	}

	final void insert(int index, Object constraints, Component cmp) {
		if (cmp.parent != null) {
			throw new IllegalArgumentException("Component is already in a container: " + cmp);
		}
		components.insertElementAt(cmp, index);
		cmp.parent = this;
		layout.addLayoutComponent(constraints, cmp, this);
		if (initialized) {
			cmp.initTree();
		}
		layoutChanged();
	}

	public void removeComponent(Component cmp) {
		if (components.removeElement(cmp)) {
			layout.removeLayoutComponent(cmp);
			cmp.parent = null;
			cmp.deinitTree();
			layoutChanged();
		}
	}

	public void removeAll() {
		Object[] all = components.toArray();
		for (int i = 0; i < all.length; i++) {
			removeComponent((Component) all[i]);
		}
	}

	/** Puts next where current was, at the same index and with the same layout constraint, at once. */
	public void replace(Component current, Component next, Transition t) {
		int index = components.indexOf(current);
		if (index < 0) {
			throw new IllegalArgumentException("Not a child of this container: " + current);
		}
		Object constraints = layout.getComponentConstraint(current);
		removeComponent(current);
		insert(index, constraints, next);
	}

	/** As replace: the stand-in plays no transition, so there is nothing to wait for (also on the EDT). */
	public void replaceAndWait(Component current, Component next, Transition t) {
		replace(current, next, t);
	}

	public int getComponentCount() {
		return components.size();
	}

	public Component getComponentAt(int index) {
		return (Component) components.elementAt(index);
	}

	/** Lays out the form this container is in (or the container alone) again. */
	public void revalidate() {
		Form f = getComponentForm();
		if (f != null && f.initialized) {
			f.doLayout();
		} else {
			doLayout();
		}
		repaint();
	}

	void layoutChanged() {
		if (initialized) {
			Display.getInstance().requestLayout();
		}
	}

	void doLayout() {
		layout.layoutContainer(this);
		for (int i = 0; i < components.size(); i++) {
			Object c = components.elementAt(i);
			if (c instanceof Container) {
				((Container) c).doLayout();
			}
		}
		laidOut();
	}

	void initTree() {
		super.initTree();
		for (int i = 0; i < components.size(); i++) {
			((Component) components.elementAt(i)).initTree();
		}
	}

	void deinitTree() {
		if (initialized) {
			for (int i = 0; i < components.size(); i++) {
				((Component) components.elementAt(i)).deinitTree();
			}
			super.deinitTree();
		}
	}

	protected Dimension calcPreferredSize() {
		return layout.getPreferredSize(this);
	}

	public void setScrollable(boolean scrollable) {
		setScrollableY(scrollable);
	}

	public void setScrollableX(boolean scrollableX) {
		this.scrollableX = scrollableX;
	}

	public void setScrollableY(boolean scrollableY) {
		this.scrollableY = scrollableY;
	}

	public boolean isScrollableX() {
		return scrollableX;
	}

	public boolean isScrollableY() {
		return scrollableY;
	}

	/** The width the layout places the children in: the content's width where it scrolls sideways. */
	public int getLayoutWidth() {
		return scrollableX ? Math.max(getWidth(), calcPreferredSize().getWidth()) : getWidth();
	}

	/** The height the layout places the children in: the content's height where it scrolls up and down. */
	public int getLayoutHeight() {
		return scrollableY ? Math.max(getHeight(), calcPreferredSize().getHeight()) : getHeight();
	}

	public Dimension getScrollDimension() {
		return new Dimension(getLayoutWidth(), getLayoutHeight());
	}

	/** Room kept at the right for the vertical scroll indicator. */
	public int getSideGap() {
		return scrollableY ? UIManager.getInstance().getLookAndFeel().getVerticalScrollWidth() : 0;
	}

	/** Room kept at the bottom for the horizontal scroll indicator. */
	public int getBottomGap() {
		return scrollableX ? UIManager.getInstance().getLookAndFeel().getHorizontalScrollHeight() : 0;
	}

	public void paint(Graphics g) {
		int dx = getX() - getScrollX();
		int dy = getY() - getScrollY();
		g.translate(dx, dy);
		for (int i = 0; i < components.size(); i++) {
			((Component) components.elementAt(i)).paintComponent(g);
		}
		g.translate(-dx, -dy);
		LookAndFeel laf = UIManager.getInstance().getLookAndFeel();
		int layoutH = getLayoutHeight();
		if (scrollableY && layoutH > getHeight()) {
			laf.drawVerticalScroll(g, this, getScrollY() / (float) layoutH, getHeight() / (float) layoutH);
		}
		int layoutW = getLayoutWidth();
		if (scrollableX && layoutW > getWidth()) {
			laf.drawHorizontalScroll(g, this, getScrollX() / (float) layoutW, getWidth() / (float) layoutW);
		}
	}

	Component componentAt(int sx, int sy) {
		if (super.componentAt(sx, sy) == null) {
			return null;
		}
		// Where children overlap (CoordinateLayout), as in LWUIT a focusable one under the point wins over the top one.
		Component top = null;
		for (int i = components.size() - 1; i >= 0; i--) {
			Component found = ((Component) components.elementAt(i)).componentAt(sx, sy);
			if (found != null && found.isFocusable()) {
				return found;
			}
			top = top == null ? found : top;
		}
		return top == null ? this : top;
	}
}
