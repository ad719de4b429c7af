/*
 * Builds the application's screens on request and caches most of them in one eagerly created
 * singleton, so each screen is built once and reused. Callers ask for a screen by integer code
 * through getViewByCode, which sends the request to a lazy getter. On first creation, each getter
 * records the screen's code in the lists of screens to refresh on a language or unit change. The
 * G-force and options screens need the CommonUtils passed to init, so their getters block until
 * init has run. The six timer screens, one per unit and timer type, share one set of save, OK and
 * cancel button containers, and getTimerContainer attaches the chosen screen as listener of the
 * matching timer model.
 */
package com.valmelia.gskills.view;

import com.valmelia.gskills.constants.TimerSaveOptionsEnum;
import com.valmelia.gskills.constants.TimersDisplayStatusEnum;
import com.valmelia.gskills.constants.UnitConstants;
import com.valmelia.gskills.constants.ViewConstants;
import com.valmelia.gskills.controller.GskillsViewController;
import com.valmelia.gskills.model.GskillsDataModelFactory;
import com.valmelia.gskills.util.CommonUtils;
import com.valmelia.gskills.view.common.GskillsStateManager;
import com.valmelia.gskills.view.common.GskillsViewDataListener;
import com.valmelia.gskills.view.enginepage.EngineView;
import com.valmelia.gskills.view.gaugespage.GaugesOneView;
import com.valmelia.gskills.view.gaugespage.GaugesTwoView;
import com.valmelia.gskills.view.gforcehandlingpage.GForceView;
import com.valmelia.gskills.view.homepage.HomeView;
import com.valmelia.gskills.view.legalnoticepage.LegalNoticeView;
import com.valmelia.gskills.view.mainview.MainMenuView;
import com.valmelia.gskills.view.mainview.MainTitleView;
import com.valmelia.gskills.view.mainview.MainView;
import com.valmelia.gskills.view.optionspage.OptionsView;
import com.valmelia.gskills.view.timerview.TimerOkButtonContainer;
import com.valmelia.gskills.view.timerview.TimerSaveButtonContainer;
import com.valmelia.gskills.view.timerview.TimerTypeButtonsContainer;
import com.sun.lwuit.Container;

import edu.emory.mathcs.backport.java.util.concurrent.CountDownLatch;

import java.util.ArrayList;
import java.util.List;

import kona.logger.Log;

import net.sf.microlog.core.Logger;

public class GskillsViewBuildFactory {
	private Logger logger = Log.createLogger("GskillsViewBuildFactory");
	/**
	 * Static initializers run in textual order, so viewFactory must stay above mainView; if they
	 * were swapped, MainView would be given a null factory.
	 */
	private static GskillsViewBuildFactory viewFactory = new GskillsViewBuildFactory();
	private static MainView mainView = new MainView(viewFactory);
	/**
	 * Filled lazily in initTimerButtonConatiners, before the first timer screen is built, and
	 * passed to every TimerTypeButtonsContainer.
	 */
	private GskillsViewController viewController = null;
	/**
	 * Null until init runs; the G-force and options getters wait on monitorObject until it is set.
	 */
	private CommonUtils readWriteToRMS;

	// Views that we have available
	private MainMenuView mainMenuView = null;
	/**
	 * Each view field stays null until its getter first runs, and is then reused for the life of
	 * the factory.
	 */
	private HomeView homeView = null;
	private GForceView gForceView = null;
	private GaugesOneView gaugesOneView = null;
	private GaugesTwoView gaugesTwoView = null;
	private EngineView engineView = null;
	private OptionsView optionsView = null;
	// Codes of the created views that must be updated on language or unit
	// change
	private List languageChangeableViewList = null;
	/**
	 * Holds codes only for the G-force, gauges and engine screens; the language list also receives
	 * the options code and the six timer codes.
	 */
	private List unitChangeableViewList = null;

	/**
	 * Set before the view is built, inside the lock on this, so a second thread entering the same
	 * getter skips construction and returns the cached field.
	 */
	private Boolean hasGforceProcessed = false;
	private Boolean hasGaugeOneProcessed = false;
	private Boolean hasGaugeTwoProcessed = false;
	private Boolean hasEngineProcessed = false;

	// Private Instances for Timer Containers
	private TimerSaveButtonContainer timerSaveButtonContainer;
	private TimerOkButtonContainer timerOkButtonContainer;
	private TimerOkButtonContainer timerCancelButtonContainer;
	/**
	 * One listener per unit (US or metric) and timer type (current, last, best), each built on its
	 * first request.
	 */
	private GskillsViewDataListener currentTimerUSView;
	private GskillsViewDataListener lastTimerUSView;
	private GskillsViewDataListener bestTimerUSView;
	private GskillsViewDataListener currentTimerMetricView;
	private GskillsViewDataListener lastTimerMetricView;
	private GskillsViewDataListener bestTimerMetricView;

