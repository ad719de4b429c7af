/*
 * A fixed-size 535 by 35 container with the shared header background image, using the given layout
 * for its children, so a header can hold several components rather than a single title.
 */
package com.evdaro.chrysler.common.gui;

import com.sun.lwuit.Container;
import com.sun.lwuit.layouts.Layout;

import kona.logger.Log;

import net.sf.microlog.core.Logger;

/**
 * 
 * Header which spans top of some prompt CVP dialogs.
 *
 */
public class CVPTitleHeaderContainer extends Container
{
    protected static Logger _logger = null;

    static
    {
        Log.getInstance();
        _logger = Log.createLogger("TitleHeaderContainer");
    }

    
    public CVPTitleHeaderContainer(Layout l)
    {
        super(l);

        
        setPreferredW(535);
        setPreferredH(35);
        
        getStyle().setBgImage(ResourceManager.getCommonResourceImage("bkg-header.png"));
    }

}
