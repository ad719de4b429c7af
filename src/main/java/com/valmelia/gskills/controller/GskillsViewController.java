package com.valmelia.gskills.controller;

import com.valmelia.gskills.SRTTimerManager;
import com.valmelia.gskills.constants.TimerSaveOptionsEnum;
import com.valmelia.gskills.constants.TimersDisplayStatusEnum;
import com.valmelia.gskills.constants.ViewConstants;
import com.valmelia.gskills.factory.GSkillsProjectFactory;
import com.valmelia.gskills.factory.ResKeyPropertiesFactory;
import com.valmelia.gskills.model.GskillsDataModelFactory;
import com.valmelia.gskills.util.CommonUtils;
import com.valmelia.gskills.view.GskillsViewBuildFactory;
import com.valmelia.gskills.view.common.CommonViewResourceManager;
import com.valmelia.gskills.view.common.GskillsStateManager;
import com.valmelia.gskills.view.common.GskillsViewDataListener;
import com.valmelia.gskills.view.mainview.MainView;
import com.sun.lwuit.Display;

import edu.emory.mathcs.backport.java.util.concurrent.CountDownLatch;
import edu.emory.mathcs.backport.java.util.concurrent.ExecutionException;
import edu.emory.mathcs.backport.java.util.concurrent.Future;
import edu.emory.mathcs.backport.java.util.concurrent.RejectedExecutionException;
import edu.emory.mathcs.backport.java.util.concurrent.TimeUnit;

import java.util.List;

import net.sf.microlog.core.Logger;
import net.sf.microlog.core.LoggerFactory;

/**
 * GskillsViewController manages all views and handles view related events.
 * 
 */
public class GskillsViewController {

	/** Logger instance for the class */
	private static Logger logger = LoggerFactory.getLogger(GskillsViewController.class);

	/** View controller instance. */
	private static GskillsViewController viewController = null;

	/** Factory instace for getting requested view. */
	private GskillsViewBuildFactory viewFactory = null;

	private SensorsManager sensorsManager;

	private GskillsStateManager stateManager;

	/** Main view object for GSkills. */
	private MainView mainView;

	private ViewRefreshTimer viewRefreshTimer;
	

	private CountDownLatch timeoutLegalDisclaimerLatch;

	private RegisterUnregisterListeners registerUnregisterListenersCallable;

	private CommonUtils readWriteFromRMS;

	private Future regUnregFuture = null;

	/**
	 * The latch starts at 1 and is released once, either by removeLegalPage or by the timeout in
	 * timeoutLegalPage.
	 */
	private GskillsViewController(GskillsViewBuildFactory viewFactory, GskillsStateManager stateManager, SensorsManager sensorsManager) {
		this.viewFactory = viewFactory;
		this.stateManager = stateManager;
		// construct main view object.
		mainView = this.viewFactory.getMainView();
		this.sensorsManager = sensorsManager;

		viewRefreshTimer = new ViewRefreshTimer();
		
		timeoutLegalDisclaimerLatch = new CountDownLatch(1);
	}

	/**
	 * Gets the singleton instance of ViewController.
	 * 
	 * @return GskillsViewController object
	 */
	public static GskillsViewController getInstance() {
		// With no instance yet, this constructs one with a null view factory, and the constructor
		// calls getMainView on it. The three-argument overload has to run first.
		if(viewController == null){
			logger.error("Alread initialized");
			viewController = new GskillsViewController(null, null, null);
		} 
		return viewController;
	}
	
	/**
	 * The first call creates the instance, and arguments to later calls are ignored.
	 */
	public static GskillsViewController getInstance(GskillsViewBuildFactory viewFactory, GskillsStateManager stateManager, SensorsManager sensorsManager){
		if(viewController == null){
			viewController = new GskillsViewController(viewFactory, stateManager, sensorsManager);
		} 
		return viewController;
	}


	public void timeoutLegalPage(Future initMainScreenFuture, long appStartTime) {

		/** CountDownLatch, which controls displaying the disclaimer screen.
		 * It is removed after the user read and agreed with the legal disclaimer 
		 * or when the time expires
		 */

		try {
			
			long timeSpentInitializing = System.currentTimeMillis()-appStartTime;
			// For example, a 10 s timeout is 10000 ms. If initialization took 3000 ms, the wait is
			// 7000 ms. A non-positive remainder returns at once.
			long timeToDisplayLegalPage = TimeUnit.MILLISECONDS.convert(ResKeyPropertiesFactory.legalDisclaimerTimeoutSec(), TimeUnit.SECONDS);

			timeoutLegalDisclaimerLatch.await((timeToDisplayLegalPage - timeSpentInitializing), TimeUnit.MILLISECONDS);

		} catch (InterruptedException e) {
			logger.error("", e);
		}

		// The home page is shown whether the latch was released, timed out or interrupted.
		displayHomePage(initMainScreenFuture);		

	}
	
	public void removeLegalPage(){
		timeoutLegalDisclaimerLatch.countDown();		
	}

