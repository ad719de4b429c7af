/*
 * Options panel for picking a car color theme: a title, a preview image, a color bar with a
 * sliding highlight, and a CommonSelecter whose arrows step through theme indices and whose center
 * button saves one. The constructor registers this panel as the selector's observer, so each arrow
 * press calls updateUI and accept calls saveSetting. The starting index is read through
 * CommonUtils and applied once at construction.
 */
package com.valmelia.gskills.view.optionspage;

import com.valmelia.gskills.constants.ColorConstants;
import com.valmelia.gskills.factory.GskillsFontsStyleFactory;
import com.valmelia.gskills.factory.ResKeyPropertiesFactory;
import com.valmelia.gskills.util.CommonUtils;
import com.valmelia.gskills.view.common.CommonLabel;
import com.valmelia.gskills.view.common.CommonViewResourceManager;
import com.sun.lwuit.Container;
import com.sun.lwuit.Font;
import com.sun.lwuit.Image;
import com.sun.lwuit.geom.Dimension;
import com.sun.lwuit.layouts.BoxLayout;
import com.sun.lwuit.layouts.CoordinateLayout;

import java.io.IOException;

import net.sf.microlog.core.Logger;
import net.sf.microlog.core.LoggerFactory;

public class CarThemeSettingContainer extends OptionSettingContainer {
	private Logger logger = LoggerFactory
			.getLogger(CarThemeSettingContainer.class);
	private CommonLabel vehicelColorLabel;
	
	private Container carViewContainer;
	private CommonUtils readWriteToRMS ;
	private Container colorButtonContainer;
	private Container colorBarImageContainer;
	private Container colorSelectImageContainer;
	private CommonSelecter carColorSelectContainer;
	
	private Image colorBarImage = null;
	private Image colorBarSelectImage = null;

	private String PATH_OPTIONS_COLORBUTOON = null;
	private String PATH_OPTIONS_COLORBARSELECT = null;
	
	private String IMAGES_PATH = ResKeyPropertiesFactory.getImgRoot();
	
	/**
	 * Width of one highlight slot on the color bar, computed in the constructor from the bar image
	 * width and the theme count.
	 */
	private double selectColorWhiteBarWidth = 0.0;
	public CarThemeSettingContainer(CommonUtils readWriteToRMS) {
		this.readWriteToRMS = readWriteToRMS;
		this.setLayout(new BoxLayout(BoxLayout.Y_AXIS));
		this.getStyle().setMargin(1, 22);
		this.getStyle().setBgTransparency(0);
		Font f18 = GskillsFontsStyleFactory.getInstance().getFontSize18();
		vehicelColorLabel = new CommonLabel();
		vehicelColorLabel.getStyle().setFont(f18);
		this.vehicelColorLabel.setLabelStyle(
				ColorConstants.WHITE_COLOR,
				new Dimension(216, f18.getHeight()), CENTER);
		this.vehicelColorLabel.getStyle().setMargin(7, 13, 3, 3);
		carViewContainer = new Container();
		carViewContainer.setPreferredSize(new Dimension(196, 106));
		carViewContainer.getStyle().setMargin(8, 0, 13, 13);
		loadAllImages();
		// Theme count by brand name: 6 for Viper, 3 for Jeep, otherwise 0. The selector treats it
		// as the highest index, so Viper offers indices 0 to 6, which is seven positions.
		int themeCount = 0;
		if(ResKeyPropertiesFactory.getBrandName().equalsIgnoreCase("Viper"))
			themeCount = 6;
		else if(ResKeyPropertiesFactory.getBrandName().equalsIgnoreCase("Jeep"))
			themeCount = 3;
		// The bar is split into themeCount + 1 equal slots, using integer division before the
		// result becomes a double. For example, a 210 pixel bar with the Viper count gives 210 / 7
		// = 30 pixels per slot.
		selectColorWhiteBarWidth = this.colorBarImage.getWidth()/(themeCount + 1);
		colorButtonContainer = new Container();
		colorButtonContainer.setLayout(new CoordinateLayout(new Dimension(216, 25)));
		colorButtonContainer.setPreferredSize(new Dimension(216, 25));
		colorButtonContainer.getStyle().setMargin(8, 5, 3, 3);
		colorBarImageContainer = new Container();
		colorBarImageContainer.setPreferredSize(new Dimension(216, 17));
		colorBarImageContainer.setX(0);
		colorBarImageContainer.setY(4);
		colorSelectImageContainer = new Container();
		// The highlight is one slot wide and 25 high, the full height of the button row, while the
		// bar sits below it at y 4 with height 17.
		colorSelectImageContainer.setPreferredSize(new Dimension((int)Math.round(selectColorWhiteBarWidth), 25));
		colorSelectImageContainer.setX(0);
		colorButtonContainer.addComponent(colorSelectImageContainer);
		colorButtonContainer.addComponent(colorBarImageContainer);
		// The selector starts at the stored index and is bound to this panel before initView,
		// because arrow presses call back into updateUI.
		carColorSelectContainer = new CommonSelecter(
				themeCount,
				readWriteToRMS
						.getCarThemeInRMS());
		carColorSelectContainer.addObserver(this);
		
		initView(readWriteToRMS
						.getCarThemeInRMS());
	}

