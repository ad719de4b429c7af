/*
 * Fixed 535 by 35 sub-header strip on a BorderLayout, with one label on the west side. The
 * two-text constructor adds a right-aligned second label on the east side.
 */
package com.evdaro.chrysler.common.gui;

import com.sun.lwuit.Container;

import kona.logger.Log;

import net.sf.microlog.core.Logger;

public class CVPInformationSubBar extends Container {
	
	protected static Logger _logger = null;
	
	static {
		Log.getInstance();
		_logger = Log.createLogger("CVPInformationSubBar");
	}
	
	public CVPInformationSubBar(String text1, String text2) {
		// Chains first so the layout, size and west label exist before the east label is added.
		this(text1);
		
		com.sun.lwuit.Label l2 = new com.sun.lwuit.Label(text2);
		l2.setAlignment(com.sun.lwuit.Component.RIGHT);
		
		this.addComponent( "East",l2);
	}
	
	public CVPInformationSubBar(String text) {
		super( new com.sun.lwuit.layouts.BorderLayout());
		
		this.setPreferredW(535);
		this.setPreferredH(35);
		
		this.getStyle().setBgImage(ResourceManager.getCommonResourceImage("bkg-subheader.png"));
		this.getStyle().setPadding(4,0,10,10);
		
		this.addComponent( "West",new com.sun.lwuit.Label(text));
	}

}
