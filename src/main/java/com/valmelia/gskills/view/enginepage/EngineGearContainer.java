/*
 * Shows a gear value above a localized caption, stacked vertically in a fixed 200x100 inner
 * container with a transparent background. The constructor builds and sizes the labels. initView
 * then assigns fonts and attaches the labels, and the update methods change only label text, so
 * initView must run once before the container is shown.
 */
package com.valmelia.gskills.view.enginepage;

import com.valmelia.gskills.constants.ColorConstants;
import com.valmelia.gskills.factory.GskillsFontsStyleFactory;
import com.valmelia.gskills.view.common.CommonLabel;
import com.valmelia.gskills.view.common.CommonViewResourceManager;
import com.sun.lwuit.Container;
import com.sun.lwuit.Label;
import com.sun.lwuit.geom.Dimension;
import com.sun.lwuit.layouts.BoxLayout;

public class EngineGearContainer extends Container
{

	private CommonLabel valueLabel;

	private CommonLabel unitLabel;

	private Container gearContainer;

	private GskillsFontsStyleFactory fontFactory = null;

	public EngineGearContainer()
	{
		getStyle().setPadding(125, 0, 83, 0);
		getStyle().setBgTransparency(0);
		fontFactory = GskillsFontsStyleFactory.getInstance();
		
		gearContainer = new Container();
		gearContainer.setPreferredSize(new Dimension(200, 100));
		gearContainer.setLayout(new BoxLayout(BoxLayout.Y_AXIS));

		valueLabel = new CommonLabel("--");
		valueLabel.getStyle().setMargin(0, 10);
		
		valueLabel.setLabelStyle(ColorConstants.WHITE_COLOR,
				new Dimension(200, 40),Label.CENTER);
		unitLabel = new CommonLabel();
		unitLabel.setLabelStyle(ColorConstants.WHITE_COLOR,
				new Dimension(200, 15),Label.CENTER);
	}

	protected void initView()
	{
		valueLabel.getStyle().setFont(fontFactory.getFontSize46());
		
		unitLabel.getStyle().setFont(fontFactory.getFontSize14());
		gearContainer.addComponent(valueLabel);
		gearContainer.addComponent(unitLabel);
		addComponent(gearContainer);
	}

	protected void updateViewOnLanguageChanged()
	{
		unitLabel.setText(CommonViewResourceManager.getInstance().getLanguageResByKey("engine_title_gear"));
	}

	/**
	 * A null value falls back to the "--" placeholder, which is written only when the label does
	 * not already show it; any non-null value, including an empty string, is written as given.
	 */
	protected void updateViewOnDataChanged(String value)
	{
		if (value == null)
		{
			if (!valueLabel.getText().equals("--"))
			{
				valueLabel.setText("--");
			}
		}
		else
		{
			valueLabel.setText(value);
		}
	}
}
