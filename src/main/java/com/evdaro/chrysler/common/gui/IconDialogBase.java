/*
 * Adds an icon to the left of DialogBase's top area. DialogBase's constructor calls
 * setTopContainer, so this override builds the icon row and iconLbl before setIcon runs in this
 * constructor. getTopContainer then hands subclasses the inner container rather than the whole
 * row.
 */
package com.evdaro.chrysler.common.gui;

import com.sun.lwuit.Container;
import com.sun.lwuit.Image;
import com.sun.lwuit.Label;

public class IconDialogBase extends DialogBase
{
	
	public static final int ICON_NONE		= 0;
	public static final int ICON_ERROR		= 1;
	public static final int ICON_WARNING 	= 2;
	public static final int ICON_INFO		= 3;
	public static final int ICON_SUCCESS 	= 4;
	
	/**
	 * These fields have no initializers: field initializers run after super() returns and would
	 * overwrite the values setTopContainer assigned during DialogBase's constructor.
	 */
	public Label iconLbl;
	private Container _topIcon;
	
	public IconDialogBase(int iconType) {
		super();
		setIcon(iconType);
	}
	
	public IconDialogBase() {
		this(ICON_NONE);
	}
	

	@Override
	public void setTopContainer(Container top)
	{
		Container withIconTop = new Container(new CenteredBoxLayout(CenteredBoxLayout.X_AXIS));
		iconLbl = new Label();
		withIconTop.addComponent(iconLbl);
		// The row order is icon, 20-pixel spacer, then the caller's container.
		withIconTop.addComponent(VehicleBaseForm.constructHorizontalSpacer(20));
		withIconTop.addComponent(top);

		super.setTopContainer(withIconTop);
		_topIcon = top;
	}

	@Override
	public Container getTopContainer()
	{
		return _topIcon;
	}
	
	
	public void setIcon(int messageIconType){
		Image iconImg = null;
		
		switch(messageIconType){
		case ICON_ERROR:
			iconImg = ResourceManager.getCommonResourceImage("ico_error.png");
			break;
		case ICON_WARNING:
			iconImg = ResourceManager.getCommonResourceImage("ico_warning.png");
			break;
		case ICON_INFO:
			iconImg = ResourceManager.getCommonResourceImage("ico_info.png");
			break;
		case ICON_SUCCESS:
			iconImg = ResourceManager.getCommonResourceImage("ico_success.png");
			break;
		// ICON_NONE still shows the info image rather than no icon.
		case ICON_NONE:
			iconImg = ResourceManager.getCommonResourceImage("ico_info.png");
			break;
		// Values 5 to 8 have no named constant and select the phone-call images.
		case 5:
			iconImg = ResourceManager.getCommonResourceImage("ico_outgoing_Phonecall.png");
			break;
		case 6:
			iconImg = ResourceManager.getCommonResourceImage("ico_onPhone_Phonecall.png");
			break;
		case 7:
			iconImg = ResourceManager.getCommonResourceImage("ico_end_phonecall.png");
			break;
		case 8:
			iconImg = ResourceManager.getCommonResourceImage("ico_incoming_Phonecall.png");
			break;
		}
		
		// Any value not listed above leaves iconImg null, so the getHeight call below throws
		// NullPointerException.
		iconLbl.setIcon(iconImg);
		iconLbl.setPreferredH(iconImg.getHeight());
		iconLbl.setPreferredW(iconImg.getWidth());
	}

}
