/*
 * Prepares LWUIT on the xlet's AWT container, setting up virtual keyboard support first, then the
 * display, touch settings and the theme. It returns whether the container was available.
 */
package com.evdaro.chrysler.common.gui;

import com.sun.lwuit.Display;
import com.sun.lwuit.impl.midp.VKBImplementationFactory;

import java.awt.Container;

import javax.microedition.xlet.UnavailableContainerException;
import javax.microedition.xlet.XletContext;

public class LWUITHelper
{

    public static boolean init(XletContext _xletContext)
    {
        VKBImplementationFactory.init();
        try
        {
            Container c = _xletContext.getContainer();
            // The container is made visible before Display.init binds LWUIT to it.
            c.setVisible(true);

            Display.init(c);
            Display.getInstance().setPureTouch(true);
            Display.getInstance().setThirdSoftButton(false); // no third soft key

            // apply the theme
            ResourceManager.ApplyTheme();

        }
        catch (UnavailableContainerException e)
        {
            e.printStackTrace();
            // On failure, Display.init and the theme are both skipped, so the caller must check
            // the result.
            return false;
        }
        return true;
    }
}
