// Stands in for LWUIT's com.sun.lwuit.animations.CommonTransitions: kept as a description only, forms switch at once.
package com.sun.lwuit.animations;

public class CommonTransitions extends Transition {

	public static final int SLIDE_VERTICAL = 1;

	private final int type;
	private final boolean forward;
	private final int speed;

	private CommonTransitions(int type, boolean forward, int speed) {
		this.type = type;
		this.forward = forward;
		this.speed = speed;
	}

	public static CommonTransitions createSlide(int type, boolean forward, int speed) {
		return new CommonTransitions(type, forward, speed);
	}

	public String toString() {
		return "slide " + type + (forward ? " forward " : " back ") + speed + " ms";
	}
}
