/*
 * Fixed 535 by 35 header strip with a background image and one text label, stacked vertically by
 * default or placed by a layout the caller supplies.
 */
package com.evdaro.chrysler.common.gui;

import com.sun.lwuit.Container;

import kona.logger.Log;

import net.sf.microlog.core.Logger;

public class CVPInformationBar extends Container {
	
	protected static Logger _logger = null;
	
	static {
		Log.getInstance();
		_logger = Log.createLogger("CVPInformationBar");
	}
	
	public CVPInformationBar(String text) {
		this(new com.sun.lwuit.layouts.BoxLayout(
				com.sun.lwuit.layouts.BoxLayout.Y_AXIS), text);
	}
	
	public CVPInformationBar(com.sun.lwuit.layouts.Layout layout, String text) {
		super(layout);
		
		this.setPreferredW(535);
		this.setPreferredH(35);
		
		this.getStyle().setBgImage(ResourceManager.getCommonResourceImage("bkg-header.png"));
		// Padding order is top, bottom, left, right: 4 px above the label and 10 px to its left.
		this.getStyle().setPadding(4,0,10,0);
		
		this.addComponent( new com.sun.lwuit.Label(text));
	}
}
