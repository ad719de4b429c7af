/*
 * Builds a column of current, last and best buttons for choosing which timer results are shown,
 * plus a save button. The three state buttons record the choice in the shared GskillsStateManager
 * and then tell the view controller. The save button only tells the controller to show the save
 * options. initView recolours one state button by status. The buttons are built on the LWUIT event
 * dispatch thread, directly or queued through callSerially.
 */
package com.valmelia.gskills.view.timerview;

import com.valmelia.gskills.constants.TimerSaveOptionsEnum;
import com.valmelia.gskills.constants.TimersDisplayStatusEnum;
import com.valmelia.gskills.controller.GskillsViewController;
import com.valmelia.gskills.factory.ResKeyPropertiesFactory;
import com.valmelia.gskills.view.common.GskillsStateManager;
import com.sun.lwuit.Container;
import com.sun.lwuit.Display;
import com.sun.lwuit.Image;
import com.sun.lwuit.events.ActionEvent;
import com.sun.lwuit.events.ActionListener;
import com.sun.lwuit.geom.Dimension;
import com.sun.lwuit.layouts.BoxLayout;

import net.sf.microlog.core.Logger;
import net.sf.microlog.core.LoggerFactory;

/**
 * TimerTypeButtonsContainer that will display Current, Last, Best and Save
 * buttons.
 * 
 * 
 */