	/**
	 * Lock for the wait/notify handshake between init and waitForInitToComplete.
	 */
	private final Object monitorObject = new Object();
	private final CountDownLatch initLatch;

	// Constructor
	private GskillsViewBuildFactory() {
		// Only the static viewFactory calls this private constructor, so both lists exist before
		// any view is registered.
		languageChangeableViewList = new ArrayList();
		unitChangeableViewList = new ArrayList();
		initLatch = new CountDownLatch(1);

	}

	public static GskillsViewBuildFactory getInstance() {
		return viewFactory;
	}

	public MainView getMainView() {
		return mainView;
	}

	/**
	 * Lazy and unsynchronized, unlike the G-force, gauges and engine getters.
	 */
	public MainMenuView getMainMenuView() {
		if (mainMenuView == null)
			mainMenuView = new MainMenuView();
		return mainMenuView;
	}

	/**
	 * Returns a fresh title view on every call; it is neither cached nor registered for updates.
	 */
	public MainTitleView getMainTitleView() {
		return new MainTitleView();
	}

	/**
	 * Also the fallback for unknown view codes in getViewByCode.
	 */
	private HomeView getHomeView() {
		if (homeView == null)
			homeView = new HomeView();
		return homeView;
	}

	/**
	 * waitForInitToComplete releases only monitorObject, not this, so while this getter waits for
	 * init, threads calling the gauges or engine getters also block. init does not take this, so
	 * it can still run.
	 */
	public GForceView getGForceView() {
		synchronized (this) {
			if (!hasGforceProcessed && gForceView == null) {
				hasGforceProcessed = true;

				if (null == readWriteToRMS) {
					waitForInitToComplete();
				}

				// The car theme is read from storage once, when the view is built, and passed to
				// its constructor.
				gForceView = new GForceView(readWriteToRMS.getCarThemeInRMS());
				languageChangeableViewList
						.add(Integer.valueOf(ViewConstants.GFORCE_VIEW));
				unitChangeableViewList
						.add(Integer.valueOf(ViewConstants.GFORCE_VIEW));
			}
		}
		return gForceView;
	}

	private GaugesOneView getGaugesOneView() {
		synchronized (this) {
			if (!hasGaugeOneProcessed && gaugesOneView == null) {
				hasGaugeOneProcessed = true;
				gaugesOneView = new GaugesOneView();
				languageChangeableViewList
						.add(Integer.valueOf(ViewConstants.GAUGESONE_VIEW));
				unitChangeableViewList
						.add(Integer.valueOf(ViewConstants.GAUGESONE_VIEW));
			}
		}
		return gaugesOneView;
	}

	private GaugesTwoView getGaugesTwoView() {
		synchronized (this) {
			if (!hasGaugeTwoProcessed && gaugesTwoView == null) {
				hasGaugeTwoProcessed = true;
				gaugesTwoView = new GaugesTwoView();
				languageChangeableViewList
						.add(Integer.valueOf(ViewConstants.GAUGESTWO_VIEW));
				unitChangeableViewList
						.add(Integer.valueOf(ViewConstants.GAUGESTWO_VIEW));
			}
		}
		return gaugesTwoView;
	}

	private EngineView getEngineView() {
		synchronized (this) {
			if (!hasEngineProcessed && engineView == null) {
				hasEngineProcessed = true;
				engineView = new EngineView();
				// Unlike the gauges views, the engine view needs initView after construction.
				engineView.initView();
				languageChangeableViewList
						.add(Integer.valueOf(ViewConstants.ENGINE_VIEW));
				unitChangeableViewList
						.add(Integer.valueOf(ViewConstants.ENGINE_VIEW));
			}
		}
		return engineView;
	}

	/**
	 * Not synchronized on this; the options screen is registered for language changes only, not
	 * unit changes.
	 */
	private OptionsView getOptionsView() {
		if (optionsView == null) {
			if (null == readWriteToRMS) {
				waitForInitToComplete();
			}
			optionsView = new OptionsView(readWriteToRMS);
			languageChangeableViewList
					.add(Integer.valueOf(ViewConstants.OPTIONS_VIEW));
		}
		return optionsView;
	}

	/**
	 * Built and initialised fresh on each call and never registered for updates.
	 */
	public LegalNoticeView getLegalNoticeView() {
		LegalNoticeView legalNoticeView = new LegalNoticeView();
		legalNoticeView.initView();
		return legalNoticeView;
	}

