package com.valmelia.sdp.interfaces;

import kona.performancesrt.PerformanceException;
import kona.performancesrt.PerformanceSRTData;
import kona.performancesrt.PerformanceSRTListener;

/**
 * The Valmelia PerformanceManager interface provides access to the PerformanceManager functions. 
 *
 */
public interface AqPerformanceSRTManager {

	/**
	 * Registers the given listener for all performance attributes.
	 * @param perfSRTListener The Valmelia Performance Listener
	 * @throws PerformanceException Unable to register performance listener
	 */
	public void registerAllWithPerformanceSRTListener(PerformanceSRTListener perfSRTListener)
	throws PerformanceException;
	
	/**
	 * @param perfAttributeId   This ID corresponds to the Key value in the Kona PerformanceSRTListener 
	 * @param perfSRTListener  This is the listener that will receive the PerformanceEvent data.
	 * @throws PerformanceException Unable to register performance listener
	 */
	public void registerPerformanceSRTListener(int perfAttributeId, PerformanceSRTListener perfSRTListener)
	throws PerformanceException;
	
	/**
	 * This will remove all the registered PerformanceSRTListeners.
	 */
	public void removeALLPerformanceSRTListeners();
	
	/**
	 * @param perfAttributeId  The ID of the attribute whose listener is to be removed.
	 */
	public void removePerformanceSRTListener(int perfAttributeId);
	
	
	
	/**
	 * This method returns the Performance Attribute Name as defined in the PerformanceAttribute 
	 * description.
	 * @param perfAttributeId The ID of the Performance information
	 * @return  The name of the PerformanceAttribute
	 */
	public String getPerformanceAttributeName(int perfAttributeId);
	
	/**
	 * This method returns an object instance of the PerformanceData 
	 * @param perfAttributeId The ID of the Performance information
	 * @return perfData The PerformanceData object corresponding to the Attribute ID
	 * @throws PerformanceException
	 * @throws IllegalArgumentException
	 */
	public PerformanceSRTData getPerformanceData(int perfAttributeId) throws PerformanceException,IllegalArgumentException;
	
	
	
	
		
}
