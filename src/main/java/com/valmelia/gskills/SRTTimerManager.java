/*
 * Creates three java.util.Timer objects and hands them to the shared GskillsDataModelFactory,
 * which sets up a current, last and best timer model in each of two unit variants. It then
 * registers listeners on the six models that the factory returns by index 0 or 1 and by
 * TimersDisplayStatusEnum. init must run first, because pause and destroy use the fields it sets.
 * pause detaches the view listeners of all six models. destroy cancels the timers and removes
 * listeners through the PerformanceSRTManager singleton.
 */
package com.valmelia.gskills;

import com.valmelia.gskills.common.GSkillsException;
import com.valmelia.gskills.constants.TimersDisplayStatusEnum;
import com.valmelia.gskills.model.GskillsDataModel;
import com.valmelia.gskills.model.GskillsDataModelFactory;
import com.valmelia.gskills.util.CommonUtils;

import java.util.Timer;

import kona.performancesrt.PerformanceSRTManager;

public class SRTTimerManager
{

	/** The current view update timer. */
	private Timer currentViewUpdateTimer;

	/** The best view update timer. */
	private Timer bestViewUpdateTimer;

	/** The last view update timer. */
	private Timer lastViewUpdateTimer;

	/** The gskills data model factory. */
	private GskillsDataModelFactory gskillsDataModelFactory;

	/**
	 * Any Throwable, including an Error, thrown by timer creation, the factory lookup or model
	 * setup is wrapped in one checked GSkillsException. Fields assigned before the failure keep
	 * their values.
	 */
	public void init(final CommonUtils commonUtils) throws GSkillsException
	{
		try
		{
			this.currentViewUpdateTimer = new Timer();
			this.bestViewUpdateTimer = new Timer();
			this.lastViewUpdateTimer = new Timer();
			this.gskillsDataModelFactory = GskillsDataModelFactory.getInstance();

			// Each timer goes to both the US and the Metric initializer of its kind, so the two
			// variants of a kind share one Timer. Only the best initializers also take
			// commonUtils.
			this.gskillsDataModelFactory.initializeCurrentTimerUSModel(this.currentViewUpdateTimer);
			this.gskillsDataModelFactory.initializeLastTimerUSModel(this.lastViewUpdateTimer);
			this.gskillsDataModelFactory.initializeBestTimerUSModel(this.bestViewUpdateTimer, commonUtils);

			this.gskillsDataModelFactory.initializeCurrentTimerMetricModel(this.currentViewUpdateTimer);
			this.gskillsDataModelFactory.initializeBestTimerMetricModel(this.bestViewUpdateTimer, commonUtils);
			this.gskillsDataModelFactory.initializeLastTimerMetricModel(this.lastViewUpdateTimer);
			// Registration runs after all six initializers, and it fetches the models back from
			// the factory by index and status.
			registerAllTimerListener();
		}
		catch (Throwable e)
		{
			throw new GSkillsException(e);
		}
	}

	/**
	 * Only view listeners are removed here, and the timers keep running. If init has not run, the
	 * factory field is null and this throws NullPointerException.
	 */
	public void pause()
	{
		this.gskillsDataModelFactory.getTimerModelListener(
				0,
				TimersDisplayStatusEnum.CURRENT).removeViewListener();
		this.gskillsDataModelFactory.getTimerModelListener(
				0,
				TimersDisplayStatusEnum.LAST).removeViewListener();
		this.gskillsDataModelFactory.getTimerModelListener(
				0,
				TimersDisplayStatusEnum.BEST).removeViewListener();
		this.gskillsDataModelFactory.getTimerModelListener(
				1,
				TimersDisplayStatusEnum.CURRENT).removeViewListener();
		this.gskillsDataModelFactory.getTimerModelListener(
				1,
				TimersDisplayStatusEnum.LAST).removeViewListener();
		this.gskillsDataModelFactory.getTimerModelListener(
				1,
				TimersDisplayStatusEnum.BEST).removeViewListener();

	}

	/**
	 * Only the index-0 LAST model has a fallback. If its registerListenerForAttributes returns
	 * false, the factory is asked for a delayed registration tied to the index-0 CURRENT model.
	 * The results of the other five registrations are ignored.
	 */
	private void registerAllTimerListener()
	{
		final GskillsDataModel currentUSTimerModel = this.gskillsDataModelFactory.getTimerModelListener(
				0,
				TimersDisplayStatusEnum.CURRENT);
		currentUSTimerModel.registerListenerForAttributes();
		final GskillsDataModel lastUSTimerModel = this.gskillsDataModelFactory.getTimerModelListener(
				0,
				TimersDisplayStatusEnum.LAST);
		if (!lastUSTimerModel.registerListenerForAttributes())
		{
			// Registration failed, so register the listener later with a delay.
			this.gskillsDataModelFactory.getDelayedLastUSTimerRegisterListener(
					currentUSTimerModel,
					lastUSTimerModel);
		}
		this.gskillsDataModelFactory.getTimerModelListener(
				0,
				TimersDisplayStatusEnum.BEST).registerListenerForAttributes();
		this.gskillsDataModelFactory.getTimerModelListener(
				1,
				TimersDisplayStatusEnum.CURRENT).registerListenerForAttributes();
		this.gskillsDataModelFactory.getTimerModelListener(
				1,
				TimersDisplayStatusEnum.LAST).registerListenerForAttributes();
		this.gskillsDataModelFactory.getTimerModelListener(
				1,
				TimersDisplayStatusEnum.BEST).registerListenerForAttributes();
	}

	/**
	 * A cancelled java.util.Timer cannot schedule again, so reuse after destroy needs a new init.
	 * Called before init, this throws NullPointerException on the null timer fields.
	 */
	public void destroy()
	{
		this.currentViewUpdateTimer.cancel();
		this.bestViewUpdateTimer.cancel();
		this.lastViewUpdateTimer.cancel();
		PerformanceSRTManager.getInstance().removeALLPerformanceSRTListeners();
	}
}
