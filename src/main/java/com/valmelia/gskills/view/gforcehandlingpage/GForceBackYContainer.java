package com.valmelia.gskills.view.gforcehandlingpage;

import com.valmelia.gskills.view.common.CommonViewResourceManager;
import com.sun.lwuit.Container;
import com.sun.lwuit.geom.Dimension;

import net.sf.microlog.core.Logger;
import net.sf.microlog.core.LoggerFactory;

/**
 * GForceBackYContainer displays a g force indicator background image.
 * 
 */
class GForceBackYContainer extends Container {

	/**
	 * The logger
	 */
	private Logger logger = LoggerFactory.getLogger(GForceBackYContainer.class);

	/**
	 * The name of the currently displayed g force indicator image
	 */
	private String gforceFrontRearImageName = "image_gindicator_active.png";

	/**
	 * The constructor, creates GForceBackYContainer object instance
	 */
	public GForceBackYContainer() {
		// Fixed size the layout reserves for the indicator background.
		setPreferredSize(new Dimension(439, 250));
		getStyle().setBgTransparency(0);

	}

	/**
	 * initializes the view components
	 */
	protected void initView() {
		// The constructor sets no image, so nothing shows until this runs with the default name.
		getStyle().setBgImage(CommonViewResourceManager.getInstance().getGForceImage(gforceFrontRearImageName));
	}

	/**
	 * This method updates the g force background image if the image name
	 * changed
	 * 
	 * @param imageName
	 *            the name of the image to display
	 */
	protected void updateViewOnDataChanged(String imageName) {
		// only update the g force image if the image name changed
		if (gforceFrontRearImageName != imageName) {
			this.gforceFrontRearImageName = imageName;
			// Only the name check above prevents a reload on every data update.
			getStyle().setBgImage(CommonViewResourceManager.getInstance().getGForceImage(gforceFrontRearImageName));
			// The style change alone is not painted, so repaint is needed.
			repaint();
		}
	}

}
