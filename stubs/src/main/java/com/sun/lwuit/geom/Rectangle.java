// Stands in for LWUIT's com.sun.lwuit.geom.Rectangle: a position and a size.
package com.sun.lwuit.geom;

public class Rectangle {

	private final int x;
	private final int y;
	private final Dimension size;

	public Rectangle(int x, int y, int width, int height) {
		this.x = x;
		this.y = y;
		this.size = new Dimension(width, height);
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	public Dimension getSize() {
		return size;
	}
}