	private void displayHomePage(Future initMainScreenFuture) {
		
		if(initMainScreenFuture != null){
		
			try {
				// Blocks until main screen initialization finishes. On failure readWriteFromRMS
				// keeps its previous value.
				readWriteFromRMS = (CommonUtils) initMainScreenFuture.get();
			} catch (InterruptedException e) {
				logger.error("",e);
			} catch (ExecutionException e) {
				logger.error("",e);
			}
		}

		// initializeHomePage must run on the EDT: directly when already there, otherwise queued.
		// The refresh timer may therefore start before the queued call runs.
		if (Display.getInstance().isEdt()) {
			mainView.initializeHomePage(readWriteFromRMS);
		} else {
			Display.getInstance().callSerially(new Runnable() {
				public void run() {
					mainView.initializeHomePage(readWriteFromRMS);
				}
			});
		}

		// Thread to refresh text labels
		startThreadToRefreshView();

	}
	


	/**
	 * Starts thread which updates views which includes text labels in Gski-
	 * lls Views.
	 */
	public void startThreadToRefreshView() {
		try {
			viewRefreshTimer.startTimer();
		} catch (RejectedExecutionException e) {
			logger.error("RejectedExecutionException", e);
		} catch (Throwable e) {
			logger.error("submit new thread error", e);
		}
	}
	
	public void stopViewRefreshThread(){
		try{
			viewRefreshTimer.stopTimer();
		} catch (Throwable e) {
			logger.error("error stopping viewRefreshTimer thread", e);
		}
	}
	
	
	/**
	 * Destroy GskillsViewController object. 
	 */
	public void destroyGskills() {
		logger.trace("In destroyGskillsViewController");

		// The steps run in order. An exception in one skips the rest and is only logged.
		try {
			getRegisterUnregisterListenersCallable().destroy();
			GSkillsProjectFactory.destroyDataListenersExecutor();
			GSkillsProjectFactory.destroyViewChangeExecutor();
		} catch (Exception e) {
			logger.error("In destroyGskills() Error", e);
		}

	}

	/**
	 * Menu event received. Set current view and update left and right components of the screen.
	 * 
	 * @param viewType
	 *            CODE for the view to set as new view.
	 */
	public void notifyDisplayViewChanged(final int viewType) {
		// Check if the previous registrations are completed.
		if (null != getRegUnregFuture() && !getRegUnregFuture().isDone()) {
			logger.trace("***VPS*** - Register/Unregister of sensors is still in progress. Ignore this request.");
			return;
		}

		logger.trace("In notifyDisplayViewChanged() fucntion.");
		// Refresh is switched off before the switch. resetRefreshView turns it back on for the
		// views that need it.
		viewRefreshTimer.setRefreshView(false, null);
		

		stateManager.setCurrentView(viewType);

		if (viewType == ViewConstants.GFORCE_VIEW) {
			// Refresh g-force view with car selected images.
			viewFactory.getGForceView().updateViewOnThemeChanged(readWriteFromRMS.getCarThemeInRMS());

		}

		// Update main view
		mainView.updateViewOnSelectedMenuChanged(viewType);

		// Register sensors for particular view.
		getRegisterUnregisterListenersCallable().currentView(viewType);
		
		try{
			// If the executor is terminated nothing is submitted, and regUnregFuture keeps the
			// previous future.
			if(!GSkillsProjectFactory.getViewChangeExecutor().isTerminated()){
				// Submit thread for registering / unregistering of sensors.
				setRegUnregFuture(GSkillsProjectFactory.getViewChangeExecutor().submit(getRegisterUnregisterListenersCallable()));
			} else {
				logger.error("View Change Executor is terminated");
			}
		} catch (Exception e) {
			logger.error("NOT ENOUGH THREADS. Exception:in notifyDisplayViewChanged() ", e);
			e.printStackTrace();
		}
		
	}

	/**
	 * Updates right screen on timer view change.
	 * 
	 * @param timerType
	 *            the timer type
	 */
	public void notifyDisplayViewChanged(TimersDisplayStatusEnum timerType) {
		mainView.updateRightScreen(timerType);
	}

	/**
	 * Language Changed. Update resource files for bundle and notify currently
	 * displaying view about the change.
	 * 
	 * @param languageName
	 *            name of the language selected. ie. English, Chinese.., etc
	 */
	public void notifyLanguageChanged(String languageName) {
		CommonViewResourceManager.getInstance().setCurrentLanguage(languageName);

		// views ui elements will be updated after language change.
		localizeGSkillPages();
	}

