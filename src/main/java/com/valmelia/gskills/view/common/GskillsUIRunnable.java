package com.valmelia.gskills.view.common;

import com.valmelia.gskills.SRTTimerManager;
import com.valmelia.gskills.constants.GskillsRunningStateEnum;
import com.valmelia.gskills.controller.GskillsViewController;
import com.valmelia.gskills.controller.SensorsManager;
import com.valmelia.gskills.factory.GSkillsProjectFactory;
import com.valmelia.gskills.util.CommonUtils;
import com.valmelia.gskills.view.GskillsViewBuildFactory;

import edu.emory.mathcs.backport.java.util.concurrent.Future;

import kona.logger.Log;

import net.sf.microlog.core.Logger;

/**
 * build ui runnable instance
 * run when gSkills start or pause or resume or destroy
 * 
 */
public class GskillsUIRunnable implements Runnable
{

	Logger logger = Log.createLogger("GskillsUIRunnable");

	/*
	 * GskillsViewController instance
	 */
	private GskillsViewController viewController;
	
	/*
	 * state manager
	 */
	private GskillsStateManager stateManager;

	/*
	 * timer manager
	 */
	private SRTTimerManager srtTimerManager;

	/*
	 * view factory
	 */
	private GskillsViewBuildFactory viewFactory;

	/*
	 * commonUtils
	 */
	private CommonUtils commonUtils;

	/*
	 * constructor
	 */
	public GskillsUIRunnable(GskillsViewBuildFactory viewFactory, GskillsStateManager stateManager, SensorsManager sensorManager, SRTTimerManager srtTimerManager)
	{
		// The controller is set up with the timer manager here, before any run. sensorManager is
		// only handed to getInstance.
		this.viewController = GskillsViewController.getInstance(viewFactory, stateManager, sensorManager);
		this.viewController.init(srtTimerManager);
		this.stateManager = stateManager;
		this.srtTimerManager = srtTimerManager;
		this.viewFactory = viewFactory;
	}

	/*
	 * run(non-Javadoc)
	 * 
	 * @see java.lang.Runnable#run()
	 */
	public void run()
	{
		// get current running state
		int currentState = this.stateManager.getCurrentRunningState();
		// First run, while the state is below RENDER_LEGAL_COMPLETE: starts the home page build
		// and application start-up on the initialise executor. The legal page is then bounded by
		// the home page future and the start time. Later runs, as on resume, restart the refresh
		// thread and redisplay the current view. Both paths end with resumeApplication.
		if (currentState < GskillsRunningStateEnum.RENDER_LEGAL_COMPLETE)
		{
			long startTime = System.currentTimeMillis();

			// create commonUtils instance
			this.commonUtils = new CommonUtils();

			// Both start-up tasks share this one CommonUtils instance. The future is kept so the
			// legal page timeout can check it.
			Future initMainScreenFuture = GSkillsProjectFactory.getInitializeApplicationExecutor().submit(new InitializeHomePageCallable(commonUtils));

			// submit start gSkills thread to gSkills project executor
			GSkillsProjectFactory.getInitializeApplicationExecutor().submit(new StartGSkillsCallable(this.srtTimerManager, this.viewFactory, commonUtils));

			// check if time expires
			viewController.timeoutLegalPage(initMainScreenFuture, startTime);

			// the legal page is done
			stateManager.setCurrentRunningState(GskillsRunningStateEnum.RENDER_LEGAL_COMPLETE);

		}
		else
		{
			// start a new thread to refresh views
			viewController.startThreadToRefreshView();
			// notify controller to refresh view
			viewController.notifyDisplayViewChanged(stateManager.getCurrentView());
		}
		// notify controller to resume application
		viewController.resumeApplication();
	}

	/**
	 * Destroy ui runnable call when gSkills need destroy
	 */
	public void destroyUIRunnable()
	{
		// call pause thread
		onPauseXlet();
		// Pauses first, then destroys the timers, then the view controller.
		this.srtTimerManager.destroy();
		this.viewController.destroyGskills();
	}

	/**
	 * Timers pause before the views do.
	 */
	public void onPauseXlet()
	{
		this.srtTimerManager.pause();
		// gskills view pause
		this.viewController.pause();
	}

}