	/**
	 * Lays out the four rows top to bottom and gives the bar and highlight their images, then
	 * calls updateUI so the highlight and preview match the starting index.
	 */
	private void initView(int carThemeIndex) {
		carColorSelectContainer.initView();
		carColorSelectContainer.getStyle().setMargin(0, 5);
		this.colorBarImageContainer.getStyle().setBgImage(colorBarImage);
		this.colorSelectImageContainer.getStyle().setBgImage(colorBarSelectImage);
		this.addComponent(vehicelColorLabel);
		this.addComponent(carViewContainer);
		this.addComponent(colorButtonContainer);
		this.addComponent(carColorSelectContainer);
		this.updateUI(carThemeIndex);
	}

	/**
	 * Loads the bar and highlight images; on failure the error is logged and the fields stay null.
	 */
	private void loadAllImages() {
		PATH_OPTIONS_COLORBUTOON = IMAGES_PATH
				+ "image_colorbar.png";
		PATH_OPTIONS_COLORBARSELECT = IMAGES_PATH
				+ "image_colorbar_selector.png";
		try {
			colorBarImage = Image.createImage(PATH_OPTIONS_COLORBUTOON);
			colorBarSelectImage = Image.createImage(PATH_OPTIONS_COLORBARSELECT);
		} catch (IOException e) {
			logger.error("loading Car Theme imgs error : ", e);
		}
		
	}

	/**
	 * Sets the title from the language resource options_title_vehColor and passes the accept key
	 * to the selector.
	 */
	protected void updateViewOnLanguageChanged() {
		carColorSelectContainer.updateViewOnLanguageChanged("options_btn_Accept");
		vehicelColorLabel.setText(CommonViewResourceManager
				.getInstance().getLanguageResByKey("options_title_vehColor"));
	}

	@Override
	protected void updateUI(int currentIndex) {
		// The highlight moves one slot per index: with 30 pixel slots, index 2 places it at x 60.
		// The cast truncates any fraction.
		double offset = currentIndex * selectColorWhiteBarWidth;		
		colorSelectImageContainer.setX((int)offset);
		// The preview file name comes from the theme key for the index, as color_options_ plus the
		// key plus .png. If the load fails, the highlight has already moved but the preview keeps
		// its old image.
		String savedTheme = ResKeyPropertiesFactory.getThemeKey(currentIndex);
		String PATH_OPTIONS_VEHICLECOLOR = IMAGES_PATH
				+ "color_options_" + savedTheme + ".png";
		Image image = null;
		try {
			image = Image.createImage(PATH_OPTIONS_VEHICLECOLOR);
			carViewContainer.getStyle().setBgImage(image);
			carViewContainer.repaint();
			colorButtonContainer.repaint();
		} catch (IOException e) {
			logger.error("Car Theme setting error : ", e);
		}
	}
	@Override
	protected void saveSetting(int currentCarThemeIndex) {
		// Stores the accepted index through the same CommonUtils object the constructor reads the
		// starting theme from.
		readWriteToRMS.saveCarThemeSettingToRms(currentCarThemeIndex);
	}
	
}
