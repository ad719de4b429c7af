package com.valmelia.gskills.view.enginepage;

import com.valmelia.gskills.view.common.CommonViewResourceManager;
import com.sun.lwuit.Container;
import com.sun.lwuit.Image;

public class EngineHorsepowerContainer extends Container
{

	private int horsePowerImageNumber = 1;// this will have the mapping of
									// the image number that needs to be
									// placed based on hp.
	private final int maxHpContainerWidth = 421;

	private final int hpContainerHight = 57;

	public EngineHorsepowerContainer()
	{
		// configure our UI
		getStyle().setBgTransparency(0);
	}

	/**
	 * Sets the default gauge image and positions the container so the
	 * image is right-aligned within the maximum gauge width.
	 */
	protected void initView()
	{

		Image defaultImage = CommonViewResourceManager.getInstance()
				.getImageResPathByKey("image_hpgauge_1.png");

		setX(-(maxHpContainerWidth - defaultImage.getWidth()));
		setY(-hpContainerHight);

		getStyle().setBgImage(defaultImage);

	}

	protected boolean updateViewOnDataChanged(int newhorsePowerImageNumber)
	{
		boolean isChanged = false;
		// The field starts at 1 to match the image initView shows, so a first call with 1 returns
		// false and keeps that image.
		if (newhorsePowerImageNumber != horsePowerImageNumber)
		{
			isChanged = true;
			horsePowerImageNumber = newhorsePowerImageNumber;

			Image hpImage = CommonViewResourceManager.getInstance()
					.getImageResPathByKey(
							"image_hpgauge_" + horsePowerImageNumber + ".png");

			// Right-aligns the image within the 421-wide gauge area: a 300-wide image gives x =
			// -(421 - 300) = -121.
			setX(-(maxHpContainerWidth - hpImage.getWidth()));
			setY(-hpContainerHight);

			getStyle().setBgImage(hpImage);
		}

		return isChanged;
	}

}
