package com.valmelia.sdp.interfaces;

import konax.automotive.UnsupportedComponentException;
import konax.automotive.VehicleComponent;

/**
 * The AqComponentManager interface provides access to the ComponentManager functions. 
 *
 */
public interface AqComponentManager {

	/**
	 * This method returns an array of the components supported by the ComponentManager. 
	 * @return the array of components 
 	 */
	public VehicleComponent[] getSupportedComponents();
	
	/**
	 * Returns an instance of a vehicle component 
	 * @param componentId The unique identification for the component 
	 * @return component The instance of the component
	 * @throws UnsupportedComponentException
	 */
	public VehicleComponent getComponent(String componentId) throws UnsupportedComponentException;
	
	
	
	/**
	 * Gets the vehicle ID.  
	 * @return the unique identification for the vehicle
	 */
	public String getVehicleId();
	
}