	private void localizeGSkillPages() {
		// Runs on the EDT. The menu is updated first, then the current view, then the remaining
		// views.
		Display.getInstance().callSerially(new Runnable() {

			public void run() {
				try {

					// Notify menu view
					viewFactory.getMainMenuView().updateOnLanguageChanged();

					List lanChangeableViewList = viewFactory.getLanguageChangeableViewList();
					// Notify current view being displayed
					if (lanChangeableViewList.contains(stateManager.getCurrentView())) {
						((GskillsViewDataListener) viewFactory.getViewByCode(stateManager.getCurrentView()))
								.updateViewOnLanguageChanged();
					}
					// Notify other language change listening views, which are
					// not being displayed.
					for (int viewIndex = 0; viewIndex < lanChangeableViewList.size(); viewIndex++) {
						// The Integer is unboxed, so view codes are compared by value. The current
						// view is skipped because it was already updated.
						if ((Integer) lanChangeableViewList.get(viewIndex) != stateManager.getCurrentView()) {
							((GskillsViewDataListener) viewFactory.getViewByCode((Integer) lanChangeableViewList
									.get(viewIndex))).updateViewOnLanguageChanged();
						}
					}

				} catch (Exception ex) {
					logger.error("Update view on language changed error: ", ex);
				}
			}
		});

	}

	/**
	 * Unit changed notification received. Inform all the views registered for
	 * unit change info.
	 */
	public void notifyUnitChanged(final int currentView) {

		Display.getInstance().callSerially(new Runnable() {
			
			public void run() {
				List unitChangeableViewList = viewFactory.getUnitChangeableViewList();

				// Update currently displaying view.
				if (currentView == ViewConstants.TIMERS_VIEW) {
					// The timers view is rebuilt through notifyDisplayViewChanged. That also
					// re-registers sensors and is dropped if a registration is still running.
					notifyDisplayViewChanged(ViewConstants.TIMERS_VIEW);
				} else {
					if (unitChangeableViewList.contains(stateManager.getCurrentView())) {
						((GskillsViewDataListener) viewFactory.getViewByCode(stateManager.getCurrentView()))
								.updateViewOnUnitChanged();
						// Update sensore data
						GskillsDataModelFactory.getSensorDataModel().setViewOrUnitHasChanged(true);
						((GskillsViewDataListener) viewFactory.getViewByCode(stateManager.getCurrentView()))
								.updateViewOnDataChanged();
						GskillsDataModelFactory.getSensorDataModel().setViewOrUnitHasChanged(false);
					}
				}

				// Notify other unit change info listening views, which are not
				// being displayed.

				for (int viewIndex = 0; viewIndex < viewFactory.getUnitChangeableViewList().size(); viewIndex++) {
					if ((Integer) unitChangeableViewList.get(viewIndex) != stateManager.getCurrentView()) {
						((GskillsViewDataListener) viewFactory.getViewByCode((Integer) unitChangeableViewList
								.get(viewIndex))).updateViewOnUnitChanged();
					}
				}
			}
		});
	}

	/**
	 * Refresh stops before the listener callable is paused.
	 */
	public void pause() {
		stopViewRefreshThread();
		getRegisterUnregisterListenersCallable().pause();
	}

	public void resumeApplication() {

		// Views are re-localized on resume only when hasHULanguageChanged reports a change.
		if (sensorsManager.hasHULanguageChanged()) {
			localizeGSkillPages();
		}
		
		getRegisterUnregisterListenersCallable().resumeApplication(stateManager);
	}

	/**
	 * Must run before notifyDisplayViewChanged, pause, resumeApplication or destroyGskills, which
	 * all use the callable.
	 */
	public void init(SRTTimerManager srtTimerManager) {

		setRegisterUnregisterListenersCallable(new RegisterUnregisterListeners(sensorsManager, stateManager,
				srtTimerManager, this));
	}
	

	/**
	 * Updates the view refresh thread e.g. after registering of new sensors.
	 */
	public void resetRefreshView() {
		logger.trace("reset refresh view");
		int currentView = stateManager.getCurrentView();
		// GFORCE, GAUGESONE, GAUGESTWO and ENGINE get periodic refresh of their view. Every other
		// view stops it.
		switch (currentView) {
		case ViewConstants.GFORCE_VIEW:
			viewRefreshTimer.setRefreshView(true, viewFactory.getViewByCode(currentView));
			break;
		case ViewConstants.GAUGESONE_VIEW:
		case ViewConstants.GAUGESTWO_VIEW:
			viewRefreshTimer.setRefreshView(true, viewFactory.getViewByCode(currentView));
			break;
		case ViewConstants.ENGINE_VIEW:
			viewRefreshTimer.setRefreshView(true, viewFactory.getViewByCode(currentView));
			break;
		default:
			viewRefreshTimer.setRefreshView(false, null);
			break;
		}
	}

	public void notifyDisplayViewChanged(TimerSaveOptionsEnum timerSaveType) {
		mainView.updateRightScreen(timerSaveType);
		
	}

	public RegisterUnregisterListeners getRegisterUnregisterListenersCallable() {
		return registerUnregisterListenersCallable;
	}

	public void setRegisterUnregisterListenersCallable(RegisterUnregisterListeners registerUnregisterListenersCallable) {
		this.registerUnregisterListenersCallable = registerUnregisterListenersCallable;
	}

	public Future getRegUnregFuture() {
		return regUnregFuture;
	}

	public void setRegUnregFuture(Future regUnregFuture) {
		this.regUnregFuture = regUnregFuture;
	}
	
}
