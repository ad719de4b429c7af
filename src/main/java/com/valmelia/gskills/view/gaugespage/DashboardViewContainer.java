/*
 * Builds one gauge panel at fixed pixel positions in a CoordinateLayout. The panel holds a title,
 * a background image chosen by index, a large value label, min, middle and max range labels, and a
 * unit label. The constructor works out every position from the style, then initView adds the
 * children. The owning view then calls setTitle, setSymbol and setRangeValue for the static text,
 * and setGaugesValue for each reading. currentImageIndex records which image is loaded, so the
 * background is reloaded only when the index changes.
 */
package com.valmelia.gskills.view.gaugespage;

import com.valmelia.gskills.constants.ColorConstants;
import com.valmelia.gskills.factory.GskillsFontsStyleFactory;
import com.valmelia.gskills.factory.ResKeyPropertiesFactory;
import com.valmelia.gskills.view.common.CommonLabel;
import com.sun.lwuit.Container;
import com.sun.lwuit.Font;
import com.sun.lwuit.Image;
import com.sun.lwuit.geom.Dimension;
import com.sun.lwuit.layouts.CoordinateLayout;

import java.io.IOException;

import net.sf.microlog.core.Logger;
import net.sf.microlog.core.LoggerFactory;

class DashboardViewContainer extends Container  {

	private static Logger logger = LoggerFactory.getLogger(DashboardViewContainer.class);

	private CommonLabel titLabel = null;
	private CommonLabel mainLabel = null;
	private CommonLabel unitLabel = null;
	private CommonLabel middleLabel = null;
	private CommonLabel minLabel = null;
	private CommonLabel maxLabel = null;
	private Container imageContainer = null;
	
	/**
	 * Starts at 1 to match the _1 image loaded by the constructor, so a first reading with index 1
	 * causes no reload.
	 */
	private int currentImageIndex = 1;
	private static String IMAGES_PATH = ResKeyPropertiesFactory.getImgRoot();;
	
	public static final int GAUGES_ONE = 1;
	public static final int GAUGES_TWO = 2;
	
	/**
	 * Size of the image set for the style: 3 for GAUGES_ONE and 5 otherwise. It forms the
	 * "image_gauge1of<N>_" part of every image file name.
	 */
	private int GAUGES_IMAGE_NUM;
	
	/**
	 * this constructor create view for one gauge
	 * @param style GAUGES_ONE for the gauge layout of the first page, any other value for the second layout
	 */
	DashboardViewContainer(int style, boolean isUnitLabelNeeded) {

		// Pixel height of the 18-point rows; the vertical offsets below chain from it. The title
		// row is 22 high, the middle label sits at y 43 and the value label at y 61.
		int fontSize = 18;
		Font f18 = GskillsFontsStyleFactory.getInstance().getFontSize18();
		// gray text
		middleLabel = new CommonLabel(ColorConstants.GAUGES_GRAY, CENTER, f18);
		
		minLabel = new CommonLabel(ColorConstants.GAUGES_GRAY, LEFT, f18);
		maxLabel = new CommonLabel(ColorConstants.GAUGES_GRAY, RIGHT, f18);
		titLabel = new CommonLabel(f18);
		unitLabel = new CommonLabel(f18);
		mainLabel = new CommonLabel("--");

		int componentW;
		int componentH;
		int titLabelGapY = 4;
		int titLabelH = fontSize + titLabelGapY;
		int mainLabelAreaXGap = 21;
		int middleLabelY = titLabelH + mainLabelAreaXGap;
		int middleLabelAreaH = fontSize;
		int mainLabelFontSize;
		int mainLabelY = middleLabelY + middleLabelAreaH;
		int imageH;
		
		int mainLabelW;
		int minMaxLabelW;
		int minMaxLabelY;
		int unitLabelX = 0;
		int unitLabelY = 0;
		
		if (style == DashboardViewContainer.GAUGES_ONE) {
		
			GAUGES_IMAGE_NUM = 3;
			
			componentW = 222;
			componentH = 125;
			
			mainLabelFontSize = 42;
			
			imageH = 90;
			
			mainLabelW = 122;
			minMaxLabelW = 50;
			// Range labels sit right under the 42-pixel value: 61 + 42 = 103. The unit label
			// shares that row, starting at x 50.
			minMaxLabelY = mainLabelY + mainLabelFontSize;
			unitLabelY = mainLabelY + mainLabelFontSize;
			unitLabelX = minMaxLabelW;
			
			// the font size of the mainLabel for GAUGE_ONE should 42px 
			mainLabel.getStyle().setFont(GskillsFontsStyleFactory.getInstance().getFontSize42());

			// As wide as the value label, so the unit text stays in the centre column between the
			// min and max labels.
			unitLabel.setPreferredSize(new Dimension(mainLabelW, fontSize + titLabelGapY));
			
		} else { //two gauges container
			
			GAUGES_IMAGE_NUM = 5;
			
			componentW = 188;
			
			// The panel is taller when a unit row is shown below the range labels: 129 against
			// 107.
			if (isUnitLabelNeeded) {
				componentH = 129;
			} else {
				componentH = 107;
			}
			mainLabelFontSize = 42;
			
			imageH = 76;
			
			mainLabelW = 100;
			minMaxLabelW = 44;
			// Range labels move up into the lower part of the value row: 61 + (42 - 18) = 85,
			// which lines them up with the bottom of the value.
			minMaxLabelY = mainLabelY + (mainLabelFontSize - fontSize);
			
			mainLabel.getStyle().setFont(GskillsFontsStyleFactory.getInstance().getFontSize42());

			if (isUnitLabelNeeded) {
				unitLabel.setPreferredSize(new Dimension(componentW, fontSize + titLabelGapY));
				// The unit row goes under the range labels at 85 + 18 = 103 and spans the full
				// width of 188 from x 0.
				unitLabelY = minMaxLabelY + fontSize;
			}
		}
		
				
		// The layout's logical size equals the preferred size, so child coordinates map one to one
		// onto pixels.
		setLayout(new CoordinateLayout(new Dimension(componentW, componentH)));
		setPreferredSize(new Dimension(componentW, componentH));
		
		titLabel.setPreferredSize(new Dimension(componentW, titLabelH));
		titLabel.setX(0);
		titLabel.setY(0);
		
		imageContainer = new Container();
		imageContainer.setPreferredSize(new Dimension(componentW, imageH));
		imageContainer.getStyle().setBackgroundType((byte) 5);
        imageContainer.getStyle().setBackgroundAlignment((byte) -95);
        imageContainer.getStyle().setBgTransparency(0); // 0 = transparent, 255 = display
        imageContainer.setX(0);
        // The image area starts just below the title and lies under the middle, value and range
        // rows. In style one it runs from y 22 to y 112.
        imageContainer.setY(titLabelH);

		
	    // Loads image 1 of the set, for example image_gauge1of3_1.png in style one. A failed load
	    // is only logged, and the panel then has no background image.
	    try{
	     	Image image = Image.createImage(IMAGES_PATH + "image_gauge1of" + GAUGES_IMAGE_NUM + "_1.png");	
	     	imageContainer.getStyle().setBgImage(image);
	    }catch (Exception e) {
	    	logger.error("",e);
	    }

		middleLabel.setPreferredSize(new Dimension(componentW, middleLabelAreaH));
		middleLabel.setX(0);
		middleLabel.setY(middleLabelY);

		mainLabel.setPreferredSize(new Dimension(mainLabelW, mainLabelFontSize));
		// The value column begins where the min column ends, and the max column follows at
		// minMaxLabelW + mainLabelW. Together they fill the width: 50 + 122 + 50 = 222 in style
		// one, and 44 + 100 + 44 = 188 otherwise.
		mainLabel.setX(minMaxLabelW);
		mainLabel.setY(mainLabelY);
        
		minLabel.setPreferredSize(new Dimension(minMaxLabelW, fontSize));
		minLabel.getStyle().setPadding(1, 4);
		minLabel.setX(0);
		minLabel.setY(minMaxLabelY);

		maxLabel.setPreferredSize(new Dimension(minMaxLabelW, fontSize));
		maxLabel.getStyle().setPadding(3, 4);
		maxLabel.setX(minMaxLabelW+mainLabelW);
		maxLabel.setY(minMaxLabelY);

		// In the other style with no unit row, both coordinates stay 0.
		unitLabel.setX(unitLabelX);
		unitLabel.setY(unitLabelY);
		
		// init View
		initView();
	}