	/**
	 * TIMERS_VIEW goes through getTimerContainer, so the model listener is rebound. The specific
	 * TIMERS_VIEW_* codes return the cached screen directly and skip that rebinding. For example,
	 * with the metric unit and type LAST, TIMERS_VIEW returns lastTimerMetricView and makes it the
	 * listener of the metric LAST model.
	 */
	public Container getViewByCode(int IntViewType) {
		Container currentView = null;
		// TIMERS_VIEW picks the timer view for the current unit and timer type;
		// the TIMERS_VIEW_* codes pick a specific timer view
		switch (IntViewType) {
		case ViewConstants.HOME_VIEW:
			currentView = getHomeView();
			break;
		// Unit and timer type are read from the state manager on every call, so the result follows
		// the current settings.
		case ViewConstants.TIMERS_VIEW:
			currentView = getTimerContainer(GskillsStateManager.getInstance()
					.getCurrentUnit(), GskillsStateManager.getInstance()
					.getTimersType());
			break;
		case ViewConstants.GFORCE_VIEW:
			currentView = getGForceView();
			break;
		case ViewConstants.GAUGESONE_VIEW:
			currentView = getGaugesOneView();
			break;
		case ViewConstants.GAUGESTWO_VIEW:
			currentView = getGaugesTwoView();
			break;
		case ViewConstants.ENGINE_VIEW:
			currentView = getEngineView();
			break;
		case ViewConstants.OPTIONS_VIEW:
			currentView = getOptionsView();
			break;
		case ViewConstants.TIMERS_VIEW_BEST_US:
			return (Container) getBestTimerUSView();
		case ViewConstants.TIMERS_VIEW_LAST_US:
			return (Container) getLastTimerUSView();
		case ViewConstants.TIMERS_VIEW_CURRENT_US:
			return (Container) getCurrentTimerUSView();
		case ViewConstants.TIMERS_VIEW_BEST_M:
			return (Container) getBestTimerMetricView();
		case ViewConstants.TIMERS_VIEW_LAST_M:
			return (Container) getLastTimerMetricView();
		case ViewConstants.TIMERS_VIEW_CURRENT_M:
			return (Container) getCurrentTimerMetricView();
		// Unknown codes are logged and mapped to the home screen instead of returning null.
		default:
			logger.trace("not a valid selection");
			currentView = getHomeView();
		}
		return currentView;
	}

	/**
	 * Maps a unit and timer type to one of the six cached timer screens. If the unit is neither US
	 * nor metric, or the type matches none of the three values, timerContainer stays null and null
	 * is passed to setListener.
	 */
	public Container getTimerContainer(int unit, TimersDisplayStatusEnum timerType) {
		Container timerContainer = null;

		if (unit == UnitConstants.US_UNIT) {
			if (timerType == TimersDisplayStatusEnum.CURRENT) {
				timerContainer = (Container) getCurrentTimerUSView();
			} else if (timerType == TimersDisplayStatusEnum.LAST) {
				timerContainer = (Container) getLastTimerUSView();
			} else if (timerType == TimersDisplayStatusEnum.BEST) {
				timerContainer = (Container) getBestTimerUSView();
			}
		} else if (unit == UnitConstants.METRIC_UNIT) {
			if (timerType == TimersDisplayStatusEnum.CURRENT) {
				timerContainer = (Container) getCurrentTimerMetricView();
			} else if (timerType == TimersDisplayStatusEnum.LAST) {
				timerContainer = (Container) getLastTimerMetricView();
			} else if (timerType == TimersDisplayStatusEnum.BEST) {
				timerContainer = (Container) getBestTimerMetricView();
			}
		}
		// Runs on every call, so the model's listener always points to the screen returned last;
		// switching from US BEST to metric BEST rebinds the metric BEST model.
		GskillsDataModelFactory.getInstance()
				.getTimerModelListener(unit, timerType)
				.setListener((GskillsViewDataListener) timerContainer);
		return timerContainer;
	}

	public Container getTimerContainer(TimerSaveOptionsEnum timerSaveOption) {
		// The cast needs the timer screen to extend CommonTimerViewContainer, as
		// LastTimerMetricViewListener does. A null screen passes the cast but makes the
		// updateDialogAndButtons call throw NullPointerException.
		Container timerContainer = getViewByCode(ViewConstants.TIMERS_VIEW);
		((CommonTimerViewContainer) timerContainer)
				.updateDialogAndButtons(timerSaveOption);
		return timerContainer;
	}

	/**
	 * Each button container is created once and shared by all six timer screens. Only
	 * TimerTypeButtonsContainer is built anew for each screen.
	 */
	private void initTimerButtonConatiners() {
		if (timerSaveButtonContainer == null) {
			timerSaveButtonContainer = new TimerSaveButtonContainer(mainView);
		}

		if (timerOkButtonContainer == null) {
			timerOkButtonContainer = new TimerOkButtonContainer(mainView,
					TimerSaveOptionsEnum.OK);
		}

		if (timerCancelButtonContainer == null) {
			timerCancelButtonContainer = new TimerOkButtonContainer(mainView,
					TimerSaveOptionsEnum.CANCEL);
		}

		if (viewController == null) {
			viewController = GskillsViewController.getInstance();
		}
	}

