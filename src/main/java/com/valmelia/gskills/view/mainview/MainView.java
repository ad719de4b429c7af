/*
 * Builds and drives the main screen form: a title, a component at position 1 that starts as the
 * legal notice and is later swapped for a framed home area, and inside that area a menu beside one
 * swappable center screen. The form is built on the LWUIT event thread, so showUI and
 * initializeHomePage depend on that queued work having run. initializeHomePage must run before any
 * update method, because it creates the containers those methods change and supplies the
 * CommonUtils that the background lookup reads. Each update swaps child 1 of mainViewContainer for
 * a view from the factory, then shows the form again.
 */
package com.valmelia.gskills.view.mainview;

import com.valmelia.gskills.constants.ColorConstants;
import com.valmelia.gskills.constants.TimerSaveOptionsEnum;
import com.valmelia.gskills.constants.TimersDisplayStatusEnum;
import com.valmelia.gskills.constants.ViewConstants;
import com.valmelia.gskills.factory.ResKeyPropertiesFactory;
import com.valmelia.gskills.util.CommonUtils;
import com.valmelia.gskills.view.GskillsViewBuildFactory;
import com.valmelia.gskills.view.common.GskillsStateManager;
import com.sun.lwuit.Container;
import com.sun.lwuit.Display;
import com.sun.lwuit.Form;
import com.sun.lwuit.Image;
import com.sun.lwuit.geom.Dimension;
import com.sun.lwuit.layouts.BorderLayout;
import com.sun.lwuit.layouts.BoxLayout;
import com.sun.lwuit.layouts.CoordinateLayout;

import java.io.IOException;

import net.sf.microlog.core.Logger;
import net.sf.microlog.core.LoggerFactory;

public class MainView {
	private Logger logger = LoggerFactory.getLogger(MainView.class);
	private Form form = null;
	private Container mainViewContainer = null;
	private Container backgroundImgContainer = null;
	/**
	 * Image root shared by all instances; every image path in this class is this prefix plus a
	 * file name.
	 */
	private static String IMAGES_PATH = ResKeyPropertiesFactory.getImgRoot();
	private GskillsViewBuildFactory viewFactory = null;
	private Container lineContainer;
	/**
	 * Index of the home background last loaded; -1 means none yet, so the first background lookup
	 * loads an image unless the stored index is also -1.
	 */
	private int currentBgImgIndex = -1;
	/**
	 * Position of the legal notice in the form content; initializeHomePage replaces the child at
	 * centerScreenComponentIndex, which has the same value 1, so the home area takes the notice's
	 * place.
	 */
	private final int legalPageComponentIndex = 1;
	/**
	 * Slot 1 of mainViewContainer holds the swappable screen, after the main menu at slot 0.
	 */
	private final int centerScreenComponentIndex = 1;
	private CommonUtils readWriteFromRMS;
	public MainView(GskillsViewBuildFactory gskillsViewBuildFactory) {
		this.viewFactory = gskillsViewBuildFactory;
		// Form building is queued onto the LWUIT event thread, so form stays null until this
		// runnable has run.
		Display.getInstance().callSerially(new Runnable() {

			public void run() {
				initialzeMainView();
			}
		});
		
	}
	private void initialzeMainView()
	{
		form = new Form();
		form.getStyle().setPadding(44,0, 11, 12);
		form.getStyle().setBgColor(ColorConstants.BLACK_COLOR);
		form.setScrollable(false);
		// The title is added first so that the legal notice lands at index 1.
		form.addComponent(this.viewFactory.getMainTitleView());
		form.addComponent(legalPageComponentIndex,this.viewFactory.getLegalNoticeView());
	}
	public void showUI() {
		form.show();
	}


