/*
 * Provides the framed dialog shell shared by the other dialogs: four branded image labels border a
 * central panel whose north, centre and south slots hold the top, middle and bottom containers.
 * Subclasses fill those containers through the getters and may override the setters, which the
 * constructor calls, to wrap them. The two show methods use one fixed screen placement and differ
 * only in whether the call blocks.
 */
package com.evdaro.chrysler.common.gui;

import com.sun.lwuit.Container;
import com.sun.lwuit.Dialog;
import com.sun.lwuit.Label;
import com.sun.lwuit.layouts.BorderLayout;
import com.sun.lwuit.plaf.Style;

import kona.logger.Log;

import net.sf.microlog.core.Logger;

public class DialogBase extends Dialog
{
	protected static Logger _logger = null;

	static
	{
		_logger = Log.createLogger("StorefrontXlet");
	}
	
	private Container _top = null;
	private Container _middle = null;
	private Container _bottom = null;
	private Container _main = null;

	
	public DialogBase()
	{
		super();
		getContentPane().setLayout(new BorderLayout());
		_main = new Container(new BorderLayout());
		getContentPane().addComponent(BorderLayout.NORTH, new Label(ResourceManager.getBrandedResourceImage("modal_north.png")));
		getContentPane().addComponent(BorderLayout.SOUTH, new Label(ResourceManager.getBrandedResourceImage("modal_south.png")));
		getContentPane().addComponent(BorderLayout.WEST, new Label(ResourceManager.getBrandedResourceImage("modal_west.png")));
		getContentPane().addComponent(BorderLayout.EAST, new Label(ResourceManager.getBrandedResourceImage("modal_east.png")));
		getContentPane().addComponent(BorderLayout.CENTER, _main);


		// These setter calls run inside the constructor, so a subclass override executes before
		// that subclass's own field initializers and constructor body.
		setTopContainer(new Container(new BorderLayout()));
		setMiddleContainer(new Container(new BorderLayout()));
		setBottomContainer(new Container(new BorderLayout()));
		
		Style s = getDialogStyle();
		// This gives a near-opaque black background; 0xff would be fully opaque.
		s.setBgTransparency(0xf2);
		s.setBgColor(0x000000);
	}

	public void setTopContainer(Container top)
	{
		_top = top;
		_top.setPreferredH(90);
		// Style.setMargin takes top, bottom, left and right, so the top area gets 27 pixels above
		// and 36 on each side.
		_top.getStyle().setMargin(27, 0, 36, 36);
		_main.addComponent(BorderLayout.NORTH, top);
	}

	public void setMiddleContainer(Container middle)
	{
		_middle = middle;
		_middle.setPreferredH(90);	
		_middle.getStyle().setMargin(10, 10, 36, 36);
		_main.addComponent(BorderLayout.CENTER, middle);
	}

	public void setBottomContainer(Container bottom)
	{
		_bottom = bottom;
		_bottom.setPreferredH(70);	
		_bottom.getStyle().setMargin(0, 27, 36, 36);
		_main.addComponent(BorderLayout.SOUTH, bottom);
	}
	
	public Container getTopContainer()
	{
		return _top;
	}

	public Container getMiddleContainer()
	{
		return _middle;
	}

	public Container getBottomContainer()
	{
		return _bottom;
	}
	
	public void showCVPDialog()
	{
		// The arguments are top, bottom, left and right insets, no title area, and modal; because
		// the dialog is modal, this returns only after it is disposed.
		show(44, 105, 10, 9, false, true);
	}

	public void showCVPDialogModeless()
	{
		// Same placement but modeless, so control returns at once.
		show(44, 105, 10, 9, false, false);
	}

	
	
}
