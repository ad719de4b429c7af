// Stands in for LWUIT's com.sun.lwuit.Button: a label that shows its pressed style while pressed and tells its listeners when released.
package com.sun.lwuit;

import com.sun.lwuit.events.ActionEvent;
import com.sun.lwuit.events.ActionListener;
import com.sun.lwuit.plaf.Style;
import com.sun.lwuit.plaf.UIManager;

import java.util.Vector;

public class Button extends Label {

	private final Vector listeners = new Vector();
	private Image pressedIcon;
	private Command command;
	private boolean pressed;

	public Button() {
		this("");
	}

	public Button(String text) {
		super(text);
		uiid = "Button";
		focusable = true;
	}

	public Button(Image icon) {
		this("", icon);
	}

	public Button(String text, Image icon) {
		this(text);
		this.icon = icon;
	}

	public Button(Command command) {
		this(command.getCommandName());
		this.command = command;
	}

	public Command getCommand() {
		return command;
	}

	public void addActionListener(ActionListener l) {
		listeners.addElement(l);
	}

	public Image getPressedIcon() {
		return pressedIcon;
	}

	public void setPressedIcon(Image pressedIcon) {
		this.pressedIcon = pressedIcon;
	}

	/** A plain button is never selected; toggle buttons answer their state. */
	public boolean isSelected() {
		return false;
	}

	public boolean isPressed() {
		return pressed;
	}

	public void pointerPressed(int x, int y) {
		if (isEnabled()) {
			pressed = true;
			repaint();
		}
	}

	/** A release that ends a press on this enabled button tells every ActionListener, in the order added. */
	public void pointerReleased(int x, int y) {
		boolean wasPressed = pressed;
		pressed = false;
		repaint();
		if (wasPressed && isEnabled()) {
			fireActionEvent();
		}
	}

	void pointerCancelled() {
		pressed = false;
		repaint();
	}

	/**
	 * The event's source is always the button; LWUIT's sends the command when one is set and
	 * passes it to the form.
	 */
	protected void fireActionEvent() {
		ActionEvent evt = new ActionEvent(this);
		Object[] all = listeners.toArray();
		for (int i = 0; i < all.length; i++) {
			((ActionListener) all[i]).actionPerformed(evt);
		}
	}

	Style paintStyle() {
		return pressed && isEnabled() ? getPressedStyle() : getStyle();
	}

	public void paint(Graphics g) {
		UIManager.getInstance().getLookAndFeel().drawButton(g, this);
	}
}
