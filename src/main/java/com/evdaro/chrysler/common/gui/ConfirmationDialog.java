/*
 * Builds a modal prompt on the DialogBase frame with a title row, a centred message and a row of
 * up to three coloured buttons. Each button's listener stores one of the STATE_ constants in
 * _state and disposes the dialog. That lets showDialog, which blocks in showCVPDialog, read the
 * choice afterwards through getState or IsOK.
 */
package com.evdaro.chrysler.common.gui;

import com.sun.lwuit.Button;
import com.sun.lwuit.Container;
import com.sun.lwuit.Label;
import com.sun.lwuit.TextArea;
import com.sun.lwuit.events.ActionEvent;
import com.sun.lwuit.events.ActionListener;
import com.sun.lwuit.layouts.BorderLayout;
import com.sun.lwuit.layouts.BoxLayout;

public class ConfirmationDialog extends DialogBase
{
	/**
	 * These are the result codes kept in _state: STATE_POS comes from the OK button, STATE_NEG
	 * from cancel and STATE_NEUTRAL from the third button.
	 */
	public static final int STATE_POS		= 2;
	public static final int STATE_NEG		= 1;
	public static final int STATE_NEUTRAL	= 0;
	
	private Label	_title;
	private TextArea _text;
	private Button _cancel;
	private Button _OK;
	private Button _neutral =null ;

	/**
	 * It starts as STATE_NEG, so a dialog closed without any button listener running reports the
	 * negative result.
	 */
	private int _state = STATE_NEG;
	
	public static int showDialog(String title, String text, String OKButtonText, String CancelButtonText) 
	{
		ConfirmationDialog alert = new ConfirmationDialog(OKButtonText, CancelButtonText);
		alert.setTitle(title);
		alert.setText(text);
		// The dialog is shown modally, so this call returns only after dispose, and the state read
		// next reflects the button pressed.
		alert.showCVPDialog();
		
		return alert.getState();
	}
	
	public ConfirmationDialog(String OKButtonText, String CancelButtonText)
	{
		// An empty neutral text means no third button is created.
		this(OKButtonText, CancelButtonText, "");
	}

	public ConfirmationDialog(String OKButtonText, String CancelButtonText, String NeutralButtonText)
	{
		super();
		_title = new Label();
		_text = new TextArea();
		getTopContainer().setLayout(new CenteredBoxLayout(BoxLayout.X_AXIS));
		getTopContainer().addComponent(_title);
		_title.getStyle().setFont(ResourceManager.getModalFont());
		_title.setAlignment(CENTER);

		getMiddleContainer().addComponent(BorderLayout.CENTER, _text);
		_text.getStyle().setFont(ResourceManager.getModalFont());
		_text.getSelectedStyle().setFont(ResourceManager.getModalFont());
		_text.setAlignment(CENTER);
		_text.getStyle().setPadding(0, 0, 10, 10);
		_text.getSelectedStyle().setPadding(0, 0, 10, 10);
		
		_OK = getPositiveDialogButton(OKButtonText);
		_OK.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent evt)
			{
				_state = STATE_POS;
				dispose();
			}
		});

		// The cancel button is optional: a null or empty text skips it, and the same test below
		// keeps an uncreated _cancel out of the button row.
		if ((CancelButtonText != null) && (!CancelButtonText.equals("")))
		{
			_cancel = getNegativeDialogButton(CancelButtonText);
			_cancel.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent evt)
				{
					_state = STATE_NEG;
					dispose();
				}
			});
		}
		
		// NeutralButtonText must not be null, since equals is called on it directly.
		if (!NeutralButtonText.equals(""))
		{
			_neutral = getNeutralDialogButton(NeutralButtonText);
			_neutral.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent evt)
				{
					_state = STATE_NEUTRAL;
					dispose();
				}
			});
		}
		
		// Buttons go left to right as OK, cancel, neutral, with a 54-pixel spacer before each
		// button after the first.
		Container bottom = new Container(new CenteredBoxLayout(BoxLayout.X_AXIS));
		bottom.addComponent(_OK);
		if((CancelButtonText != null) && !CancelButtonText.equals(""))
		{
			bottom.addComponent(createSpacer());
			bottom.addComponent(_cancel);
		}
		if(!NeutralButtonText.equals(""))
		{
			bottom.addComponent(createSpacer());
			bottom.addComponent(_neutral);
		}
		getBottomContainer().addComponent(BorderLayout.CENTER, bottom);
	}

	public Container createSpacer()
	{
		Container spacer = new Container();
		spacer.setPreferredW(54);
		return spacer;
	}


	public void setTitle(String title)
	{
		_title.setText(title);
	}

	public void setText(String text)
	{
		_text.setText(text);
	}

	/**
	 * Only STATE_POS counts as OK; both cancel and neutral return false.
	 */
	public boolean IsOK()
	{
		if(_state == STATE_POS)
		{
			return true;
		}		
		return false;
	}
	
	public int getState() {
		return _state;
	}
	
	public Button getPositiveDialogButton(String text)
	{
		Button b = new CVPMainButton(text);
		// The same colour is set on the plain, selected and pressed styles, so the text colour
		// does not change when the button gains focus or is pressed.
		b.getStyle().setFgColor(0x39B54A);
		b.getSelectedStyle().setFgColor(0x39B54A);
		b.getPressedStyle().setFgColor(0x39B54A);
		return b;
	}
	
	public Button getNegativeDialogButton(String text)
	{
		Button b = new CVPMainButton(text);
		b.getStyle().setFgColor(0xed1c24);
		b.getSelectedStyle().setFgColor(0xed1c24);
		b.getPressedStyle().setFgColor(0xed1c24);
		return b;
	}
	
	public Button getNeutralDialogButton(String text)
	{
		Button b = new CVPMainButton(text);
		b.getStyle().setFgColor(0xffffff);
		b.getSelectedStyle().setFgColor(0xffffff);
		b.getPressedStyle().setFgColor(0xffffff);
		return b;
	}
}