	/**
	 * Builds the 617 by 275 border frame. A west strip sits on the left, and to its right a
	 * container fills the remaining width, with north, south and east strips on its BorderLayout
	 * edges and an empty center; a 3 pixel wide west image, for example, leaves 614 pixels for
	 * that part. If an image fails to load, the error is logged and lineContainer stays empty,
	 * because its children are added only after all four images have loaded.
	 */
	private void intialBorderLines() {
		lineContainer = new Container();
		lineContainer.setPreferredSize(new Dimension(617, 275));
		lineContainer.setLayout(new BoxLayout(BoxLayout.X_AXIS));
		lineContainer.getStyle().setBgTransparency(0);
		String path_West = IMAGES_PATH + "modal_srt_west.png";
		String path_East = IMAGES_PATH + "modal_srt_east.png";
		String path_North = IMAGES_PATH + "modal_srt_north.png";
		String path_South = IMAGES_PATH + "modal_srt_south.png";
		try {
			Image westLineImage = Image.createImage(path_West);
			Image eastLineImage = Image.createImage(path_East);
			Image northLineImage = Image.createImage(path_North);
			Image southLineImage = Image.createImage(path_South);
			Container westContainer = new Container();
			westContainer.getStyle().setBgImage(westLineImage);
			westContainer.setPreferredSize(new Dimension(westLineImage
					.getWidth(), westLineImage.getHeight()));
			Container eastContainer = new Container();
			eastContainer.getStyle().setBgImage(eastLineImage);
			eastContainer.setPreferredSize(new Dimension(eastLineImage
					.getWidth(), eastLineImage.getHeight()));
			Container northContainer = new Container();
			northContainer.getStyle().setBgImage(northLineImage);
			northContainer.setPreferredSize(new Dimension(northLineImage
					.getWidth(), northLineImage.getHeight()));
			Container southContainer = new Container();
			southContainer.getStyle().setBgImage(southLineImage);
			southContainer.setPreferredSize(new Dimension(southLineImage
					.getWidth(), southLineImage.getHeight()));
			Container eastSuperContainer = new Container();
			eastSuperContainer.setLayout(new BorderLayout());
			eastSuperContainer.getStyle().setBgTransparency(0);
			eastSuperContainer.setPreferredSize(new Dimension(
					617 - westLineImage.getWidth(), 275));
			eastSuperContainer.addComponent(BorderLayout.NORTH, northContainer);
			eastSuperContainer.addComponent(BorderLayout.SOUTH, southContainer);
			eastSuperContainer.addComponent(BorderLayout.EAST, eastContainer);
			lineContainer.addComponent(westContainer);
			lineContainer.addComponent(eastSuperContainer);
		} catch (IOException e) {
			logger.error("reset red border in home page error : ", e);
		}
		lineContainer.setVisible(true);
	}

	/**
	 * Reloads the home background only when the index stored through readWriteFromRMS differs from
	 * the cached one, so repeated visits to the home view reuse the current image. Files are
	 * numbered from 1: stored index 0 loads bg_options_1.png and index 2 loads bg_options_3.png.
	 */
	private void setHomeImageByThemeIndex() {

		if (currentBgImgIndex != readWriteFromRMS
				.getHomeBackGroundImageInRMS()) {
			try {
				// The cache is updated before the load, so after a failed load the same index is
				// not tried again until the stored value changes.
				currentBgImgIndex = readWriteFromRMS
						.getHomeBackGroundImageInRMS();
				String homeImage = String.valueOf(currentBgImgIndex + 1);
				String homePagePicturePath = IMAGES_PATH + "bg_options_"
						+ homeImage + ".png";
				backgroundImgContainer.getStyle().setBgImage(
						Image.createImage(homePagePicturePath));
			} catch (IOException e) {
				logger.error(" Update Home bgImage error :" + e);
			}
		}
	}

