// Stands in for LWUIT's com.sun.lwuit.impl.midp.VirtualKeyboard: a keyboard dialog that holds input modes and special buttons.
package com.sun.lwuit.impl.midp;

import com.sun.lwuit.Command;
import com.sun.lwuit.Dialog;

import java.util.Hashtable;
import java.util.Vector;

/** Modes are key rows by mode name; special buttons are commands by key name, with the columns they span. */
public class VirtualKeyboard extends Dialog {

	private final Hashtable inputModes = new Hashtable();
	private final Vector modeNames = new Vector();
	private final Hashtable specialButtons = new Hashtable();

	public VirtualKeyboard() {
	}

	/** Adds the modes of a subclass; called when the keyboard is first shown. */
	protected void initModes() {
	}

	public void addInputMode(String name, String[][] keys) {
		if (!inputModes.containsKey(name)) {
			modeNames.addElement(name);
		}
		inputModes.put(name, keys);
	}

	public String[][] getInputMode(String name) {
		return (String[][]) inputModes.get(name);
	}

	public void addSpecialButton(String key, Command cmd) {
		addSpecialButton(key, cmd, 1);
	}

	public void addSpecialButton(String key, Command cmd, int span) {
		specialButtons.put(key, new Object[] { cmd, new Integer(span) });
	}

	public Command getSpecialButton(String key) {
		Object[] entry = (Object[]) specialButtons.get(key);
		return entry == null ? null : (Command) entry[0];
	}

	public Command show(int top, int bottom, int left, int right, boolean includeTitle, boolean modal) {
		if (modeNames.isEmpty()) {
			initModes();
		}
		return super.show(top, bottom, left, right, includeTitle, modal);
	}
}
