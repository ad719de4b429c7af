/*
 * Modal alert with a title label, a read-only centered message that grows to fit its text, and a
 * single button that closes it. showDialog builds and shows one in a single call, and the setters
 * change the texts after construction.
 */
package com.evdaro.chrysler.common.gui;

import com.sun.lwuit.Button;
import com.sun.lwuit.Component;
import com.sun.lwuit.Container;
import com.sun.lwuit.Display;
import com.sun.lwuit.Label;
import com.sun.lwuit.TextArea;
import com.sun.lwuit.events.ActionListener;

import net.sf.microlog.core.Logger;

public class AlertDialog extends DialogBase {

	Label lblTitle = new Label();
	TextArea txtMessage = new TextArea();
	Button closeButton;
	
	protected static Logger _logger = null;
	
	public static void showDialog(String title, String text) {
		AlertDialog alert = new AlertDialog(title, text);
		alert.showCVPDialog();
	}
	
	public AlertDialog() {
		this("","");
	}
	
	/**
	 * Replaces the field-initialized label and text area, so the setters act on the components
	 * actually added to the containers.
	 */
	public AlertDialog(String title, String text) {
		lblTitle = new Label(title);
		lblTitle.getStyle().setFont(ResourceManager.getModalFont());
		this.getTopContainer().setLayout(new CenteredBoxLayout(com.sun.lwuit.layouts.BoxLayout.X_AXIS));
		
		this.getTopContainer().addComponent(lblTitle);

		txtMessage = new TextArea(text);
		// Full display width lets long messages wrap across the whole dialog.
		txtMessage.setPreferredW(Display.getInstance().getDisplayWidth());
		txtMessage.setEditable(false);
		txtMessage.setAlignment(Component.CENTER);
		txtMessage.setGrowByContent(true);
		txtMessage.getStyle().setFont(ResourceManager.getModalFont());
		txtMessage.getSelectedStyle().setFont(ResourceManager.getModalFont());

		this.getMiddleContainer().addComponent("Center",txtMessage);
		
		// Its first listener disposes the dialog; any listeners added through
		// addButtonActionListener run as well.
		closeButton = new CVPMainButton("Close");
		closeButton.addActionListener(new ActionListener() {
			public void actionPerformed(com.sun.lwuit.events.ActionEvent evt) {
				dispose();
			}
		});

		Container buttonContainer = new Container(new CenteredBoxLayout(com.sun.lwuit.layouts.BoxLayout.X_AXIS));
		buttonContainer.addComponent(closeButton);
		this.getBottomContainer().addComponent("Center",buttonContainer);
	}
 
	public void addButtonActionListener( ActionListener list) {
		closeButton.addActionListener(list);
	}
	
	public void setText(String text) {
		txtMessage.setText(text);
	}

	public void setHeader(String header) {
		lblTitle.setText(header);
	}
	
	public void setButtonText(String text) {
		closeButton.setText(text);
	}
}
