// Stands in for LWUIT's com.sun.lwuit.events.ActionListener.
package com.sun.lwuit.events;

public interface ActionListener {

	void actionPerformed(ActionEvent evt);
}
