/*
 * A fixed-size 535 by 35 label that shows a title over the shared header background image, with 10
 * pixels of left padding so the text does not start at the edge.
 */
package com.evdaro.chrysler.common.gui;

import com.sun.lwuit.Label;

import kona.logger.Log;

import net.sf.microlog.core.Logger;

/**
 * 
 * Header which spans top of some prompt CVP dialogs.
 *
 */
public class CVPTitleHeader extends Label
{
    protected static Logger _logger = null;

    static
    {
        Log.getInstance();
        _logger = Log.createLogger("TitleHeader");
    }

    public CVPTitleHeader(String title)
    {
        super(title);
        
        setPreferredW(535);
        setPreferredH(35);
        
        getStyle().setBgImage(ResourceManager.getCommonResourceImage("bkg-header.png"));
        getStyle().setPadding(0, 0, 10, 0);


    }

}
