package com.valmelia.gskills.model.sensordata;

import konax.sensors.Data;

/**
 * Common Interface to store the sensors data
 * 
 * 
 */
public interface CommonSensorModel {

    
    /**
     * Sets the current speed.
     * 
     * @param data
     *            the new current speed.
     */
    public void setCurrentSpeed(Data[] data);
    

    /**
     * Has speed changed polling
     * 
     * @return true, if successful
     */
    public boolean hasSpeedChangedPolling();
    
    /**
     * Gets the current speed as a String. It is the getter that goes with hasSpeedChangedPolling,
     * just as getTorquePolled and getOilPressurePolled go with their own poll-and-check methods,
     * and unlike the other readings it has no image-number method.
     */
    public String getCurrentSpeedPolled();
    
    /**
     * Has Oil Pressure changed.
     * 
     * @return true, if successful
     */
    public boolean hasOilPressureChanged();

    /**
     * Sets the oil_pressure.
     * 
     * @param data
     *            the new oil_pressure.
     */
    public void setOilPressure(Data[] data);
    
    /**
     * Gets the oil pressure image number.
     * 
     * @param isGaugeImage
     *            the is gauge image
     * @return the oil pressure image number
     */
    public int getOilPressureImageNumber(boolean isGaugeImage);

    /**
     * Gets the oil pressure.
     * 
     * @return the oil pressure
     */
    public String getOilPressure();
	
    
    /**
     * Has gear changed.
     * 
     * @return true, if successful
     */
    public boolean hasGearChanged();
    
	/**
     * Sets the current_gear.
     * 
     * @param data
     *            the new current_gear.
     */
    public void setGear(Data[] data);

    /**
     * Gets the gear.
     * 
     * @return the current_gear
     */
    public String getGear();
    
    /**
	 * Has oil temp changed.
	 * 
	 * @return true, if successful
	 */
    public boolean hasOilTempChanged();

    /**
	 * Sets the oil_temp.
	 * 
	 * @param data
	 *            the new oil_temp.
	 */
	public void setOilTemp(Data[] data);

        
    /**
	 * Gets the Oil temp image number.
	 * 
	 * @return the oil temp image number
	 */
	public int getOilTempImageNumber();

	/**
	 * Gets the oil temperature.
	 * 
	 * @return the OilTemp
	 */
	public String getOilTemp();

	
	 /**
     * Has battery voltage changed.
     * 
     * @return true, if successful
     */
    public boolean hasBatteryVoltageChanged();

    /**
     * Sets the battery_volt.
     * 
     * @param data
     *            the new battery_volt.
     */
    public void setBatteryVolt(Data[] data);

    /**
     * Gets the battery volt image number.
     * 
     * @return the battery volt image number
     */
    public int getBatteryVoltImageNumber();

    /**
     * Gets the battery.
     * 
     * @return the battery
     */
    public String getBattery();
    
    /**
     * Sets the vehicle acceleration data.
     * 
     * @param data
     *            the new vehicle acceleration data
     */
    public void setVehAccelData(Data[] data);

    /**
     * Gets the top gforce value.
     * 
     * @return the top gforce value
     */
    public String getTopGforceValue();

    /**
     * Gets the right gforce value.
     * 
     * @return the right gforce value
     */
    public String getRightGforceValue();

    /**
     * Gets the bottom gforce value.
     * 
     * @return the bottom gforce value
     */
    public String getBottomGforceValue();

    /**
     * Gets the left gforce value.
     * 
     * @return the left gforce value
     */
    public String getLeftGforceValue();
    
    /**
     * Gets the gforce car image number.
     * 
     * @return the gforce car image number
     */
    public int getGforceCarImageNumber();
    
    /**
     * Sets the vehicle acceleration Peak data.
     * 
     * @param data
     *            the new vehicle acceleration Peak data
     */
    public void setVehAccelerationPeakData(Data[] data);

    /**
     * Checks for vehicle acceleration peak X changed.
     * 
     * @return true, if successful
     */
    public boolean hasVehAccelerationPeakXChanged();

    /**
     * Checks for vehicle acceleration peak Y changed.
     * 
     * @return true, if successful
     */
    public boolean hasVehAccelerationPeakYChanged();

    /**
     * Gets the top peak gforce value.
     * 
     * @return the top peak gforce value
     */
    public String getTopPeakGforceValue();

    /**
     * Gets the bottom peak gforce value.
     * 
     * @return the bottom peak gforce value
     */
    public String getBottomPeakGforceValue();

    /**
     * Gets the left peak gforce value.
     * 
     * @return the left peak gforce value
     */
    public String getLeftPeakGforceValue();
    
    /**
     * Gets the right peak gforce value.
     * 
     * @return the right peak gforce value
     */
    public String getRightPeakGforceValue();

      
    /**
     * Poll and check steering wheel angle changed.
     * 
     * @return true, if successful
     */
    public boolean pollAndCheckSteeringWheelAngleChanged();
    
