/*
 * Int codes 0 to 5 for vehicle power and motion states, running from engine on and moving down to
 * key off in sleep mode.
 */
package com.cyvovel.ngtp.svc.api;

public interface VehicleStateType {

    public static final int ENGINE_ON_MOVING = 0;
    public static final int ENGINE_ON_PARK = 1;
    public static final int KEY_ON_ENGINE_OFF = 2;
    public static final int DELAYED_ACCESSORY = 3;
    public static final int KEY_OFF = 4;
    public static final int KEY_OFF_SLEEP_MODE = 5;
    
}
