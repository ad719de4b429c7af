// Stands in for LWUIT's com.sun.lwuit.TextField: a one-line text area.
package com.sun.lwuit;

public class TextField extends TextArea {

	public TextField() {
		super("", 1, 0);
		setGrowByContent(false);
		uiid = "TextField";
	}
}
