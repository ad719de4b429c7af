/*
 * Options panel for choosing the home screen picture: a title, a preview image, and a
 * CommonSelecter whose arrows change the preview and whose center button stores the index. The
 * preview for the stored index is loaded before the children are added, and the title text is set
 * at the end of initView. MainView picks its home background through getHomeBackGroundImageInRMS,
 * the same getter this panel reads its starting index from.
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

import java.io.IOException;

import net.sf.microlog.core.Logger;
import net.sf.microlog.core.LoggerFactory;

public class HomeBgImgSettingContainer extends OptionSettingContainer {
	private Logger logger = LoggerFactory
			.getLogger(HomeBgImgSettingContainer.class);
	private CommonLabel homePictureLabel;
	private Container homePictureContainer;
	private CommonSelecter homePictureSelectContainer;
	private CommonUtils readWriteToRMS ;
	
	private String IMAGES_PATH = ResKeyPropertiesFactory.getImgRoot();

	public HomeBgImgSettingContainer(CommonUtils readWriteToRMS) {
		this.readWriteToRMS = readWriteToRMS;
		this.getStyle().setBgTransparency(0);
		this.setLayout(new BoxLayout(BoxLayout.Y_AXIS));
		Font f18 = GskillsFontsStyleFactory.getInstance().getFontSize18();
		homePictureLabel = new CommonLabel();
		homePictureLabel.getStyle().setFont(f18);
		this.homePictureLabel.setLabelStyle(
				ColorConstants.WHITE_COLOR,
				new Dimension(216,  f18.getHeight()),
				CENTER);
		this.homePictureLabel.getStyle().setMargin(7, 13, 0, 25);
		homePictureContainer = new Container();
		homePictureContainer.setPreferredSize(new Dimension(226, 136));
		homePictureContainer.getStyle().setMargin(7, 14, 0, 0);
		// Picture count by brand, used as the selector's highest index: Jeep gives maxIndex 7,
		// which is eight positions showing options_homepic_1 to options_homepic_8, while a brand
		// other than Viper or Jeep leaves only index 0.
		int homePictureCount = 0;
		if(ResKeyPropertiesFactory.getBrandName().equalsIgnoreCase("Viper"))
			homePictureCount = 5;
		else if(ResKeyPropertiesFactory.getBrandName().equalsIgnoreCase("Jeep"))
			homePictureCount = 7;
		homePictureSelectContainer = new CommonSelecter(
				homePictureCount,
				readWriteToRMS
						.getHomeBackGroundImageInRMS());
		homePictureSelectContainer.addObserver(this);
		updateUI(readWriteToRMS
				.getHomeBackGroundImageInRMS());
		initView();
	}

	private void initView() {
		homePictureSelectContainer.initView();
		this.addComponent(homePictureLabel);
		this.addComponent(homePictureContainer);
		this.addComponent(homePictureSelectContainer);
		updateViewOnLanguageChanged();
	}

	protected void updateViewOnLanguageChanged() {
		homePictureSelectContainer
				.updateViewOnLanguageChanged("options_btn_Accept");
		homePictureLabel.setText(CommonViewResourceManager
				.getInstance().getLanguageResByKey("options_title_wallPaper"));
	}

	@Override
	protected void updateUI(int currentIndex) {
		// Files are numbered from 1: index 0 loads options_homepic_1.png and index 4 loads
		// options_homepic_5.png. On failure the error is logged and the previous preview stays.
		String PATH_OPTIONS_HOMEPICTURE = IMAGES_PATH
				+ "options_homepic_" + String.valueOf(currentIndex + 1)
				+ ".png";
		Image bgImage = null;
		try {
			bgImage = Image.createImage(PATH_OPTIONS_HOMEPICTURE);
			homePictureContainer.getStyle().setBgImage(
					bgImage);
			homePictureContainer.repaint();
		} catch (IOException e) {
			logger.error("Home BgImg setting error :",e);
		}
	}
	@Override
	protected void saveSetting(int currentBgImgIndex) {
		// Writes the accepted index through CommonUtils.
		readWriteToRMS.saveHomeImageToRms(currentBgImgIndex);
	}
	
}
