/*
 * Keeps a single wrapper around one platform ComponentManager, using a nested holder class whose
 * static fields are built on first use. Every vehicle-component call forwards to that one manager.
 */
package com.valmelia.konawrappers;

import com.valmelia.sdp.interfaces.AqComponentManager;

import konax.automotive.ComponentManager;
import konax.automotive.UnsupportedComponentException;
import konax.automotive.VehicleComponent;

public class AqComponentManagerImpl implements AqComponentManager
{
   /**
    * Loaded on the first getInstance call; mgrImpl is built before componentManager because of
    * their textual order.
    */
   static class ComponentManagerLoader
   {
      private static AqComponentManagerImpl mgrImpl = new
         AqComponentManagerImpl();
      private static ComponentManager componentManager = new ComponentManager(); 
      
   }
    
   /**
    * The check sees null while the holder is first building mgrImpl, so that one construction
    * passes; any later construction throws.
    */
   private AqComponentManagerImpl(){
   	if (ComponentManagerLoader.mgrImpl != null)
         {
            throw new IllegalStateException("Already instantiated");
        }
   }
   
   
   public static AqComponentManagerImpl getInstance() 
   {   
      return ComponentManagerLoader.mgrImpl;
   }   
   
   public VehicleComponent getComponent(String componentName) throws
      UnsupportedComponentException
   {
      return ComponentManagerLoader.componentManager.getComponent(componentName);
   }
   
   public VehicleComponent[] getSupportedComponents()
   {
      return ComponentManagerLoader.componentManager.getSupportedComponents();
   }
   
   public String getVehicleId()
   {
      return ComponentManagerLoader.componentManager.getVehicleId();
   }
}
