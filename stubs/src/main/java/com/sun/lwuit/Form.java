// Stands in for LWUIT's com.sun.lwuit.Form: a screen with a content pane, animations, focus and a glass pane.
package com.sun.lwuit;

import com.sun.lwuit.animations.Animation;
import com.sun.lwuit.animations.Transition;
import com.sun.lwuit.layouts.Layout;
import com.sun.lwuit.plaf.Style;

import java.util.Vector;

/**
 * Adding, removing and the layout go to the content pane, which fills the form inside the form's padding.
 * show() makes the form the Display's current one; its registered animations run on each tick of the EDT.
 */
public class Form extends Container {

	private final Container contentPane = new Container();
	private final Vector animations = new Vector();
	private final Button[] softButtons = new Button[3];
	private Painter glassPane;
	private Transition transitionIn;
	private String title;
	private Component focused;
	/** The component the pointer was pressed on. */
	Component pressedComponent;

	public Form() {
		uiid = "Form";
		contentPane.uiid = "ContentPane";
		insert(0, null, contentPane);
	}

	public Container getContentPane() {
		return contentPane;
	}

	public void addComponent(Component cmp) {
		contentPane.addComponent(cmp);
	}

	public void addComponent(int index, Component cmp) {
		contentPane.addComponent(index, cmp);
	}

	public void addComponent(Object constraints, Component cmp) {
		contentPane.addComponent(constraints, cmp);
	}

	public void removeComponent(Component cmp) {
		contentPane.removeComponent(cmp);
	}

	public void removeAll() {
		contentPane.removeAll();
	}

	public void setLayout(Layout layout) {
		contentPane.setLayout(layout);
	}

	public void setScrollable(boolean scrollable) {
		contentPane.setScrollable(scrollable);
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	/** Makes this form the one the Display shows (on the EDT; from another thread it is queued there). */
	public void show() {
		final Display d = Display.getInstance();
		if (d.isEdt()) {
			d.setCurrent(this);
		} else {
			d.callSerially(new Runnable() {
				public void run() {
					d.setCurrent(Form.this);
				}
			});
		}
	}

	/** Called on the EDT when the form has become the current one and was laid out. */
	protected void onShow() {
	}

	/** Called on the EDT after onShow. */
	protected void onShowCompleted() {
	}

	public void registerAnimated(Animation cmp) {
		if (!animations.contains(cmp)) {
			animations.addElement(cmp);
		}
	}

	public void deregisterAnimated(Animation cmp) {
		animations.removeElement(cmp);
	}

	/** Runs one step of every registered animation; true when one asks to be painted again. */
	boolean animateRegistered() {
		boolean changed = false;
		Object[] all = animations.toArray();
		for (int i = 0; i < all.length; i++) {
			changed |= ((Animation) all[i]).animate();
		}
		return changed;
	}

	/** The soft buttons of a keypad device; a pure-touch screen shows none, but the buttons can be set up. */
	public Button getSoftButton(int offset) {
		if (softButtons[offset] == null) {
			softButtons[offset] = new Button();
		}
		return softButtons[offset];
	}

	/** Scrolls the scrollable containers around c so that c is visible. */
	public void scrollComponentToVisible(Component c) {
		c.scrollRectToVisible(0, 0, c.getWidth(), c.getHeight(), c);
	}

	public void setTransitionInAnimator(Transition transition) {
		transitionIn = transition;
	}

	public Transition getTransitionInAnimator() {
		return transitionIn;
	}

	public Painter getGlassPane() {
		return glassPane;
	}

	/** A painter run over the whole form after it was painted, with screen coordinates. */
	public void setGlassPane(Painter glassPane) {
		this.glassPane = glassPane;
	}

	void setFocused(Component c) {
		Component old = focused;
		if (old != c) {
			focused = c;
			if (old != null) {
				old.fireFocus(false);
			}
			c.fireFocus(true);
		}
	}

	void doLayout() {
		Style s = getStyle();
		placeContentPane(s.getPadding(false, LEFT), s.getPadding(false, TOP),
				getWidth() - s.getPadding(false, LEFT) - s.getPadding(false, RIGHT),
				getHeight() - s.getPadding(false, TOP) - s.getPadding(false, BOTTOM));
		contentPane.doLayout();
		laidOut();
	}

	final void placeContentPane(int x, int y, int w, int h) {
		contentPane.setX(x);
		contentPane.setY(y);
		contentPane.setWidth(Math.max(0, w));
		contentPane.setHeight(Math.max(0, h));
	}

	void deinitTree() {
		super.deinitTree();
		pressedComponent = null;
	}
}
