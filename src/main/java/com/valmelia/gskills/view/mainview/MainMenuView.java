/*
 * Vertical side menu with four view slots and a page toggle button that switches the slots between
 * two pages. The first page holds Home, Timers, G-force and Gauges One. The second holds Gauges
 * Two, Engine, Option and a blank, disabled fourth slot. Each slot listener picks its view
 * constant from isFirstPage and does nothing if that view is already current. Otherwise it
 * restores the old slot's normal background, marks the new slot with the pressed image, and
 * notifies the view controller. The current view is read from GskillsStateManager rather than
 * stored here. The menu is drawn to match isFirstPage, the one piece of state shared by all
 * listeners.
 */
package com.valmelia.gskills.view.mainview;

import com.valmelia.gskills.constants.ViewConstants;
import com.valmelia.gskills.controller.GskillsViewController;
import com.valmelia.gskills.factory.GskillsFontsStyleFactory;
import com.valmelia.gskills.factory.ResKeyPropertiesFactory;
import com.valmelia.gskills.view.common.CommonButtonContainer;
import com.valmelia.gskills.view.common.GskillsStateManager;
import com.sun.lwuit.Container;
import com.sun.lwuit.Font;
import com.sun.lwuit.Image;
import com.sun.lwuit.events.ActionEvent;
import com.sun.lwuit.events.ActionListener;
import com.sun.lwuit.geom.Dimension;
import com.sun.lwuit.layouts.BoxLayout;
import com.sun.lwuit.layouts.CoordinateLayout;

import net.sf.microlog.core.Logger;
import net.sf.microlog.core.LoggerFactory;

public class MainMenuView extends Container {

	private Logger logger = LoggerFactory.getLogger(MainMenuView.class);

	private GskillsViewController viewController = null;
	private GskillsStateManager stateManager = null;

	// icon and label
	private CommonButtonContainer homeGaugesTwoButton = null; // home/gaugesTwo button
	private CommonButtonContainer midTopButton = null; // timers/engine button
	private CommonButtonContainer midCenterButton = null; // g-force/option button
	private CommonButtonContainer midBottomButton = null; // gaugesOne/empty button

	private CommonButtonContainer pagesNavButton = null; // unfold button
	
	private Container pagesNavImgCtn = null; // image of unfold button
	private Container pagesNavBtnCtn = null; // container of unfold button

	/**
	 * Flipped only by navPagesListener; read by every slot listener and by reSetMenuLabText to map
	 * a slot to its view.
	 */
	private boolean isFirstPage = true; // unfold flag(true: first page, false: second page)

	private String IMAGES_PATH = ResKeyPropertiesFactory.getImgRoot();

	private final String PATH_NAV_TOPONEBTN_ACTIVE = IMAGES_PATH + "btn_srtnav_1_active.png";
	private final String PATH_NAV_TOPONEBTN_PRESSED = IMAGES_PATH + "btn_srtnav_1_pressed.png";

	private final String PATH_NAV_CENTERBTNS_ACTIVE = IMAGES_PATH + "btn_srtnav_2_active.png";
	private final String PATH_NAV_CENTERBTNS_PRESSED = IMAGES_PATH + "btn_srtnav_2_pressed.png";

	private final String PATH_NAV_BOTTOMBTN_ACTIVE = IMAGES_PATH + "btn_srtnav_3_active.png";
	private final String PATH_NAV_BOTTOMBTN_PRESSED = IMAGES_PATH + "btn_srtnav_3_pressed.png";

	private final String PATH_NAV_MORE_BUTTON = IMAGES_PATH + "ico_more_down.png";
	private final String PATH_NAV_PREVIOUS_BUTTON = IMAGES_PATH + "ico_more_up.png";

	/**
	 * Loaded together in loadMenuBgImage; after a load failure this image and every image loaded
	 * after it stay null.
	 */
	private Image topBtnActiveImage;
	private Image topBtnPressedImage;

	private Image centerBtnsActiveImage;
	private Image centerBtnsPressedImage;

	private Image bottomBtnActiveImage;
	private Image bottomBtnPressedImage;

	private Image moreBtnImage;
	private Image previousBtnImage;

