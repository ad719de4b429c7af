/*
 * Shows one shared-style button whose label comes from the given save option; pressing it hands
 * that same option to the main view's right-screen update. The button is built on the LWUIT event
 * dispatch thread, at once if the constructor already runs there, otherwise queued through
 * callSerially. In the queued case the button may not exist yet when the constructor returns.
 */
package com.valmelia.gskills.view.timerview;

import com.valmelia.gskills.constants.TimerSaveOptionsEnum;
import com.valmelia.gskills.constants.TimersDisplayStatusEnum;
import com.valmelia.gskills.view.mainview.MainView;
import com.sun.lwuit.Container;
import com.sun.lwuit.Display;
import com.sun.lwuit.events.ActionEvent;
import com.sun.lwuit.events.ActionListener;

import kona.logger.Log;

import net.sf.microlog.core.Logger;

/**
 * Container that displays a single button for the given save option.
 * 
 * 
 */
public class TimerOkButtonContainer extends Container implements TimerButtonsContainer {
	Logger logger = Log.createLogger(this.getClass().getName());
	private MainView mainView = null;
	private ButtonContainer okButtonContainer;

	private TimerSaveOptionsEnum buttonType;

	/**
	 * Constructor
	 * 
	 * @param mainview
	 * @param buttonType
	 */
	public TimerOkButtonContainer(MainView mainview, TimerSaveOptionsEnum buttonType) {
		this.mainView = mainview;
		this.buttonType = buttonType;
		// Field initializers, including okButtonListener, run before this constructor body, so the
		// listener already exists when initContainer registers it.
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
		okButtonContainer = new ButtonContainer();
		okButtonContainer.addActionListener(okButtonListener);
		
		// The first argument is the side, and 0 is the top in LWUIT, so this pushes the button 211
		// pixels down inside the container.
		okButtonContainer.getStyle().setMargin(0, 211);
		
		addComponent(okButtonContainer);
	}

	@Override
	public void initView(TimersDisplayStatusEnum timersType) {
		logger.error("initView : unimplemented method");

	}

	@Override
	public void updateOnLanguageChanged() {
		// Needs initContainer to have finished, because the button is only created there.
		okButtonContainer.setText(buttonType.getTitleName());

	}

	

	/**
	 * The option stored at construction decides both the label and what is sent to the main view.
	 */
	private ActionListener okButtonListener = new ActionListener() {
		public void actionPerformed(ActionEvent e) {
			mainView.updateRightScreen(buttonType);
		}
	};
}
