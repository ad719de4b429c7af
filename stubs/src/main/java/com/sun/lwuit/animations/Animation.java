// Stands in for LWUIT's com.sun.lwuit.animations.Animation: something a form animates on each tick of the EDT.
package com.sun.lwuit.animations;

import com.sun.lwuit.Graphics;

public interface Animation {

	/** Advances one step; returns true when the screen must be painted again. */
	boolean animate();

	void paint(Graphics g);
}
