// Stands in for LWUIT's com.sun.lwuit.Painter: paints over a form (its glass pane).
package com.sun.lwuit;

import com.sun.lwuit.geom.Rectangle;

public interface Painter {

	void paint(Graphics g, Rectangle rect);
}
