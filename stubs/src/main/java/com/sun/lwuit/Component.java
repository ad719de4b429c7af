// Stands in for LWUIT's com.sun.lwuit.Component: bounds, preferred size, styles, painting, focus and pointer hooks.
package com.sun.lwuit;

import com.sun.lwuit.animations.Animation;
import com.sun.lwuit.events.FocusListener;
import com.sun.lwuit.geom.Dimension;
import com.sun.lwuit.plaf.Border;
import com.sun.lwuit.plaf.Style;
import com.sun.lwuit.plaf.UIManager;

import java.awt.Shape;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Coordinates: getX/getY are relative to the parent's content (its top left, before scrolling); a component paints
 * itself at (getX(), getY()) with the Graphics placed on that origin. getAbsoluteX/Y are screen positions of the
 * component's content, i.e. less its own scroll.
 */
public class Component implements Animation {

	public static final int TOP = 0;
	public static final int LEFT = 1;
	public static final int BOTTOM = 2;
	public static final int RIGHT = 3;
	public static final int CENTER = 4;

	String uiid = "Component";
	Container parent;
	/** True while the component is part of a shown form. */
	boolean initialized;
	boolean focusable;

	private int x;
	private int y;
	private int width;
	private int height;
	private int preferredW = -1;
	private int preferredH = -1;
	private int scrollX;
	private int scrollY;
	private Style style;
	private Style selectedStyle;
	private Style pressedStyle;
	private boolean visible = true;
	private boolean enabled = true;
	private boolean handlesInput = true;
	private Hashtable clientProperties;
	private final Vector focusListeners = new Vector();
	private Component nextFocusDown;
	private Component nextFocusUp;

	public int getX() {
		return x;
	}

	public void setX(int x) {
		this.x = x;
	}

	public int getY() {
		return y;
	}

	public void setY(int y) {
		this.y = y;
	}

