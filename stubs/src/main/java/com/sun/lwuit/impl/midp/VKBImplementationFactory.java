// Stands in for LWUIT's com.sun.lwuit.impl.midp.VKBImplementationFactory, which installs the virtual keyboard for text input.
package com.sun.lwuit.impl.midp;

public class VKBImplementationFactory {

	private static boolean installed;

	/** Marks the virtual keyboard as the way to type. The stand-in's TextField takes no typing of its own: the
	 *  project's CVPTextField opens its own keyboard dialog. */
	public static void init() {
		installed = true;
	}

	public static boolean isInstalled() {
		return installed;
	}
}
