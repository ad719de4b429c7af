/*
 * Keeps no state: every call fetches PerformanceSRTManager.getInstance() anew and forwards to it.
 * Listeners are registered and removed either per attribute constant or for all attributes, and
 * data and attribute names are read by index.
 */
package com.valmelia.konawrappers;

import com.valmelia.sdp.interfaces.AqPerformanceSRTManager;

import kona.performancesrt.PerformanceException;
import kona.performancesrt.PerformanceSRTData;
import kona.performancesrt.PerformanceSRTListener;
import kona.performancesrt.PerformanceSRTManager;

public class AqPerformanceSRTManagerImpl implements AqPerformanceSRTManager
{
	
	public AqPerformanceSRTManagerImpl()
	{
		
	}
	
	public String getPerformanceAttributeName(int index)
	{
		return PerformanceSRTManager.getInstance().getPerformanceAttributeName(index);
	}

	public void registerAllWithPerformanceSRTListener(
			PerformanceSRTListener listener) throws PerformanceException
	{
		
		PerformanceSRTManager.getInstance().registerAllWithPerformanceSRTListener(listener);
	}

	/**
	 * Removal is keyed by the same attribute constant, through removePerformanceSRTListener.
	 */
	public void registerPerformanceSRTListener(int attributeConstant,
			PerformanceSRTListener listener) throws PerformanceException
	{
		PerformanceSRTManager.getInstance().registerPerformanceSRTListener(attributeConstant,listener);
	}

	public void removeALLPerformanceSRTListeners()
	{
		PerformanceSRTManager.getInstance().removeALLPerformanceSRTListeners();
	}

	public void removePerformanceSRTListener(int attributeConstant)
	{
		PerformanceSRTManager.getInstance().removePerformanceSRTListener(attributeConstant);
	}

	public PerformanceSRTData getPerformanceData(int index)
			throws PerformanceException, IllegalArgumentException
	{
		return PerformanceSRTManager.getInstance().getPerformanceData(index);
	}

}
