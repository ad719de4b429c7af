/*
 * Boots the application's UI on the container the xlet context provides and runs its lifecycle.
 * The constructor sets up LWUIT Display and then builds the shared managers, views and timer
 * manager in initModule. startModule builds the UI runnable from those objects, starts it on its
 * own thread and shows the main view on the LWUIT thread. pauseModule and destroyModule forward to
 * the same objects, so they rely on the earlier steps having run.
 */
package com.valmelia.gskills.xlet;

import com.valmelia.gskills.SRTTimerManager;
import com.valmelia.gskills.constants.GskillsRunningStateEnum;
import com.valmelia.gskills.controller.SensorsManager;
import com.valmelia.gskills.factory.GSkillsProjectFactory;
import com.valmelia.gskills.view.GskillsViewBuildFactory;
import com.valmelia.gskills.view.common.CommonViewResourceManager;
import com.valmelia.gskills.view.common.GskillsStateManager;
import com.valmelia.gskills.view.common.GskillsUIRunnable;
import com.valmelia.gskills.view.mainview.MainView;
import com.valmelia.sdp.common.SDPClientException;
import com.valmelia.sdp.common.XletModule;
import com.sun.lwuit.Display;

import java.awt.Container;
import java.rmi.registry.Registry;

import javax.microedition.xlet.UnavailableContainerException;
import javax.microedition.xlet.XletContext;

import net.sf.microlog.core.Logger;
import net.sf.microlog.core.LoggerFactory;

public class GSkillsModule implements XletModule {
	/**
	 * Static, so getRegistry can be reached without an instance; each new module overwrites the
	 * value the last one stored.
	 */
	private static Registry registry = null;
	private Logger logger = null;
	private Container container = null;
	/**
	 * Created only in startModule, so pauseModule and destroyModule rely on startModule having run
	 * first.
	 */
	private GskillsUIRunnable uiRunnable = null;

	private SRTTimerManager srtTimerManager;

    private SensorsManager sensorManager ;
	private GskillsViewBuildFactory viewFactory;
	private GskillsStateManager stateManager;
	private MainView mainView;
	
	public GSkillsModule(Registry registry, XletContext xletContext) {
		logger = LoggerFactory.getLogger(GSkillsModule.class);
		GSkillsModule.registry = registry;
		try {
			logger.trace("In GSkillsModule constructor");
						
			// Display.init must run on the container before any Display.getInstance call below,
			// and before initModule builds views on it.
			container = xletContext.getContainer();
			container.setVisible(true);
		    Display.init(container);
		    Display.getInstance().setPureTouch(true);
		    Display.getInstance().setThirdSoftButton(false);
			initModule();
		} catch (UnavailableContainerException e) {
			logger.error(" ", e);
			destroyModule();
			xletContext.notifyDestroyed();
		}
	}

	/**
	 * The order matters to startModule, which hands stateManager, sensorManager, viewFactory and
	 * srtTimerManager to the UI runnable and shows mainView, so all must be set before it runs.
	 */
	public void initModule( ) {
		logger.trace("In initModule()..");
		
		stateManager =GskillsStateManager.getInstance();
		
		sensorManager = new SensorsManager();
		/**
		 * Load legal files from Resource.
		 */
		CommonViewResourceManager.getInstance().loadLegalResource();
		
		sensorManager.hasHULanguageChanged();
		

		viewFactory =GskillsViewBuildFactory.getInstance();
		mainView=viewFactory.getMainView();
		srtTimerManager = new SRTTimerManager();
	}

	/**
	 * Any Exception stops the sequence and is only logged, so a failure in one step skips every
	 * later step.
	 */
	public void destroyModule() {
	    try
        {
	    	logger.trace("In destroyModule()..");
	    	sensorManager.unregisterLanguageListener();
			sensorManager.closeSensorConnection();
			uiRunnable.destroyUIRunnable();
			GSkillsProjectFactory.destroyStartApplicationExecutor();
			GSkillsProjectFactory.destroySendDataToWebsiteExecutor();
        }
        catch (Exception e) {
        	logger.error("destroyModule: " + e);
        }
	}

	public void startModule() throws SDPClientException {
		if (logger.isDebugEnabled()) {
			logger.trace("startModule:");
		}
		
		// The runnable is built only while the running state is below RENDER_LEGAL_COMPLETE and
		// none exists yet; later calls reuse the one held.
		if(stateManager.getCurrentRunningState()<GskillsRunningStateEnum.RENDER_LEGAL_COMPLETE)
		{
			if(uiRunnable==null){
		    	uiRunnable = new GskillsUIRunnable(viewFactory, stateManager, sensorManager,srtTimerManager);
			}
		}			
		
		// Each call starts a new thread running the same runnable.
		new Thread(uiRunnable).start();

		// Show the main view on the UI thread and wait for it
		Display.getInstance().callSeriallyAndWait( new Runnable() {
	        public void run() {
	        	mainView.showUI();
	        }
	    });
	}

	public void pauseModule() {
		uiRunnable.onPauseXlet();
	}

	public static Registry getRegistry() {
		return registry;
	}
}