	public int getWidth() {
		return width;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public int getHeight() {
		return height;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	public int getAbsoluteX() {
		return (parent == null ? 0 : parent.getAbsoluteX()) + x - scrollX;
	}

	public int getAbsoluteY() {
		return (parent == null ? 0 : parent.getAbsoluteY()) + y - scrollY;
	}

	public Container getParent() {
		return parent;
	}

	/** The form this component is in (a form answers itself), or null. */
	public Form getComponentForm() {
		Component c = this;
		while (c != null && !(c instanceof Form)) {
			c = c.parent;
		}
		return (Form) c;
	}

	public int getPreferredW() {
		return preferredW >= 0 ? preferredW : calcPreferredSize().getWidth();
	}

	public int getPreferredH() {
		return preferredH >= 0 ? preferredH : calcPreferredSize().getHeight();
	}

	public Dimension getPreferredSize() {
		return new Dimension(getPreferredW(), getPreferredH());
	}

	public void setPreferredW(int preferredW) {
		this.preferredW = preferredW;
	}

	public void setPreferredH(int preferredH) {
		this.preferredH = preferredH;
	}

	public void setPreferredSize(Dimension d) {
		preferredW = d.getWidth();
		preferredH = d.getHeight();
	}

	/** The size the content needs; used where no preferred size was set. */
	protected Dimension calcPreferredSize() {
		Style s = getStyle();
		return new Dimension(s.getPadding(false, LEFT) + s.getPadding(false, RIGHT),
				s.getPadding(false, TOP) + s.getPadding(false, BOTTOM));
	}

	public String getUIID() {
		return uiid;
	}

	/** Sets the UIID and makes the styles again from the theme. */
	public void setUIID(String id) {
		uiid = id;
		style = null;
		selectedStyle = null;
		pressedStyle = null;
	}

	public Style getStyle() {
		if (style == null) {
			style = UIManager.getInstance().getComponentStyle(getUIID());
		}
		return style;
	}

	public Style getUnselectedStyle() {
		return getStyle();
	}

	public Style getSelectedStyle() {
		if (selectedStyle == null) {
			// This is the same theme entry as the unselected style; LWUIT reads the selected and
			// pressed styles separately.
			selectedStyle = UIManager.getInstance().getComponentStyle(getUIID());
		}
		return selectedStyle;
	}

	public Style getPressedStyle() {
		if (pressedStyle == null) {
			pressedStyle = UIManager.getInstance().getComponentStyle(getUIID());
		}
		return pressedStyle;
	}

	public boolean isVisible() {
		return visible;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
		repaint();
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
		repaint();
	}

	public boolean isFocusable() {
		return focusable;
	}

	public void setFocusable(boolean focusable) {
		this.focusable = focusable;
	}

	public boolean handlesInput() {
		return handlesInput;
	}

	public void setHandlesInput(boolean handlesInput) {
		this.handlesInput = handlesInput;
	}

	public boolean isRTL() {
		// This is always left to right; LWUIT follows the look and feel's RTL setting.
		return false;
	}

	public Object getClientProperty(String key) {
		return clientProperties == null ? null : clientProperties.get(key);
	}

	public void putClientProperty(String key, Object value) {
		if (clientProperties == null) {
			clientProperties = new Hashtable();
		}
		if (value == null) {
			clientProperties.remove(key);
		} else {
			clientProperties.put(key, value);
		}
	}

	public void addFocusListener(FocusListener l) {
		focusListeners.addElement(l);
	}

	void fireFocus(boolean gained) {
		Object[] listeners = focusListeners.toArray();
		for (int i = 0; i < listeners.length; i++) {
			if (gained) {
				((FocusListener) listeners[i]).focusGained(this);
			} else {
				((FocusListener) listeners[i]).focusLost(this);
			}
		}
	}

	/** Makes this the focused component of its form, telling the focus listeners of both. */
	public void requestFocus() {
		Form f = getComponentForm();
		if (f != null) {
			f.setFocused(this);
		}
	}

	public Component getNextFocusDown() {
		return nextFocusDown;
	}

	public void setNextFocusDown(Component c) {
		nextFocusDown = c;
	}

	public Component getNextFocusUp() {
		return nextFocusUp;
	}

	public void setNextFocusUp(Component c) {
		nextFocusUp = c;
	}

	public int getScrollX() {
		return scrollX;
	}

	public int getScrollY() {
		return scrollY;
	}

	protected void setScrollX(int scrollX) {
		this.scrollX = scrollX;
		repaint();
	}

	protected void setScrollY(int scrollY) {
		this.scrollY = scrollY;
		repaint();
	}

	public boolean isScrollableX() {
		return false;
	}

	public boolean isScrollableY() {
		return false;
	}

	protected boolean isScrollable() {
		return isScrollableX() || isScrollableY();
	}

	/** The size of the scrolled content; at least the component's own size. */
	public Dimension getScrollDimension() {
		return new Dimension(width, height);
	}

	/**
	 * Scrolls the nearest scrollable component (this or an ancestor) so that the rectangle, given in the content
	 * coordinates of coordinateSpace (this or a descendant), is visible.
	 */
	public void scrollRectToVisible(int rx, int ry, int rw, int rh, Component coordinateSpace) {
		for (Component c = coordinateSpace; c != null && c != this; c = c.parent) {
			rx += c.getX() - c.getScrollX();
			ry += c.getY() - c.getScrollY();
		}
		if (isScrollable()) {
			Dimension content = getScrollDimension();
			if (isScrollableX()) {
				setScrollX(scrollTo(scrollX, rx, rw, width, content.getWidth()));
			}
			if (isScrollableY()) {
				setScrollY(scrollTo(scrollY, ry, rh, height, content.getHeight()));
			}
		} else if (parent != null) {
			parent.scrollRectToVisible(rx + x - scrollX, ry + y - scrollY, rw, rh, parent);
		}
	}

	private static int scrollTo(int current, int start, int length, int view, int content) {
		int to = current;
		if (start < to) {
			to = start;
		} else if (start + length > to + view) {
			to = start + length - view;
		}
		return Math.max(0, Math.min(to, content - view));
	}

	public void repaint() {
		// The whole screen is painted again; LWUIT repaints only this component's area.
		Display.getInstance().requestPaint();
	}

	/** Called when the component becomes part of a shown form. */
	protected void initComponent() {
	}

	/** Called when the component stops being part of a shown form. */
	protected void deinitialize() {
	}

	/** Called after the component was laid out. */
	protected void laidOut() {
	}

	void initTree() {
		if (!initialized) {
			initialized = true;
			initComponent();
		}
	}

	void deinitTree() {
		if (initialized) {
			initialized = false;
			deinitialize();
		}
	}

	/** Animation: a component that changes with time returns true to be painted again. */
	public boolean animate() {
		return false;
	}

	/** Paints the component's content; its background and border are painted before. */
	public void paint(Graphics g) {
	}

	/** The style the background is painted with. */
	Style paintStyle() {
		return getStyle();
	}

	void paintComponent(Graphics g) {
		if (!visible || width <= 0 || height <= 0) {
			return;
		}
		Shape clip = g.getClipShape();
		g.clipRect(x, y, width, height);
		paintBackground(g, paintStyle());
		paint(g);
		g.setClipShape(clip);
	}

	private void paintBackground(Graphics g, Style s) {
		if (s.getBgTransparency() != 0) {
			g.setColor(s.getBgColor());
			g.setAlpha(s.getBgTransparency());
			g.fillRect(x, y, width, height);
			g.setAlpha(255);
		}
		Image bg = s.getBgImage();
		if (bg != null && s.getBackgroundType() == Style.BACKGROUND_IMAGE_ALIGNED) {
			int ix = x + (width - bg.getWidth()) / 2;
			int iy = y + (height - bg.getHeight()) / 2;
			byte align = s.getBackgroundAlignment();
			if (align == Style.BACKGROUND_IMAGE_ALIGN_TOP) {
				iy = y;
			} else if (align == Style.BACKGROUND_IMAGE_ALIGN_BOTTOM) {
				iy = y + height - bg.getHeight();
			} else if (align == Style.BACKGROUND_IMAGE_ALIGN_LEFT) {
				ix = x;
			}
			g.drawImage(bg, ix, iy);
		} else if (bg != null) {
			g.drawImage(bg, x, y, width, height);
		}
		Border border = s.getBorder();
		if (border != null) {
			border.paint(g, this);
		}
	}

	/** Pointer pressed on the component, at screen coordinates. */
	public void pointerPressed(int x, int y) {
	}

	/** Pointer released on the component, at screen coordinates. */
	public void pointerReleased(int x, int y) {
	}

	/** The pointer was pressed here but released elsewhere. */
	void pointerCancelled() {
	}

	/** The deepest visible component at the screen point, or null. */
	Component componentAt(int sx, int sy) {
		int left = getAbsoluteX() + scrollX;
		int top = getAbsoluteY() + scrollY;
		return visible && sx >= left && sy >= top && sx < left + width && sy < top + height ? this : null;
	}

	public String toString() {
		return getClass().getName() + "[" + uiid + " " + x + "," + y + " " + width + "x" + height + "]";
	}
}
