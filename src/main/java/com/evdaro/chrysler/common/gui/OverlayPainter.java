package com.evdaro.chrysler.common.gui;

import com.sun.lwuit.Form;
import com.sun.lwuit.Graphics;
import com.sun.lwuit.Painter;
import com.sun.lwuit.geom.Rectangle;
import com.sun.lwuit.painter.PainterChain;

import java.util.Vector;

import kona.logger.Log;

import net.sf.microlog.core.Logger;

/**
 * Class for painting "overlay" elements over the current form.
 *
 * The class utilizes the LWUIT Painter class in order to dynamically paint over the top of forms without
 * having to do special painting yourself. The {@link PainterChain} is leveraged in order to perform the "painting"
 * functionality.
 */
public class OverlayPainter implements Painter
{
    // Vector of OverlayPainterInterface objects currently contained within this painter.
    private Vector _items = new Vector();

    protected static Logger _logger = null;
	
	static 
	{
		Log.getInstance();
		_logger = Log.createLogger("OverlayPainter");
	}
	

    /**
     * Constructor, takes one parameter which is the {@link Form} to be painted
     * @param f Form to be painted over.
     */
	public OverlayPainter(Form f)
	{
        // Installed as a glass pane, so paint runs after the form has drawn itself and the
        // overlays end up on top.
        PainterChain.installGlassPane(f, this);
	}

    /**
     * Paints all of the OverlayPainterInterface objects.
     * @param g
     * @param rect
     */
    public void paint(Graphics g, Rectangle rect)
    {
        OverlayPainterInterface p;

        // Items paint in the order they were added, so later items cover earlier ones.
        for (int i = 0; i < _items.size(); i++)
        {
            p = (OverlayPainterInterface)_items.get(i);
            // The exception is caught per item, so one failing overlay neither stops the rest nor
            // breaks the form's paint.
            try
            {
                p.paintOverlay(g, rect);
            }
            catch (Exception e)
            {
                _logger.error("OverlayPainter received an exception by one of the items being painted.", e);
            }
        }
    }

    /**
     * Adds a new OverlayPainterInterface class to the collection.
     * @param painter
     */
    public void add(OverlayPainterInterface painter)
    {
        // There is no duplicate check, so a painter added twice paints twice. A new item shows
        // only on the next repaint.
        _items.add(painter);
    }
	
    
}
