package com.valmelia.gskills.view.optionspage;

import com.valmelia.gskills.model.GskillsDataModel;
import com.valmelia.gskills.util.CommonUtils;
import com.valmelia.gskills.view.common.GskillsViewDataListener;
import com.sun.lwuit.Container;
import com.sun.lwuit.layouts.BoxLayout;

import net.sf.microlog.core.Logger;
import net.sf.microlog.core.LoggerFactory;

/**
 * Option page view which display the options available in the application.
 * 
 */
public class OptionsView extends Container implements GskillsViewDataListener {
	private Logger logger = LoggerFactory.getLogger(OptionsView.class);

	private HomeBgImgSettingContainer backGroundSettingContainer;

	private CarThemeSettingContainer carThemeSettingContainer;

	/*
	 * Constructor.
	 * @param readWriteToRMS
	 *            : Utility used by the setting containers to read or write
	 *            the data from record management store.
	 */
	public OptionsView(CommonUtils readWriteToRMS) {
		super();
		setUIID("OptionsView UIID");
		getStyle().setBgTransparency(0);
		getStyle().setMargin(15, 0, 20, 20);
		backGroundSettingContainer = new HomeBgImgSettingContainer(readWriteToRMS);
		carThemeSettingContainer = new CarThemeSettingContainer(readWriteToRMS);
		initView();
	}

	/*
	 * Initialize the content
	 */
	private void initView() {
		setLayout(new BoxLayout(BoxLayout.X_AXIS));
		addComponent(backGroundSettingContainer);
		addComponent(carThemeSettingContainer);
		updateViewOnLanguageChanged();
	}

	/*
	 * Update the view on language changed
	 */
	@Override
	public void updateViewOnLanguageChanged() {
		backGroundSettingContainer.updateViewOnLanguageChanged();
		carThemeSettingContainer.updateViewOnLanguageChanged();
	}

	@Override
	public void updateViewOnUnitChanged() {
		logger.error("Not yet implement");
	}

	@Override
	public void updateViewOnDataChanged() {
		logger.error("Not yet implement");
	}

	@Override
	public void onNotifyDataChange(GskillsDataModel dataModel) {
		logger.error("Not yet implement");
	}

	@Override
	public void notifyStatus(int status) {
		logger.error("Not yet implement");
	}
}
