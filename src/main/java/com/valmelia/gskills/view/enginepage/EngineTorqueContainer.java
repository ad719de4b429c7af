package com.valmelia.gskills.view.enginepage;

import com.valmelia.gskills.view.common.CommonViewResourceManager;
import com.sun.lwuit.Container;
import com.sun.lwuit.Image;

public class EngineTorqueContainer extends Container
{

	/**
	 * Kept at 1 to match image_torquegauge_1.png from initView, because updateViewOnDataChanged
	 * compares against this value.
	 */
	private int torqueImageNumber = 1;// this will have the mapping of the image
										// number that needs to be placed based
										// on toruqe.
	private final int maxTorqueContainerWidth = 419;

	private final int torqueContainerHight = 57;

	public EngineTorqueContainer()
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
				.getImageResPathByKey("image_torquegauge_1.png");

		setX(-(maxTorqueContainerWidth - defaultImage.getWidth()));
		setY(-torqueContainerHight);

		getStyle().setBgImage(defaultImage);

	}

	protected boolean updateViewOnDataChanged(int newTorqueImageNumber)
	{
		boolean isChanged = false;
		if (newTorqueImageNumber != torqueImageNumber)
		{
			isChanged = true;
			torqueImageNumber = newTorqueImageNumber;

			Image torqueImage = CommonViewResourceManager
					.getInstance().getImageResPathByKey(
							"image_torquegauge_" + torqueImageNumber + ".png");

			// A 419-wide image sits at x = 0, and narrower ones shift left by the difference. setY
			// lifts the container by the 57 gauge height.
			setX(-(maxTorqueContainerWidth - torqueImage.getWidth()));
			setY(-torqueContainerHight);

			getStyle().setBgImage(torqueImage);
		}

		return isChanged;
	}

}
