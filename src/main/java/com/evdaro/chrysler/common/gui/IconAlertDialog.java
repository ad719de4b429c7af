/*
 * Presents an icon, a title and a read-only message with a single button that disposes the dialog.
 * The constructors place the title in the container from getTopContainer, which IconDialogBase
 * puts beside the icon, and the message in the middle container. The setters then change those
 * texts after construction.
 */
package com.evdaro.chrysler.common.gui;

import com.sun.lwuit.Button;
import com.sun.lwuit.Container;
import com.sun.lwuit.Display;
import com.sun.lwuit.Label;
import com.sun.lwuit.TextArea;
import com.sun.lwuit.events.ActionEvent;
import com.sun.lwuit.events.ActionListener;
import com.sun.lwuit.layouts.BorderLayout;

import net.sf.microlog.core.Logger;

public class IconAlertDialog extends IconDialogBase
{
	/**
	 * These are replaced in each constructor; the two-argument constructor keeps this initial
	 * TextArea and never adds it to the dialog.
	 */
	Label lblTitle = new Label();
	TextArea txtMessage = new TextArea();
	Button b;
	
	protected static Logger _logger = null;

	public IconAlertDialog() {
		this(ICON_NONE, "", "");
	}
	
	public IconAlertDialog(int iconType, String title, String text)
	{
		
		super(iconType);
		lblTitle = new Label(title);
		lblTitle.getStyle().setFont(ResourceManager.getModalFont());
		getTopContainer().addComponent(BorderLayout.CENTER, lblTitle);
		
		txtMessage = new TextArea(text);
		// The preferred width is the full display width, and growing by content lets a long
		// message take extra rows.
		txtMessage.setPreferredW(Display.getInstance().getDisplayWidth());
		txtMessage.setEditable(false);
		txtMessage.setAlignment(CENTER);
		txtMessage.getStyle().setFont(ResourceManager.getModalFont());
		txtMessage.setGrowByContent(true);
		getMiddleContainer().addComponent(BorderLayout.CENTER, txtMessage);
		
		b = new CVPMainButton("Close");
		b.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent evt)
			{
				// Disposing ends a modal show and returns control to the caller.
				dispose();
				
			}
		});

		Container c = new Container(new CenteredBoxLayout(CenteredBoxLayout.X_AXIS));
		c.addComponent(b);
		getBottomContainer().addComponent(BorderLayout.CENTER, c);
	}

	/**
	 * In this title-only variant the middle container is left empty.
	 */
	public IconAlertDialog(int iconType, String title)
	{
		super(iconType);
		lblTitle = new Label(title);
		lblTitle.getStyle().setFont(ResourceManager.getModalFont());
		getTopContainer().addComponent(BorderLayout.CENTER, lblTitle);
		
		b = new CVPMainButton("Close");
		b.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent evt)
			{
				dispose();
			}
		});

		Container c = new Container(new CenteredBoxLayout(CenteredBoxLayout.X_AXIS));
		c.addComponent(b);
		getBottomContainer().addComponent(BorderLayout.CENTER, c);
	}
	
	public void setText(String text) {
		txtMessage.setText(text);
	}
	
	public void setHeader(String header) {
		lblTitle.setText(header);
	}
	
	public void setButtonText(String text) {
		b.setText(text);
	}
	
}
