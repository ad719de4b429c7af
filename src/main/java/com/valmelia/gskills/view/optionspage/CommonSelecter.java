/*
 * Horizontal selector row of left arrow, accept and right arrow buttons separated by two thin
 * dividers, keeping a wrapping index from 0 to maxIndex inclusive. Arrow presses move the index
 * and pass it to the registered OptionSettingContainer through updateUI; the accept button passes
 * the unchanged index through saveSetting. Callers construct it, register an observer with
 * addObserver before any press, and call initView to load images and add the buttons.
 */
package com.valmelia.gskills.view.optionspage;

import com.valmelia.gskills.factory.GskillsFontsStyleFactory;
import com.valmelia.gskills.factory.ResKeyPropertiesFactory;
import com.valmelia.gskills.view.common.CommonButtonContainer;
import com.sun.lwuit.Container;
import com.sun.lwuit.Font;
import com.sun.lwuit.Image;
import com.sun.lwuit.events.ActionEvent;
import com.sun.lwuit.events.ActionListener;
import com.sun.lwuit.geom.Dimension;
import com.sun.lwuit.layouts.BoxLayout;

import java.io.IOException;

import net.sf.microlog.core.Logger;
import net.sf.microlog.core.LoggerFactory;

public class CommonSelecter extends Container {
	private Logger logger = LoggerFactory.getLogger(CommonSelecter.class);
	private String IMAGES_PATH = ResKeyPropertiesFactory.getImgRoot();
	/**
	 * Single observer; the notify methods call it without a null check, so addObserver must run
	 * before any button can be pressed.
	 */
	private OptionSettingContainer settingContainer = null;
	private CommonButtonContainer leftButton;
	private Container leftDividerContainer;
	private CommonButtonContainer acceptButton;
	private Container rightDividerContainer;
	private CommonButtonContainer rightButton;
	private String PATH_OPTIONS_LEFTACTIVE = null;
	private String PATH_OPTIONS_LEFTPRESSED = null;
	private String PATH_OPTIONS_CENTERACTIVE = null;
	private String PATH_OPTIONS_CENTERPRESSED = null;
	private String PATH_OPTIONS_RIGHTACTIVE = null;
	private String PATH_OPTIONS_RIGHTPRESSED = null;
	private String PATH_OPTIONS_LEFTARROW = null;
	private String PATH_OPTIONS_RIGHTARROW = null;
	private String PATH_OPTIONS_DIVIDER = null;
	/**
	 * Index currently shown; it starts from the constructor value and only the arrow listeners
	 * change it.
	 */
	private int currentIndex = 0;
	/**
	 * Highest index, inclusive: maxIndex 3 gives four positions, 0 to 3.
	 */
	private int maxIndex = 0;

	/**
	 * The widths add up to the row: 57 + 3 + 103 + 3 + 57 = 223 pixels, all 36 high. The listener
	 * fields used here are instance field initializers, which Java runs before this constructor
	 * body, so they are already set.
	 */
	public CommonSelecter(int maxIndex, int currentIndex) {
		this.maxIndex = maxIndex;
		this.currentIndex = currentIndex;
		this.setPreferredSize(new Dimension(223, 36));
		Font f18 = GskillsFontsStyleFactory.getInstance().getFontSize18();
		leftButton = new CommonButtonContainer(f18, new Dimension(57, 36));
		leftDividerContainer = new Container();
		leftDividerContainer.setPreferredSize(new Dimension(3, 36));
		acceptButton = new CommonButtonContainer(f18, new Dimension(103, 36));
		rightDividerContainer = new Container();
		rightDividerContainer.setPreferredSize(new Dimension(3, 36));
		rightButton = new CommonButtonContainer(f18, new Dimension(57, 36));
		leftButton.addActionListener(leftListener);
		acceptButton.addActionListener(centerListener);
		rightButton.addActionListener(rightListener);
	}

	/**
	 * Loads the button images, then adds the five children from left to right.
	 */
	protected void initView() {
		setDefaultButtonStyle();
		this.setLayout(new BoxLayout(BoxLayout.X_AXIS));
		this.addComponent(leftButton);
		this.addComponent(leftDividerContainer);
		this.addComponent(acceptButton);
		this.addComponent(rightDividerContainer);
		this.addComponent(rightButton);
	}