	/**
	 * Each timer getter follows this pattern: create the shared buttons, build the screen once,
	 * and register its code for language updates only, not unit updates.
	 */
	private GskillsViewDataListener getBestTimerUSView() {
		if (bestTimerUSView == null) {
			initTimerButtonConatiners();
			bestTimerUSView = new BestTimerUSViewListener(
					new TimerTypeButtonsContainer(viewController),
					timerSaveButtonContainer, timerOkButtonContainer,
					timerCancelButtonContainer);
			languageChangeableViewList
					.add(Integer.valueOf(ViewConstants.TIMERS_VIEW_BEST_US));
		}
		return bestTimerUSView;
	}

	private GskillsViewDataListener getLastTimerUSView() {
		if (lastTimerUSView == null) {
			initTimerButtonConatiners();
			lastTimerUSView = new LastTimerUSViewListener(
					new TimerTypeButtonsContainer(viewController),
					timerSaveButtonContainer, timerOkButtonContainer,
					timerCancelButtonContainer);
			languageChangeableViewList
					.add(Integer.valueOf(ViewConstants.TIMERS_VIEW_LAST_US));
		}
		return lastTimerUSView;
	}

	/**
	 * Returns the live list, not a copy, so callers see later registrations and may change the
	 * factory's list.
	 */
	public List getLanguageChangeableViewList() {
		return languageChangeableViewList;
	}

	public List getUnitChangeableViewList() {
		return unitChangeableViewList;
	}

	private GskillsViewDataListener getCurrentTimerUSView() {
		if (currentTimerUSView == null) {
			initTimerButtonConatiners();
			currentTimerUSView = new CurrentTimerUSViewListener(
					new TimerTypeButtonsContainer(viewController),
					timerSaveButtonContainer, timerOkButtonContainer,
					timerCancelButtonContainer);
			languageChangeableViewList
					.add(Integer.valueOf(ViewConstants.TIMERS_VIEW_CURRENT_US));
		}
		return currentTimerUSView;
	}

	private GskillsViewDataListener getBestTimerMetricView() {
		if (bestTimerMetricView == null) {
			initTimerButtonConatiners();
			bestTimerMetricView = new BestTimerMetricViewListener(
					new TimerTypeButtonsContainer(viewController),
					timerSaveButtonContainer, timerOkButtonContainer,
					timerCancelButtonContainer);
			languageChangeableViewList
					.add(Integer.valueOf(ViewConstants.TIMERS_VIEW_BEST_M));
		}
		return bestTimerMetricView;
	}

	private GskillsViewDataListener getLastTimerMetricView() {
		if (lastTimerMetricView == null) {
			initTimerButtonConatiners();
			lastTimerMetricView = new LastTimerMetricViewListener(
					new TimerTypeButtonsContainer(viewController),
					timerSaveButtonContainer, timerOkButtonContainer,
					timerCancelButtonContainer);
			languageChangeableViewList
					.add(Integer.valueOf(ViewConstants.TIMERS_VIEW_LAST_M));
		}
		return lastTimerMetricView;
	}

	private GskillsViewDataListener getCurrentTimerMetricView() {
		if (currentTimerMetricView == null) {
			initTimerButtonConatiners();
			currentTimerMetricView = new CurrentTimerMetricViewListener(
					new TimerTypeButtonsContainer(viewController),
					timerSaveButtonContainer, timerOkButtonContainer,
					timerCancelButtonContainer);
			languageChangeableViewList
					.add(Integer.valueOf(ViewConstants.TIMERS_VIEW_CURRENT_M));
		}
		return currentTimerMetricView;
	}

	/**
	 * The field is assigned before notifyAll. A waiter woken by that notifyAll re-acquires
	 * monitorObject and then sees the non-null value in its loop check.
	 */
	public void init(CommonUtils commonUtils) {
		logger.trace("***VPS***: init() - Inside init().");
		readWriteToRMS = commonUtils;
		synchronized (monitorObject) {
			monitorObject.notifyAll();
		}
		logger.trace("***VPS***: init() - readWriteToRMS set complete. Signalling the completion");
	}

	/**
	 * The while loop re-checks after every wake-up, so a spurious wake-up keeps waiting. On
	 * interrupt, the stack trace is printed and the method returns whether or not the field was
	 * set.
	 */
	private void waitForInitToComplete() {
		synchronized (monitorObject) {
			try {
				while (null == readWriteToRMS) {
					logger.trace("***VPS***: waitForInitToComplete() - readWriteToRMS is null. Waiting for readWriteToRMS to be set in init().");
					monitorObject.wait();
				}
				logger.trace("***VPS***: waitForInitToComplete() - monitorObject is now ready.");
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}
}
