/*
 * Builds a 630x51 title strip from three stacked image containers: a top burst, the breadcrumb
 * title image, and a bottom burst. The top and bottom strips both take their height from the top
 * burst image; the center strip is fixed at 49 pixels. A load failure is only logged, and all
 * three containers are still added.
 */
package com.valmelia.gskills.view.mainview;

import com.valmelia.gskills.factory.ResKeyPropertiesFactory;
import com.sun.lwuit.Container;
import com.sun.lwuit.Image;
import com.sun.lwuit.geom.Dimension;
import com.sun.lwuit.layouts.BoxLayout;

import java.io.IOException;

import net.sf.microlog.core.Logger;
import net.sf.microlog.core.LoggerFactory;

/**
 * main title view for other page
 * 
 *
 */
public class MainTitleView extends Container {

    private Logger logger = LoggerFactory.getLogger(MainTitleView.class);

    private final int CONTAINER_WIDTH = 630;
    private final int BREADCRUMB_HEIGHT = 51;

    public MainTitleView() {
        super();

        String topBurstImagePath = ResKeyPropertiesFactory.getImgRoot() + "white_burst_top.png";
        String titleImagePath = ResKeyPropertiesFactory.getImgRoot() + "image_srt_breadcrumb.png";
        String bottomBurstImagePath = ResKeyPropertiesFactory.getImgRoot() + "white_burst_btm.png";

        Container topBurstContainer = new Container();
        Container centerTitleImageContainer = new Container();
        Container bottomBurstContainer = new Container();

        this.setPreferredSize(new Dimension(CONTAINER_WIDTH, BREADCRUMB_HEIGHT));
        this.setLayout(new BoxLayout(BoxLayout.Y_AXIS));

        try {
            Image burstTopImg = Image.createImage(topBurstImagePath);
            topBurstContainer.getStyle().setBgImage(burstTopImg);
            topBurstContainer.getStyle().setBackgroundType((byte) 5);
            // The top burst's own height sizes this strip; the bottom strip reuses the same value.
            topBurstContainer.setPreferredH(burstTopImg.getHeight());

            centerTitleImageContainer.getStyle().setBgImage(Image.createImage(titleImagePath));
            centerTitleImageContainer.getStyle().setBackgroundType((byte) 5);
            centerTitleImageContainer.getStyle().setBackgroundAlignment((byte) -91);

            centerTitleImageContainer.setPreferredH(49);

            bottomBurstContainer.getStyle().setBgImage(Image.createImage(bottomBurstImagePath));
            bottomBurstContainer.getStyle().setBackgroundType((byte) 5);
            // Takes its height from the top image, not from the bottom image.
            bottomBurstContainer.setPreferredH(burstTopImg.getHeight());

        } catch (IOException e) {
            // Loading stops at the first failing file, so strips after it keep no image or height
            // setting.
            logger.error("can't load title ", e);
        }

        // BoxLayout Y_AXIS stacks the strips top to bottom in this order.
        this.addComponent(topBurstContainer);
        this.addComponent(centerTitleImageContainer);
        this.addComponent(bottomBurstContainer);

    }

}
