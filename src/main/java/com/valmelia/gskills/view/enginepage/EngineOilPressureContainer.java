package com.valmelia.gskills.view.enginepage;

import com.valmelia.gskills.view.common.CommonViewResourceManager;
import com.sun.lwuit.Container;
import com.sun.lwuit.Image;

public class EngineOilPressureContainer extends Container
{

	private int oilPressureImageNumber = 1;// this will have the mapping of the
										// image number that needs to be placed
										// based on oil pressure.
	private final int maxOilContainerWidth = 343;

	private final int oilContainerHight = 57;

	public EngineOilPressureContainer()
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
				.getImageResPathByKey("image_oilgauge_1.png");

		setX(-(maxOilContainerWidth - defaultImage.getWidth()));
		setY(-oilContainerHight);

		getStyle().setBgImage(defaultImage);

	}

	/**
	 * Returns true only when the number differs. An equal number skips the image lookup and leaves
	 * position and background as they are.
	 */
	protected boolean updateViewOnDataChanged(int newOilPressureImageNumber)
	{
		boolean isChanged = false;
		if (newOilPressureImageNumber != oilPressureImageNumber)
		{
			isChanged = true;
			oilPressureImageNumber = newOilPressureImageNumber;

			Image oilImage = CommonViewResourceManager.getInstance()
					.getImageResPathByKey(
							"image_oilgauge_" + oilPressureImageNumber
									+ ".png");
			
			// This is the same right alignment, with 343 as the full width: a 200-wide image gives
			// x = -143.
			setX(-(maxOilContainerWidth - oilImage.getWidth()));
			setY(-oilContainerHight);
			
			getStyle().setBgImage(oilImage);
		}
		return isChanged;
	}

}
