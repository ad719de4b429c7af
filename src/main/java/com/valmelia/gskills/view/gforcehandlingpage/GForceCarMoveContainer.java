package com.valmelia.gskills.view.gforcehandlingpage;

import com.valmelia.gskills.factory.ResKeyPropertiesFactory;
import com.valmelia.gskills.view.common.CommonViewResourceManager;
import com.sun.lwuit.Container;

import java.util.HashMap;
import java.util.Map;

import net.sf.microlog.core.Logger;
import net.sf.microlog.core.LoggerFactory;

/**
 * Displays the car image tilted according to the current g force position.
 * 
 */
class GForceCarMoveContainer extends Container {

	/**
	 * The logger
	 */
	private Logger logger = LoggerFactory.getLogger(GForceCarMoveContainer.class);

	/**
	 * The index of the image whick is being displayed currently
	 */
	private int carPositionIndex;

	/**
	 * Collection of car images for different loads
	 */
	private Map carImages = new HashMap();

	/**
	 * Prefix for every image name, giving "<brand>_<theme>_<suffix>.png" with the brand
	 * lowercased.
	 */
	private String carBrand = ResKeyPropertiesFactory.getBrandName().toLowerCase() + "_";

	/**
	 * The basic constructor
	 */
	public GForceCarMoveContainer(int carColorIndex) {
		// The position index starts at 0, so the middle image is shown first.
		updateViewOnThemeChanged(carColorIndex);
	}

	/**
	 * Loading the images into the collection for the given theme
	 * 
	 * @param carColorIndex
	 */
	private void loadImageByThemeIndex(int carColorIndex) {
		// All names are built before any put, so a failure is logged and the previous theme's
		// names stay in the map.
		try {
			final String themePath = ResKeyPropertiesFactory.getThemeKey(carColorIndex);
			final String carImagePath = carBrand + themePath + "_mid.png";
			final String leftOneCarImagePath = carBrand + themePath + "_l1.png";
			final String leftTwoCarImagePath = carBrand + themePath + "_l2.png";
			final String leftThreeCarImagePath = carBrand + themePath + "_l3.png";
			final String rightCarImagePath = carBrand + themePath + "_r1.png";
			final String rightTwoCarImagePath = carBrand + themePath + "_r2.png";
			final String rightThreeCarImagePath = carBrand + themePath + "_r3.png";

			// Keys run from -3 to 3, with negative keys for the left images; each theme overwrites
			// the same seven keys.
			carImages.put(new Integer(-3), leftThreeCarImagePath);
			carImages.put(new Integer(-2), leftTwoCarImagePath);
			carImages.put(new Integer(-1), leftOneCarImagePath);
			carImages.put(new Integer(0), carImagePath);
			carImages.put(new Integer(1), rightThreeCarImagePath);
			carImages.put(new Integer(2), rightTwoCarImagePath);
			carImages.put(new Integer(3), rightCarImagePath);
		} catch (Exception e) {
			logger.error("Error : (create images) ", e);
		}

	}

	/**
	 * Loading the collection of image on theme change
	 * 
	 * @param carColorIndex
	 */
	protected void updateViewOnThemeChanged(int carColorIndex) {
		// The map is reloaded first so the current position shows the new theme.
		loadImageByThemeIndex(carColorIndex);
		// setting the image with current theme for current car index
		getStyle().setBgImage(
				CommonViewResourceManager.getInstance().getGForceImage((String) carImages.get(carPositionIndex)));
	}

	/**
	 * Update the views on data change
	 * 
	 * @param newCarPositionIndex
	 */
	protected void updateViewOnDataChanged(int newCarPositionIndex) {
		// An index outside -3..3 finds no entry and passes a null name. The index is stored before
		// loading, so a failed load is not retried for the same index.
		if (carPositionIndex != newCarPositionIndex) {
			carPositionIndex = newCarPositionIndex;
			try {
				getStyle().setBgImage(
						CommonViewResourceManager.getInstance().getGForceImage((String) carImages.get(carPositionIndex)));
				repaint();
			} catch (Exception ex) {
				logger.error("update view on data change error : ", ex);
			}
		}

	}
}