	/**
	 * All images load inside one try block, so if one file fails, the error is logged and the
	 * images after it in this sequence are not applied.
	 */
	private void setDefaultButtonStyle() {
		initAllImageInTheView();
		try {
			leftButton.getStyle().setBgImage(
					Image.createImage(PATH_OPTIONS_LEFTACTIVE));
			leftButton.getPressedStyle().setBgImage(
					Image.createImage(PATH_OPTIONS_LEFTPRESSED));
			leftButton.setIcon(Image.createImage(PATH_OPTIONS_LEFTARROW));
			// One divider image is loaded once and set on both divider containers.
			Image dividerImage = Image.createImage(PATH_OPTIONS_DIVIDER);
			leftDividerContainer.getStyle().setBgImage(
					dividerImage);
			acceptButton.getStyle().setBgImage(
					Image.createImage(PATH_OPTIONS_CENTERACTIVE));
			acceptButton.getPressedStyle().setBgImage(
					Image.createImage(PATH_OPTIONS_CENTERPRESSED));
			rightDividerContainer.getStyle().setBgImage(
					dividerImage);
			rightButton.getStyle().setBgImage(
					Image.createImage(PATH_OPTIONS_RIGHTACTIVE));
			rightButton.getPressedStyle().setBgImage(
					Image.createImage(PATH_OPTIONS_RIGHTPRESSED));
			rightButton.setIcon(Image.createImage(PATH_OPTIONS_RIGHTARROW));
		} catch (IOException e) {
			logger.error("",e);
		}
	}

	protected void updateViewOnLanguageChanged(String strAccept) {
		// The given string becomes the button text exactly as passed.
		acceptButton.setText(strAccept);
	}

	protected void addObserver(OptionSettingContainer settingContainer) {
		this.settingContainer = settingContainer;
	}

	private void notifyObserver(int index) {
		this.settingContainer.updateUI(index);
	}

	private void notifyObserverSave(int currentIndex) {
		this.settingContainer.saveSetting(currentIndex);
	}

	ActionListener leftListener = new ActionListener() {
		public void actionPerformed(ActionEvent event) {
			// Left wraps from 0 to maxIndex and otherwise steps down by one; with maxIndex 3,
			// presses starting from 1 give 0, then 3, then 2.
			currentIndex = currentIndex == 0 ? maxIndex
					: --currentIndex;
			notifyObserver(currentIndex);
		}
	};
	ActionListener centerListener = new ActionListener() {
		public void actionPerformed(ActionEvent event) {
			// Saves the shown index; accepting does not change it.
			notifyObserverSave(currentIndex);
		}
	};

	ActionListener rightListener = new ActionListener() {
		public void actionPerformed(ActionEvent event) {
			// Right wraps from maxIndex back to 0; with maxIndex 3, presses starting from 2 give
			// 3, then 0.
			currentIndex = currentIndex == maxIndex ? 0 : ++currentIndex;
			notifyObserver(currentIndex);
		}
	};

	/**
	 * Only builds path strings from the image root; setDefaultButtonStyle loads the files right
	 * after calling this.
	 */
	private void initAllImageInTheView() {
		PATH_OPTIONS_LEFTARROW = IMAGES_PATH + "ico_options_arrow_l.png";
		PATH_OPTIONS_RIGHTARROW = IMAGES_PATH + "ico_options_arrow_r.png";
		PATH_OPTIONS_LEFTACTIVE = IMAGES_PATH + "btn_optionleft_active.png";
		PATH_OPTIONS_CENTERACTIVE = IMAGES_PATH
				+ "btn_optioncenter_active.png";
		PATH_OPTIONS_RIGHTACTIVE = IMAGES_PATH + "btn_optionright_active.png";
		PATH_OPTIONS_LEFTPRESSED = IMAGES_PATH + "btn_optionleft_pressed.png";
		PATH_OPTIONS_CENTERPRESSED = IMAGES_PATH
				+ "btn_optioncenter_pressed.png";
		PATH_OPTIONS_RIGHTPRESSED = IMAGES_PATH
				+ "btn_optionright_pressed.png";
		PATH_OPTIONS_DIVIDER = IMAGES_PATH + "btn_options_divider_.png";
	}

}