public class TimerTypeButtonsContainer extends Container implements
		TimerButtonsContainer {
	private Logger logger = LoggerFactory
			.getLogger(TimerTypeButtonsContainer.class);
	private ButtonContainer currentButtonContainer;
	private ButtonContainer lastButtonContainer;
	private ButtonContainer bestButtonContainer;
	private ButtonContainer saveButtonContainer;
	private GskillsViewController viewController;
	private GskillsStateManager stateManager;
	/**
	 * These paths are instance fields computed when each container is constructed, before the
	 * constructor body runs.
	 */
	private final String IMAGE_PATH = ResKeyPropertiesFactory.getImgRoot();
	private final String PATH_BUTTON_GREEN = IMAGE_PATH + "btn_srt_green.png";
	private final String PATH_BUTTON_YELLOW = IMAGE_PATH + "btn_srt_yellow.png";
	private final String PATH_BUTTON_RED = IMAGE_PATH + "btn_srt_red.png";
	/**
	 * Static, so one flag is shared by every instance of this container.
	 */
	private static boolean buttonClicked;

	/**
	 * Constructor
	 * 
	 * @param viewController
	 */
	public TimerTypeButtonsContainer(GskillsViewController viewController) {
		this.viewController = viewController;
		stateManager = GskillsStateManager.getInstance();
		if (Display.getInstance().isEdt())
			initContainer();
		else
			Display.getInstance().callSerially(new Runnable() {
				public void run() {
					initContainer();
				}
			});
	}

	/**
	 * Initializes the Container view
	 */
	private void initContainer() {
		/*
		 * Create the four buttons 1.Current Button 2.Last Button 3.Best Button
		 * 4.Download button
		 */
		setLayout(new BoxLayout(BoxLayout.Y_AXIS));
		// Height 229 is four 46-pixel buttons plus three 15-pixel gaps: 184 + 45. The first button
		// has no top margin, and the container itself is pushed 29 pixels down.
		setPreferredSize(new Dimension(126, 229));
		getStyle().setMargin(0, 29);
		// Current Button Creation
		currentButtonContainer = new ButtonContainer();
		currentButtonContainer.addActionListener(currentActionListener);

		// Last Button Creation
		lastButtonContainer = new ButtonContainer();
		lastButtonContainer.addActionListener(lastActionListener);
		lastButtonContainer.getStyle().setMargin(0, 15);

		// Best Button Creation
		bestButtonContainer = new ButtonContainer();
		bestButtonContainer.addActionListener(bestActionListener);
		bestButtonContainer.getStyle().setMargin(0, 15);

		// Download Button creation
		saveButtonContainer = new ButtonContainer();
		saveButtonContainer.addActionListener(downloadActionListener);
		saveButtonContainer.getStyle().setMargin(0, 15);

		addComponent(currentButtonContainer);
		addComponent(lastButtonContainer);
		addComponent(bestButtonContainer);
		addComponent(saveButtonContainer);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.valmelia.gskills.view.timerview.TimerButtonsContainer#initView
	 * (com.valmelia.gskills.constants.TimersDisplayStatusEnum)
	 */
	public void initView(TimersDisplayStatusEnum timersButtonType) {
		// Runs on the caller's thread and expects the buttons built by initContainer to exist.
		updateButtonImage(timersButtonType);
	}

	/**
	 * 
	 * Updates the Button image based on Status
	 */
	private void updateButtonImage(TimersDisplayStatusEnum timersButtonType) {
		// Only the button matching the status gets a new image. The others keep whatever
		// background they already had, including a colour set by an earlier call. A status
		// matching none of the three changes nothing.
		try {
			if (timersButtonType.getIntegerValue() == TimersDisplayStatusEnum.CURRENT
					.getIntegerValue()) {
				// One image object is shared by the normal, pressed and selected styles, so the
				// colour stays the same while the button is pressed or focused.
				Image image = Image.createImage(PATH_BUTTON_GREEN);
				currentButtonContainer.getStyle().setBgImage(image);
				currentButtonContainer.getPressedStyle().setBgImage(image);
				currentButtonContainer.getSelectedStyle().setBgImage(image);
			}

			if (timersButtonType.getIntegerValue() == TimersDisplayStatusEnum.LAST
					.getIntegerValue()) {
				Image image = Image.createImage(PATH_BUTTON_YELLOW);
				lastButtonContainer.getStyle().setBgImage(image);
				lastButtonContainer.getPressedStyle().setBgImage(image);
				lastButtonContainer.getSelectedStyle().setBgImage(image);
			}

			if (timersButtonType.getIntegerValue() == TimersDisplayStatusEnum.BEST
					.getIntegerValue()) {
				Image image = Image.createImage(PATH_BUTTON_RED);
				bestButtonContainer.getStyle().setBgImage(image);
				bestButtonContainer.getPressedStyle().setBgImage(image);
				bestButtonContainer.getSelectedStyle().setBgImage(image);
			}
		} catch (Exception ex) {
			logger.error(" ", ex);
		}

	}

	@Override
	public void updateOnLanguageChanged() {
		// Fixed strings are set as the text, not titles looked up from an enum as in the other
		// button containers.
		currentButtonContainer.setText("timer_state_Current");
		lastButtonContainer.setText("timer_state_Last");
		bestButtonContainer.setText("timer_state_Best");
		saveButtonContainer.setText("timer_btn_save");
	}

	private ActionListener currentActionListener = new ActionListener() {
		public void actionPerformed(ActionEvent e) {
			// A press does nothing when that type is already shown or another state change is in
			// progress. The flag is set before notifying and cleared after, so a click re-entering
			// during notifyDisplayViewChanged on the same thread is ignored. If notify throws, the
			// flag stays set and later state clicks are ignored.
			if ((stateManager.getTimersType() != TimersDisplayStatusEnum.CURRENT)
					&& buttonClicked == false) {
				buttonClicked = true;
				stateManager.setTimersType(TimersDisplayStatusEnum.CURRENT);
				viewController
						.notifyDisplayViewChanged(TimersDisplayStatusEnum.CURRENT);
				buttonClicked = false;
			}

		}
	};

	/**
	 * Same guard as the current button, for the last type.
	 */
	private ActionListener lastActionListener = new ActionListener() {
		public void actionPerformed(ActionEvent e) {
			if ((stateManager.getTimersType() != TimersDisplayStatusEnum.LAST)
					&& buttonClicked == false) {
				buttonClicked = true;
				stateManager.setTimersType(TimersDisplayStatusEnum.LAST);
				viewController
						.notifyDisplayViewChanged(TimersDisplayStatusEnum.LAST);
				buttonClicked = false;
			}

		}
	};

	/**
	 * Same guard as the current button, for the best type.
	 */
	private ActionListener bestActionListener = new ActionListener() {
		public void actionPerformed(ActionEvent e) {
			if ((stateManager.getTimersType() != TimersDisplayStatusEnum.BEST)
					&& buttonClicked == false) {
				buttonClicked = true;
				stateManager.setTimersType(TimersDisplayStatusEnum.BEST);
				viewController
						.notifyDisplayViewChanged(TimersDisplayStatusEnum.BEST);
				buttonClicked = false;
			}

		}
	};

	/**
	 * No guard and no state change here: every press notifies the controller with SAVE, even a
	 * repeated one.
	 */
	private ActionListener downloadActionListener = new ActionListener() {
		public void actionPerformed(ActionEvent e) {

			viewController.notifyDisplayViewChanged(TimerSaveOptionsEnum.SAVE);
		}
	};

}
