// Stands in for LWUIT's com.sun.lwuit.events.ActionEvent: the event a pressed button sends.
package com.sun.lwuit.events;

public class ActionEvent {

	private final Object source;

	public ActionEvent(Object source) {
		this.source = source;
	}

	public Object getSource() {
		return source;
	}
}
