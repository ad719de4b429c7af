package com.valmelia.gskills.view.common;

import com.valmelia.gskills.SRTTimerManager;
import com.valmelia.gskills.common.GSkillsException;
import com.valmelia.gskills.util.CommonUtils;
import com.valmelia.gskills.view.GskillsViewBuildFactory;

import edu.emory.mathcs.backport.java.util.concurrent.Callable;

import kona.logger.Log;

/**
 * start gskills callable
 * start gskills srtTimerManager
 * load resource
 * load read car theme from rms
 * init ui factory
 * 
 */
class StartGSkillsCallable implements Callable
{

	private SRTTimerManager srtTimerManager;
	
	private GskillsViewBuildFactory viewFactory;
	
	private CommonUtils commonUtils;
	
	public StartGSkillsCallable(SRTTimerManager srtTimerManager, GskillsViewBuildFactory viewFactory, CommonUtils commonUtils)
	{
		this.srtTimerManager = srtTimerManager;
		this.viewFactory = viewFactory;
		this.commonUtils = commonUtils;
	}

	/**
	 * call()
	 * 
	 * implements of
	 * 
	 * @see edu.emory.mathcs.backport.java.util.concurrent.Callable#call()
	 */
	public Object call() throws GSkillsException
	{
		// Any Throwable is logged and swallowed, so the Future never fails and steps after a
		// failing one are skipped.
		try
		{
			// The timer manager is initialised before any resource or theme load.
			this.srtTimerManager.init(this.commonUtils);

			// read resource file from jar
			CommonViewResourceManager.getInstance().loadResource();

			// read G-Force resource file from jar
			CommonViewResourceManager.getInstance().loadGForceResource();			
			
			// read car theme from RMS
			this.commonUtils.readCarThemeFromRMS();
			// init ui factory
			this.viewFactory.init(this.commonUtils);
			
		}
		catch (Throwable thw)
		{
			Log.createLogger("StartGSkillsCallable").error("", thw);
		}

		// Always null, even after a failure, so the result cannot show whether startup completed.
		return null;
	}
}