	/**
	 * Images must be loaded before initView, because setDefaultMenuStyle and the initial highlight
	 * read them.
	 */
	public MainMenuView() {
		super();

		this.setLayout(new BoxLayout(BoxLayout.Y_AXIS));

		stateManager = GskillsStateManager.getInstance();

		Font f14 = GskillsFontsStyleFactory.getInstance().getFontSize14();
		 // All four view slots share an 83x54 size; the nav button is 83x58.
		 homeGaugesTwoButton = new CommonButtonContainer(f14, new Dimension(83, 54));
		homeGaugesTwoButton.addActionListener(topBtnListener);
		
		midTopButton = new CommonButtonContainer(f14, new Dimension(83, 54));
		midTopButton.addActionListener(midTopListener);
		
		midCenterButton = new CommonButtonContainer(f14, new Dimension(83, 54));
		midCenterButton.addActionListener(midCenterListener);
		
		midBottomButton = new CommonButtonContainer(f14, new Dimension(83, 54));
		midBottomButton.addActionListener(midBottomListener);

		pagesNavButton = new CommonButtonContainer(f14, new Dimension(83, 58));
		pagesNavButton.addActionListener(navPagesListener);
		// Holds the more/previous arrow image, overlaid on the nav button inside pagesNavBtnCtn.
		pagesNavImgCtn = new Container();
		pagesNavImgCtn.setPreferredSize(new Dimension(83, 54));

		// A coordinate layout lets the arrow container sit on top of the nav button rather than
		// beside it.
		pagesNavBtnCtn = new Container(new CoordinateLayout(new Dimension(83, 58)));
		pagesNavBtnCtn.setPreferredSize(new Dimension(83, 58));

		viewController = GskillsViewController.getInstance();

		loadMenuBgImage();
		initView();
	}

	/**
	 * Uses one try block, so the first file that fails stops the remaining loads; the failure is
	 * only logged.
	 */
	private void loadMenuBgImage() {
		try {
			topBtnActiveImage = Image.createImage(PATH_NAV_TOPONEBTN_ACTIVE);
			topBtnPressedImage = Image.createImage(PATH_NAV_TOPONEBTN_PRESSED);

			centerBtnsActiveImage = Image.createImage(PATH_NAV_CENTERBTNS_ACTIVE);
			centerBtnsPressedImage = Image.createImage(PATH_NAV_CENTERBTNS_PRESSED);

			bottomBtnActiveImage = Image.createImage(PATH_NAV_BOTTOMBTN_ACTIVE);
			bottomBtnPressedImage = Image.createImage(PATH_NAV_BOTTOMBTN_PRESSED);

			moreBtnImage = Image.createImage(PATH_NAV_MORE_BUTTON);
			previousBtnImage = Image.createImage(PATH_NAV_PREVIOUS_BUTTON);

		} catch (Exception e) {
			logger.error("", e);
		}

	}

	/**
	 * Assumes the first page. It sets the labels, applies the default images, then marks the Home
	 * slot pressed because Home is the starting view.
	 */
	private void initView() {

		updateOnLanguageChanged();

		setDefaultMenuStyle();

		if (topBtnPressedImage != null) // home view starts selected
			homeGaugesTwoButton.getStyle().setBgImage(topBtnPressedImage);

		// Offsets the arrow 2 pixels down within the 58-pixel nav container.
		pagesNavImgCtn.setY(2);
		pagesNavBtnCtn.addComponent(pagesNavButton);
		pagesNavBtnCtn.addComponent(pagesNavImgCtn);

		this.addComponent(homeGaugesTwoButton);
		this.addComponent(midTopButton);
		this.addComponent(midCenterButton);
		this.addComponent(midBottomButton);
		this.addComponent(pagesNavBtnCtn);

	}

	/**
	 * Re-applies the label texts for whichever page is showing.
	 */
	public void updateOnLanguageChanged() {
		reSetMenuLabText();
	}

	private void reSetMenuLabText() {
		if (isFirstPage) {
			 homeGaugesTwoButton.setText("menu_Home");
			midTopButton.setText("menu_Timers");
			midCenterButton.setText("menu_Gforce");
			midBottomButton.setText("menu_GaugesOne");
		} else {
			homeGaugesTwoButton.setText("menu_GaugesTwo");
			midTopButton.setText("menu_Engine");
			midCenterButton.setText("menu_Option");
			// The fourth slot has no view on the second page, so it gets empty text;
			// navPagesListener also disables it.
			midBottomButton.setText("");
		}
	}

