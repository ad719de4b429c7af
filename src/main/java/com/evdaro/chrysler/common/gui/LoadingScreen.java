/*
 * Shows a progress animation and a message on black while the theme loads. The constructor reads a
 * font and two images from a bundled resource file, falling back to the default font and null
 * images if that fails. Once the form is shown, onShowCompleted applies the theme on a new thread
 * and then calls the themeLoaded hook.
 */
package com.evdaro.chrysler.common.gui;

import com.sun.lwuit.Font;
import com.sun.lwuit.Form;
import com.sun.lwuit.Image;
import com.sun.lwuit.Label;
import com.sun.lwuit.layouts.BorderLayout;
import com.sun.lwuit.util.Resources;

import java.io.IOException;
import java.io.InputStream;

import kona.logger.Log;

import net.sf.microlog.core.Logger;

public class LoadingScreen extends Form
{
	protected static Logger _logger = null;
	static 
	{
		Log.getInstance();
		_logger = Log.createLogger("LoadingScreen");
	}
	
	protected WaitProgress _w;
	
	public LoadingScreen(String waitString)
	{
		
		Font titleFont = Font.getDefaultFont();
		Image on = null;
		Image off = null;
		
		 try
		 {
			InputStream is = LoadingScreen.class.getResourceAsStream("/res/loading.res");
			Resources res = Resources.open(is);
			
			titleFont = res.getFont("TitleFont");
			on = res.getImage("icon_progress_on.png");
			off = res.getImage("icon_progress_off.png");
				
		} catch (IOException e)
		{
			_logger.error("Error loading images", e);
		}
		catch (Throwable t)
		{
			// Any other failure is also only logged, so construction continues with whatever was
			// loaded.
			_logger.error("Appy Theme: Unknown exception", t);
		}
		
		if (on == null || off == null)
		{
			_logger.info("loadingscreen images failed to load");
		}
		
		setLayout(new BorderLayout());

		setScrollable(false);
		getStyle().setBgColor(0x000000);
		// Style.setPadding takes top, bottom, left and right, giving 144 pixels above the content
		// and 105 below.
		getStyle().setPadding(144, 105, 0, 0);
		_w = new WaitProgress(off, on);
		_w.getStyle().setPadding(28, 0, 193, 0);

		// Registering the progress component lets the form drive its animation.
		registerAnimated(_w);
		addComponent(BorderLayout.NORTH, _w);
		Label title = new Label(waitString);
		title.setAlignment(CENTER);
		title.getStyle().setPadding(20, 10, 0, 0);
		
		title.getStyle().setFont(titleFont);
		title.getStyle().setFgColor(0xffffff);
		title.getStyle().setBgColor(0x000000);
		addComponent(BorderLayout.CENTER, title);
		
	}
	
	public void onShowCompleted()
	{
		new Thread() 
		{
			public void run()
			{
				_logger.debug("Loading theme started");
				try {
					ResourceManager.ApplyTheme();
				} 
				catch (Throwable t) {
					_logger.error("Error loading theme", t);
				}
				_logger.debug("Theme loaded!");
				// This runs even when ApplyTheme threw, since that error is caught above.
				themeLoaded();
			}			
		}.start();
	}

	/**
	 * This is a hook for subclasses; it runs on the background thread started above, not the LWUIT
	 * event thread.
	 */
	public void themeLoaded() 
	{}

}