	private void refreshUI() {
		// Calls show on the same form again after a child swap so the change appears.
		form.show();
	}
	/**
	 * For the home view the background is refreshed and shown; for any other code it is hidden, so
	 * the new screen draws over the bare frame. Any exception is caught and logged rather than
	 * passed to the caller.
	 */
	public void updateViewOnSelectedMenuChanged(int currentView){
		try {
			// the home view shows the background image
			if (currentView == ViewConstants.HOME_VIEW) {
				setHomeImageByThemeIndex();
				backgroundImgContainer.setVisible(true);
			} else {
				backgroundImgContainer.setVisible(false);
			}
			// Slot 1 is swapped without a transition.
			mainViewContainer.replaceAndWait(mainViewContainer.getComponentAt(centerScreenComponentIndex),
					this.viewFactory.getViewByCode(currentView), null);
			refreshUI();
		} catch (Exception ex) {
			logger.error("update View On Selected Menu Changed error : ", ex);
		}
	
	}
	/**
	 * Shows the timer screen for the current unit from GskillsStateManager and the given status;
	 * unlike the menu update, this method lets exceptions reach the caller.
	 */
	public void updateRightScreen(TimersDisplayStatusEnum timerType){
		Container nextScreen = this.viewFactory.getTimerContainer(GskillsStateManager.getInstance().getCurrentUnit(),timerType);
		mainViewContainer.replaceAndWait(mainViewContainer.getComponentAt(centerScreenComponentIndex), nextScreen, null);
		refreshUI();
	}
	/**
	 * Same swap as above, but the timer screen is chosen by a save option instead of a unit and
	 * status.
	 */
	public void updateRightScreen(TimerSaveOptionsEnum timerSaveOption)
	{
		Container nextScreen = this.viewFactory.getTimerContainer(timerSaveOption);
		mainViewContainer.replaceAndWait(mainViewContainer.getComponentAt(centerScreenComponentIndex), nextScreen, null);
		refreshUI();

	}
	/**
	 * Builds the framed home area and puts it into the form in place of the legal notice. The
	 * layers share a CoordinateLayout: the frame at the origin, then the 614 by 271 background and
	 * the menu row both at (2,2), inside the 617 by 275 frame.
	 */
	public void initializeHomePage(CommonUtils readWriteFromRMS) {
		this.readWriteFromRMS = readWriteFromRMS;
		Container superViewContainer = new Container();
		superViewContainer.setLayout(new CoordinateLayout (new Dimension(617, 275)));
		superViewContainer.setPreferredSize(new Dimension(617, 275));
		superViewContainer.getStyle().setBgTransparency(0);
		superViewContainer.getStyle().setMargin(0, 5);
		this.intialBorderLines();
		superViewContainer.addComponent(lineContainer);
		backgroundImgContainer = new Container();
		backgroundImgContainer.setPreferredSize(new Dimension(614, 271));
		backgroundImgContainer.setX(2);
		backgroundImgContainer.setY(2);
		superViewContainer.addComponent(backgroundImgContainer);
		mainViewContainer = new Container();
		mainViewContainer.setLayout(new BoxLayout(BoxLayout.X_AXIS));
		mainViewContainer.getStyle().setBgTransparency(0);
		mainViewContainer.setX(2);
		mainViewContainer.setY(2);
		superViewContainer.addComponent(mainViewContainer);
		Container formContent = form.getContentPane();
		// Replaces form content child 1, where initialzeMainView put the legal notice, so the form
		// must already be built.
		formContent.replace(formContent.getComponentAt(centerScreenComponentIndex),
				superViewContainer, null);
		// The background is loaded and shown here whatever view the state manager reports as
		// current.
		setHomeImageByThemeIndex();
		backgroundImgContainer.setVisible(true);
		// The menu goes in first so that the view added at index 1 sits in the slot the update
		// methods replace.
		mainViewContainer.addComponent(this.viewFactory.getMainMenuView());
		mainViewContainer.addComponent(centerScreenComponentIndex, this.viewFactory.getViewByCode(GskillsStateManager.getInstance().getCurrentView()));
		refreshUI();
	}
}