	/**
     * Sets the steering_angle.
     * 
     * @param data
     *            the new steering_angle.
     */
    public void setSteeringAngle(Data[] data);

    /**
     * Gets the steering angle.
     * 
     * @return the steering angle
     */
    public String getSteeringAngle();
      
    
  	/**
     * Has engine coolant temp changed.
     * 
     * @return true, if successful
     */
    public boolean hasEngineCoolantTempChanged();

	/**
     * Sets the engine_coolant_temp.
     * 
     * @param data
     *            the new engine_coolant_temp.
     */
    public void setEngineCoolantTemp(Data[] data);

    /**
     * Gets the engine coolant temp image number.
     * 
     * @return the engine coolant temp image number
     */
    public int getEngineCoolantTempImageNumber();

    /**
     * Gets the engine coolant temperature.
     * 
     * @return the engine coolant temperature
     */
    public String getEngineCoolantTemp(); 
     
     
    /**
	 * Has Intake Air temp changed.
	 * 
	 * @return true, if successful
	 */
    public boolean hasIntakeAirTempChanged();

	 /**
     * Sets the intake_air_temp.
     * 
     * @param data
     *            the new intake_air_temp.
     */
    public void setIntakeAirTemp(Data[] data);

    /**
     * Gets the intake air temp image number.
     * 
     * @return the intake air temp image number
     */
    public int getIntakeAirTempImageNumber();

    /**
     * Gets the intake air temperature.
     * 
     * @return the intake air temperature
     */
    public String getIntakeAirTemp();    
     
    /**
	 * Has Transmission oil temp changed.
	 * 
	 * @return true, if successful
	 */
    public boolean hasTransTempChanged();

    /**
     * Sets the transmission_oil_temp.
     * 
     * @param data
     *            the new transmission_oil_temp.
     */
    public void setTransTemp(Data[] data);

    /**
     * Gets the Trans temp image number.
     * 
     * @return the trans temp image number
     */
    public int getTransTempImageNumber();

    /**
     * Gets the transmission oil temperature.
     * 
     * @return the transmission oil temperature
     */
    public String getTransTemp();       
   
    /**
     * Sets the torque
     * 
     * @param data
     *            the new torque.
     */
    public void setTorque(Data[] data);
    
	/**
	 * Has torque changed.
	 * 
	 * @return true, if successful
	 */
	public boolean PollandCheckTorqueDataChange();

    /**
     * Gets the torque
     * 
     * @return the torque
     */
    public String getTorquePolled();

    /**
     * Gets the torque image number.
     * 
     * @return the torque image number
     */
    public int getTorqueImageNumber(String torqueValue);

    /**
     * Sets the RPM
     * 
     * @param data
     *            the new RPM.
     */
    public void setRPM(Data[] data);
    	  
    /**
     * Poll and check horse power changed.
     * 
     * @param torqueValue
     *            the torque value
     * @return true, if successful
     */
    public boolean pollAndCheckHpChange(String torqueValue);
    
 
   /**
     * Gets the Horse Power image number.
     * 
     * @return the Horse Power image number
     */
    public int getHorsePowerImageNumber(String torqueValue);

  
    /** Gets the Horse Power.
     * 
     * @return the Horse Power
     */
    public String getHorsePowerPolled();
        
    
    /**
     * Sets the speed_unit_enum
     * 
     * @param data
     *            the new speed_unit_enum
     */
    public void setSpeedUnit(Data[] data);

    /**
     * Speed unit last update time changed.
     * 
     * @return true, if successful
     */
    public boolean hasSpeedUnitChanged();

    /**
     * Gets the speed unit.
     * 
     * @return the speed unit
     */
    public String getSpeedUnit();
      
    
    /**
	 * Sets the asViewOrUnitHasChanged.
	 * 
	 * @param asViewOrUnitHasChanged
	 *            the new asViewOrUnitHasChanged
	 */
	public void setViewOrUnitHasChanged(boolean asViewOrUnitHasChanged);
    
    
    /**
	 * Gets the image name.
	 * 
	 * @return the image name
	 */
	public abstract String getGForceFrontRearImageName();

	/**
	 * Gets the image name.
	 * 
	 * @return the image name
	 */
	public abstract String getGForceLeftRightImageName();
	 

    /**
     * Checks for oil pressure changed.
     * 
     * @return true, if successful
     */
    public boolean pollAndCheckOilPressureChange();

    /**
     * Gets the oil pressure.
     * 
     * @return the oil pressure
     */
    public String getOilPressurePolled();

    /**
     * Gets the oil pressure image number for the given value.
     * 
     * @param oilPressureValue
     *            the oil pressure value
     * @param isGaugeImage
     *            the is gauge image
     * @return the oil pressure image number
     */
    public int getOilPressureImageNumber(String oilPressureValue, boolean isGaugeImage);

    /**
     * Poll and check vehicle acceleration changed.
     * 
     * @return true, if successful
     */
    public boolean pollAndCheckVehAccelChange();
    
}
