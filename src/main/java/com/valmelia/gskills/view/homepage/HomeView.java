/*
 * Empty container with a fully transparent background, so whatever lies beneath shows through.
 */
package com.valmelia.gskills.view.homepage;

import com.sun.lwuit.Container;

public class HomeView extends Container {

	public HomeView() {
		getStyle().setBgTransparency(0);
	}
}
