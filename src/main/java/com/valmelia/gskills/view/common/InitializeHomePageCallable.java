/*
 * Callable submitted to the initialization executor that loads the home page image from RMS. It
 * returns the same CommonUtils instance as its Future result.
 */
package com.valmelia.gskills.view.common;

import com.valmelia.gskills.util.CommonUtils;

import edu.emory.mathcs.backport.java.util.concurrent.Callable;

/**
 * callable that reads the home page image from RMS
 */
class InitializeHomePageCallable implements Callable
{
	private CommonUtils commonUtils;

	public InitializeHomePageCallable(CommonUtils commonUtils)
	{
		this.commonUtils = commonUtils;
	}

	public Object call() throws Exception
	{
		this.commonUtils.readHomePageImageFromRMS();
		return this.commonUtils;
	}
}
