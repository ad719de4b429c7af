/*
 * Stacks the USB, SD card, optional website and cancel buttons in a column. Each press sends its
 * fixed save option to the main view's right-screen update. Building runs on the LWUIT event
 * dispatch thread, directly or queued through callSerially. All four buttons are always created
 * and labelled, but the website button is only added when the embedded module is reported
 * available.
 */
package com.valmelia.gskills.view.timerview;

import com.valmelia.gskills.constants.TimerSaveOptionsEnum;
import com.valmelia.gskills.constants.TimersDisplayStatusEnum;
import com.valmelia.gskills.factory.ResKeyPropertiesFactory;
import com.valmelia.gskills.view.mainview.MainView;
import com.sun.lwuit.Container;
import com.sun.lwuit.Display;
import com.sun.lwuit.events.ActionEvent;
import com.sun.lwuit.events.ActionListener;
import com.sun.lwuit.layouts.BoxLayout;

import kona.logger.Log;

import net.sf.microlog.core.Logger;

/**
 * Container that will display the USB, SD card, website and cancel buttons.
 * 
 * 
 */

public class TimerSaveButtonContainer extends Container implements
		TimerButtonsContainer {
	Logger logger = Log.createLogger(this.getClass().getName());
	private MainView mainView = null;
	private ButtonContainer USBButtonContainer;
	private ButtonContainer SDButtonContainer;
	private ButtonContainer websiteButtonContainer;
	private ButtonContainer cancelButtonContainer;

	/**
	 * Constructor
	 * 
	 * @param mainview
	 */
	public TimerSaveButtonContainer(MainView mainview) {
		this.mainView = mainview;
		// The listener fields are initialized before this body runs, so they are non-null
		// whichever path builds the buttons.
		if (Display.getInstance().isEdt())
			initContainer();
		else
			Display.getInstance().callSerially(new Runnable() {
				public void run() {
					initContainer();
				}
			});
	}

	private void initContainer() {
		/*
		 * Create the buttons 1.USB Button 2.SD card Button 3.Website Button
		 * 4.Cancel button
		 */
		setLayout(new BoxLayout(BoxLayout.Y_AXIS));
		// USB Button Creation
		USBButtonContainer = new ButtonContainer();
		USBButtonContainer.addActionListener(usbActionListener);
		// setMargin with side 0 sets the top margin, so the column starts 28 pixels down and the
		// following buttons are 15 apart.
		USBButtonContainer.getStyle().setMargin(0, 28);

		// SD card Button Creation
		SDButtonContainer = new ButtonContainer();
		SDButtonContainer.addActionListener(sdCardActionListener);
		SDButtonContainer.getStyle().setMargin(0, 15);

		// Cancel button
		cancelButtonContainer = new ButtonContainer();
		cancelButtonContainer.addActionListener(cancelActionListener);

		// uConnect Button creation
		websiteButtonContainer = new ButtonContainer();
		websiteButtonContainer.addActionListener(uconnectActionListener);
		websiteButtonContainer.getStyle().setMargin(0, 15);

		addComponent(USBButtonContainer);
		addComponent(SDButtonContainer);
		// Without the website button, the cancel top margin of 76 equals 15 plus the 46-pixel
		// button height plus 15. The cancel button therefore sits where it would with the website
		// button present.
		if (ResKeyPropertiesFactory.isEmbeddedModuleAvailable()) { // Add the
																	// website
																	// button only
																	// if available
			addComponent(websiteButtonContainer);
			cancelButtonContainer.getStyle().setMargin(0, 15);
		} else {
			cancelButtonContainer.getStyle().setMargin(0, 76);
		}
		// Cancel is added last, so it is always the bottom button.
		addComponent(cancelButtonContainer);
	}

	@Override
	public void initView(TimersDisplayStatusEnum timerType) {
		logger.error("initView : unimplemented method");

	}

	/**
	 * All four labels are set, including the website button even when it is not in the container.
	 * This needs initContainer to have run first.
	 */
	@Override
	public void updateOnLanguageChanged() {
		USBButtonContainer.setText(TimerSaveOptionsEnum.USB.getTitleName());
		SDButtonContainer.setText(TimerSaveOptionsEnum.SDCard.getTitleName());
		websiteButtonContainer.setText(TimerSaveOptionsEnum.uConnect
				.getTitleName());
		cancelButtonContainer.setText(TimerSaveOptionsEnum.CANCEL
				.getTitleName());
	}

	/**
	 * Each listener sends one fixed option, so the main view tells the buttons apart by the option
	 * alone.
	 */
	private ActionListener usbActionListener = new ActionListener() {
		public void actionPerformed(ActionEvent e) {
			mainView.updateRightScreen(TimerSaveOptionsEnum.USB);
		}
	};

	private ActionListener sdCardActionListener = new ActionListener() {
		public void actionPerformed(ActionEvent e) {
			mainView.updateRightScreen(TimerSaveOptionsEnum.SDCard);
		}
	};
	private ActionListener uconnectActionListener = new ActionListener() {
		public void actionPerformed(ActionEvent e) {
			mainView.updateRightScreen(TimerSaveOptionsEnum.uConnect);
		}
	};
	private ActionListener cancelActionListener = new ActionListener() {
		public void actionPerformed(ActionEvent e) {
			mainView.updateRightScreen(TimerSaveOptionsEnum.CANCEL);
		}
	};
}