	/**
	 * Children paint in the order they are added, so a later child draws over an earlier one
	 * wherever they overlap.
	 */
	private void initView() {

		addComponent(middleLabel);
		addComponent(imageContainer);
		addComponent(minLabel);
		addComponent(mainLabel);
		addComponent(unitLabel);
		addComponent(maxLabel);
		addComponent(titLabel);
	}
	
	/**
	 * Labels show whole numbers truncated toward zero. The cast applies to the sum before the
	 * integer division: min -40 and max 150 give 110 / 2 = 55, and min 0 and max 15 give 7.
	 */
	protected void setRangeValue(double minValue, double maxValue) {
		minLabel.setText(String.valueOf((int)minValue));
		middleLabel.setText(String.valueOf((int)(minValue + maxValue) / 2));
		maxLabel.setText(String.valueOf((int)maxValue));
	}

	protected void setTitle(String title) {
		this.titLabel.setText(title);
	}

	protected void setSymbol(String symbol) {
		// The unit text is shown in lower case.
		unitLabel.setText(symbol.toLowerCase());
	}

	/**
	 * A null reading shows the same "--" placeholder as at construction. An exception from the
	 * text update or the image load is caught and logged, so it does not reach the caller.
	 */
	protected void setGaugesValue (String strValue, int oilTempImageNumber){
        try{
	    	if(strValue == null){
	    		mainLabel.setText("--");
	    	} else {
	    		mainLabel.setText(strValue);
	    	}
	    	setImage(oilTempImageNumber);
        }catch (Exception ex) {
        	logger.error("convert data error", ex);
        }
	}
	
	private void setImage(int imgIndex) {

		// Skips the file load and repaint when that image is already shown.
		if (currentImageIndex == imgIndex) return;
		
		// The index is recorded before the load. If the load fails, later calls with the same
		// index do nothing until a different index arrives first.
		currentImageIndex = imgIndex;
		try{
	     	// With a set size of 5 and index 3, the file is image_gauge1of5_3.png under
	     	// IMAGES_PATH. The repaint queues a redraw of the image area with its new background.
	     	Image image = Image.createImage(IMAGES_PATH + "image_gauge1of" + GAUGES_IMAGE_NUM + "_" + String.valueOf(currentImageIndex) + ".png");	
         	imageContainer.getStyle().setBgImage(image);
         	imageContainer.repaint();

		} catch(IOException e) {
			logger.error(" ", e);
		}
	}
}