	/**
	 * Active images go on the normal styles; pressed images go on both the pressed and selected
	 * styles. The active images are null-checked because loading may have failed.
	 */
	private void setDefaultMenuStyle() {
		// default format
		if (topBtnActiveImage != null)
			homeGaugesTwoButton.getStyle().setBgImage(topBtnActiveImage);

		if (centerBtnsActiveImage != null) {
			midTopButton.getStyle().setBgImage(centerBtnsActiveImage);
			midCenterButton.getStyle().setBgImage(centerBtnsActiveImage);
			midBottomButton.getStyle().setBgImage(centerBtnsActiveImage);
		}

		if (bottomBtnActiveImage != null)
			pagesNavButton.getStyle().setBgImage(bottomBtnActiveImage);

		// A failure here is logged, and every style after the failing call stays unset.
		try {
			homeGaugesTwoButton.getPressedStyle().setBgImage(topBtnPressedImage);

			midTopButton.getPressedStyle().setBgImage(centerBtnsPressedImage);
			midCenterButton.getPressedStyle().setBgImage(centerBtnsPressedImage);
			midBottomButton.getPressedStyle().setBgImage(centerBtnsPressedImage);

			pagesNavImgCtn.getStyle().setBgImage(moreBtnImage);
			pagesNavButton.getPressedStyle().setBgImage(bottomBtnPressedImage);

			homeGaugesTwoButton.getSelectedStyle().setBgImage(topBtnPressedImage);

			midTopButton.getSelectedStyle().setBgImage(centerBtnsPressedImage);
			midCenterButton.getSelectedStyle().setBgImage(centerBtnsPressedImage);
			midBottomButton.getSelectedStyle().setBgImage(centerBtnsPressedImage);

			pagesNavButton.getSelectedStyle().setBgImage(bottomBtnPressedImage);
		} catch (Exception ex) {
			logger.error("", ex);
		}
	}

	private void notifySelectedMenuChanged(int viewType) {
		viewController.notifyDisplayViewChanged(viewType);
	}

	/**
	 * Restores the normal background of the slot that shows oldView. Views that share a slot (for
	 * example HOME and GAUGESTWO) map to the same button. Any other value is logged as unknown.
	 */
	private void cancelMenuPressedStyle(int oldView) {
		/* === if currently login or logout, not allow switch view === */
		if (viewController.getRegUnregFuture() != null && !viewController.getRegUnregFuture().isDone())
			return;

		switch (oldView) {
		case ViewConstants.HOME_VIEW:
		case ViewConstants.GAUGESTWO_VIEW:
			homeGaugesTwoButton.getStyle().setBgImage(topBtnActiveImage); // image
			homeGaugesTwoButton.repaint();
			break;
		case ViewConstants.TIMERS_VIEW:
		case ViewConstants.ENGINE_VIEW:
			midTopButton.getStyle().setBgImage(centerBtnsActiveImage); // image
			midTopButton.repaint();
			break;
		case ViewConstants.GFORCE_VIEW:
		case ViewConstants.OPTIONS_VIEW:
			midCenterButton.getStyle().setBgImage(centerBtnsActiveImage); // image
			midCenterButton.repaint();
			break;
		case ViewConstants.GAUGESONE_VIEW:
			midBottomButton.getStyle().setBgImage(centerBtnsActiveImage); // image
			midBottomButton.repaint();
			break;
		default:
			logger.error("unknown selection " + oldView);
			break;
		}
	}

	/**
	 * Highlights the slot for currentView only if that view belongs to the page now shown.
	 * Example: with TIMERS current, toggling to page two matches no case, so no slot is
	 * highlighted; toggling back highlights midTopButton again.
	 */
	private void reSetMenuLabBackground(int currentView) {

		/* === if currently login or logout, not allow switch view === */
		if (viewController.getRegUnregFuture() != null && !viewController.getRegUnregFuture().isDone())
			return;

		if (isFirstPage) {
			switch (currentView) {
			case ViewConstants.HOME_VIEW:
				homeGaugesTwoButton.getStyle().setBgImage(topBtnPressedImage); // image
				homeGaugesTwoButton.repaint();
				break;
			case ViewConstants.TIMERS_VIEW:
				midTopButton.getStyle().setBgImage(centerBtnsPressedImage); // image
				midTopButton.repaint();
				break;
			case ViewConstants.GFORCE_VIEW:
				midCenterButton.getStyle().setBgImage(centerBtnsPressedImage); // image
				midCenterButton.repaint();
				break;
			case ViewConstants.GAUGESONE_VIEW:
				midBottomButton.getStyle().setBgImage(centerBtnsPressedImage); // image
				midBottomButton.repaint();
				break;
			}

		} else {
			switch (currentView) {
			case ViewConstants.GAUGESTWO_VIEW:
				homeGaugesTwoButton.getStyle().setBgImage(topBtnPressedImage); // image
				homeGaugesTwoButton.repaint();
				break;
			case ViewConstants.ENGINE_VIEW:
				midTopButton.getStyle().setBgImage(centerBtnsPressedImage); // image
				midTopButton.repaint();
				break;
			case ViewConstants.OPTIONS_VIEW:
				midCenterButton.getStyle().setBgImage(centerBtnsPressedImage); // image
				midCenterButton.repaint();
				break;
			}
		}
	}

