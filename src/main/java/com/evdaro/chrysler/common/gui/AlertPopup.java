/*
 * Button-less popup with a centered title and message that closes itself five seconds after it is
 * shown; showPopup creates and shows one in a single call.
 */
package com.evdaro.chrysler.common.gui;

import com.sun.lwuit.Label;
import com.sun.lwuit.TextArea;

import java.util.Timer;
import java.util.TimerTask;

public class AlertPopup extends DialogBase {
	
	private Label _title = new Label();
	private TextArea _text = new TextArea();
	
	public static void showPopup(String title, String text) {
		AlertPopup alert = new AlertPopup(title, text);
		alert.showCVPDialog();
	}

	public AlertPopup() {
		this("","");
	}
	
	/**
	 * Components are added first and their text is applied afterwards through the setters, which
	 * later callers can also use.
	 */
	public AlertPopup(String title, String text) {
		this.getTopContainer().setLayout(new CenteredBoxLayout(com.sun.lwuit.layouts.BoxLayout.X_AXIS));
		this.getTopContainer().addComponent(_title);
		_title.getStyle().setFont(ResourceManager.getModalFont());
		_title.setAlignment(Label.CENTER);

		this.getMiddleContainer().addComponent("Center",_text);
		_text.getStyle().setFont(ResourceManager.getModalFont());
		_text.getSelectedStyle().setFont(ResourceManager.getModalFont());
		_text.setAlignment(Label.CENTER);
		
		this.setTitle(title);
		this.setText(text);
	}

	public void setTitle(String title) {
		_title.setText(title);
	}
	
	public void setText(String text) {
		_text.setText(text);
	}
	
    /**
     * Each show starts a new Timer whose task calls dispose after 5 * 1000 = 5000 ms, on the
     * timer's own thread.
     */
    public void onShow() {
    	//self-dismiss popup after 5 seconds
    	TimerTask task = new TimerTask() {
    		public void run() {
    			dispose();
    		}
    	};
    	
    	Timer t = new Timer(); 
    	t.schedule(task, 5 * 1000);
    }
}
