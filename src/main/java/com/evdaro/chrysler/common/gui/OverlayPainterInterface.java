package com.evdaro.chrysler.common.gui;

import com.sun.lwuit.Graphics;
import com.sun.lwuit.geom.Rectangle;

/**
 * Interface for classes that should be used in the OverlayPainter class. 
 */
public interface OverlayPainterInterface
{
    /**
     * Do any and all painting that you need to. This will be called by the OverlayPainter class.
     * @param g Graphics object
     * @param rect Rectangle that is being painted.
     */
    void paintOverlay(Graphics g, Rectangle rect);
}