	// button listeners
	ActionListener topBtnListener = new ActionListener() {

		// Example: on page one with TIMERS current, the Timers highlight is removed, Home is
		// highlighted, and HOME_VIEW is sent to the controller. A second press while Home is
		// current returns early.
		public void actionPerformed(ActionEvent evt) {

			if (isFirstPage) {
				if (stateManager.getCurrentView() == ViewConstants.HOME_VIEW)
					return;

				cancelMenuPressedStyle(stateManager.getCurrentView());
				reSetMenuLabBackground(ViewConstants.HOME_VIEW);

				notifySelectedMenuChanged(ViewConstants.HOME_VIEW);
			} else {
				if (stateManager.getCurrentView() == ViewConstants.GAUGESTWO_VIEW)
					return;

				cancelMenuPressedStyle(stateManager.getCurrentView());
				reSetMenuLabBackground(ViewConstants.GAUGESTWO_VIEW);

				notifySelectedMenuChanged(ViewConstants.GAUGESTWO_VIEW);
			}

		}
	};

	ActionListener midTopListener = new ActionListener() {

		// Same sequence as the top slot, mapping to TIMERS on page one and ENGINE on page two.
		public void actionPerformed(ActionEvent evt) {

			if (isFirstPage) {
				if (stateManager.getCurrentView() == ViewConstants.TIMERS_VIEW)
					return;

				cancelMenuPressedStyle(stateManager.getCurrentView());
				reSetMenuLabBackground(ViewConstants.TIMERS_VIEW);

				notifySelectedMenuChanged(ViewConstants.TIMERS_VIEW);
			} else {
				if (stateManager.getCurrentView() == ViewConstants.ENGINE_VIEW)
					return;

				cancelMenuPressedStyle(stateManager.getCurrentView());
				reSetMenuLabBackground(ViewConstants.ENGINE_VIEW);

				notifySelectedMenuChanged(ViewConstants.ENGINE_VIEW);

			}

		}
	};
	
	ActionListener midCenterListener = new ActionListener() {

		// Same sequence, mapping to GFORCE on page one and OPTIONS on page two.
		public void actionPerformed(ActionEvent evt) {

			if (isFirstPage) {
				if (stateManager.getCurrentView() == ViewConstants.GFORCE_VIEW)
					return;

				cancelMenuPressedStyle(stateManager.getCurrentView());
				reSetMenuLabBackground(ViewConstants.GFORCE_VIEW);

				notifySelectedMenuChanged(ViewConstants.GFORCE_VIEW);
			} else {
				if (stateManager.getCurrentView() == ViewConstants.OPTIONS_VIEW)
					return;

				cancelMenuPressedStyle(stateManager.getCurrentView());
				reSetMenuLabBackground(ViewConstants.OPTIONS_VIEW);

				notifySelectedMenuChanged(ViewConstants.OPTIONS_VIEW);
			}

		}
	};

	ActionListener midBottomListener = new ActionListener() {

		// Acts only on page one; on page two this slot has no view and the button is disabled.
		public void actionPerformed(ActionEvent evt) {

			if (isFirstPage) {
				if (stateManager.getCurrentView() == ViewConstants.GAUGESONE_VIEW)
					return;

				cancelMenuPressedStyle(stateManager.getCurrentView());
				reSetMenuLabBackground(ViewConstants.GAUGESONE_VIEW);

				notifySelectedMenuChanged(ViewConstants.GAUGESONE_VIEW);
			}

		}
	};

	ActionListener navPagesListener = new ActionListener() {

		// Order matters. The old highlight is cleared using the current view before the page
		// flips. The labels are then rewritten, and the current view is re-highlighted only if it
		// belongs to the new page.
		public void actionPerformed(ActionEvent arg0) {

			// any situation can change the state ,all prior state back to normal
			cancelMenuPressedStyle(stateManager.getCurrentView());

			// image show part ,and set the label disable and enable

			if (isFirstPage) {
				pagesNavImgCtn.getStyle().setBgImage(previousBtnImage); // image
				// Disabled on page two because the fourth slot has no view there; it is re-enabled
				// when returning to page one.
				midBottomButton.setEnabled(false);

				isFirstPage = false;
			} else {
				pagesNavImgCtn.getStyle().setBgImage(moreBtnImage); // image
				midBottomButton.setEnabled(true);

				isFirstPage = true;
			}

			reSetMenuLabText();
			reSetMenuLabBackground(stateManager.getCurrentView());
		}

	};

}
