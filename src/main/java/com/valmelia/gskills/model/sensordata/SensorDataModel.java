/*
 * Holds the latest vehicle sensor readings and turns them into display strings and image numbers
 * for a gauge screen. Readings arrive in two ways. Pushed set* methods store a value and raise
 * that sensor's changed flag. The pollAndCheck* and has*Polling methods fetch a value through
 * SensorConnectionEnum.getData and report whether it differs from the kept one. Callers ask
 * has*Changed first and then call the matching get*, which clears that flag. A shared
 * hasViewChanged flag, set from outside, makes every has*Changed report true until it is set false
 * again. Raw values outside each sensor's accepted window, or never received, are shown as "--".
 */
package com.valmelia.gskills.model.sensordata;

import com.valmelia.gskills.constants.SensorConnectionEnum;
import com.valmelia.gskills.constants.SpeedUnitEnum;
import com.valmelia.gskills.factory.ResKeyPropertiesFactory;
import com.valmelia.gskills.factory.ValueRangePropertiesFactory;

import java.text.DecimalFormat;

import kona.logger.Log;

import konax.sensors.Data;

import net.sf.microlog.core.Logger;

public class SensorDataModel extends CommonDataModel implements CommonSensorModel {


	private Logger logger = Log.createLogger(this.getClass().getName());
	/**
	 * Each flag is raised by its setter only when the new value differs from the stored one, and
	 * cleared only by the matching getter; hasViewChanged is written only by
	 * setViewOrUnitHasChanged.
	 */
	private boolean hasOilPressureChanged = false, hasGearChanged = false , 
					hasOilTempChanged = false, hasBatteryVoltChanged = false, 
					hasEngineCoolantTempChanged = false, hasIntakeAirTempChanged = false,
					hasTransTempChanged = false,hasSpeedUnitChanged = false,hasViewChanged = false
					
					,hasGforcePeakXChanged = false,hasGforcePeakYChanged = false;


	/**
	 * Sentinel for an int reading that has not arrived yet; the getters test for it and return a
	 * placeholder instead of converting it.
	 */
	private int notInitialized 		   = -100;
	private int
	
	oilPressureValue                = notInitialized, 
	gearValue                       = notInitialized, 
	oilTempValue                    = notInitialized, 
	
	engineCoolantTempValue          = notInitialized,
	intakeAirTempValue              = notInitialized,
	transTempValue                  = notInitialized;
	
	/**
	 * Starts at 0.0, which the 5 to 18 window in getBattery rejects, so "--" is shown before the
	 * first reading.
	 */
	private double batteryVoltData;
	
	/**
	 * 0x3FF is 1023, well outside the ±40.88 window of isGforceValueSNA, so g-force fields that
	 * start with it read as unavailable until a sensor value replaces them.
	 */
	private int GFORCE_SNA = Integer.parseInt("3FF", 16);
	
	
	private double gForcePeakXData=GFORCE_SNA;
	private double gForcePeakYData=GFORCE_SNA;
		
	/**
	 * Returned by getCurrentSpeedPolled while no speed has been polled yet.
	 */
	private String hardcodedSpeed = "0";
	/**
	 * Text for the side opposite the current g-force direction, and for both sides when the value
	 * is exactly zero.
	 */
	private String zero_value="0.00";
	
	private int speedUnit = notInitialized;

	//Maintain the persistent value. Update this value only when you poll.
	private int currentSpeedPolled=notInitialized;
	
	/**
	 * 1548 lies just above the 1547.5 limit in getTorque, so getTorquePolled gives "--" until a
	 * real torque value is polled.
	 */
	private double currentTorqueValuePolled=1548;
	
	/**
	 * Compared as text in pollAndCheckHpChange, so a first poll that also yields "--" reports no
	 * change.
	 */
	private String horsePowerValueString="--";

	private int currentOilPressurePolled=notInitialized;
	
	/**
	 * The four direction strings below are rebuilt from these only when the matching axis value
	 * changes in pollAndCheckVehAccelChange.
	 */
	private double gForceXDataPolled = GFORCE_SNA;
	private double gForceYDataPolled = GFORCE_SNA;
	
	private String gForceTopString = "--";
	private String gForceBottomString = "--";
	private String gForceLeftString = "--";
	private String gForceRightString = "--";
	
	
	/**
	 * 2048 is one past the 2047 upper bound in getSteeringAngle, so "--" is shown before the first
	 * poll.
	 */
	private double steeringAngleValuePolled = 2048;
	
	/**
	 * Applied to raw torque in getTorque; stays 1 unless the constructor matches the brand name.
	 */
	private double viperTorqueMultiplier = 1;
	
	
	public SensorDataModel()
	{
		// The comparison ignores case; any other brand keeps the multiplier at 1.
		if(ResKeyPropertiesFactory.getBrandName().equalsIgnoreCase("Viper"))
			viperTorqueMultiplier = 1.13;
	}
	
	
	@Override
	public void setCurrentSpeed(Data[] data)
	{
		// Pushed speed data is dropped; speed enters only through hasSpeedChangedPolling.
		logger.error("Not implemented");
		//DO NOTHING
		
	}
	@Override
	public boolean hasSpeedChangedPolling()
	{
		try
		{
			Data[] speedDataArrayPolled = SensorConnectionEnum.Veh_Spd_Disp.getData(1);
			
			if(speedDataArrayPolled==null)
				return false;
			
			// Only the first element's first int is read; an empty array or list throws and is
			// caught below.
			int speed = speedDataArrayPolled[0].getIntValues()[0];
			
			// The new reading is stored before returning true, so a second call with the same
			// sensor value returns false unless hasViewChanged is set.
			if(!(currentSpeedPolled==speed))
			{
				//only if speed has changed, 
				//will we need to update the text view. 
				currentSpeedPolled = speed;
				return true;
			}			

			//if current speed is the same as before. 
			//but if view has changed, we will still need to 
			//refresh text view with new font. 
			return hasViewChanged;
		}
		catch(Exception e)
		{
			// Any exception is logged at trace level and treated as no change, leaving
			// currentSpeedPolled as it was.
			logger.trace("",e);
			return false;
		}
	}

	@Override
	public String getCurrentSpeedPolled()
	{
		return getCurrentSpeed(currentSpeedPolled);
	}


	private String getCurrentSpeed(int speedValue)
	{
		if(speedValue==notInitialized)//hardcode
			return hardcodedSpeed;
		
		// Raw values outside 0..65534 are unavailable; the rest go through rangeControModule with
		// maxSpeed and minSpeed, and setSpeedUnit refreshes maxSpeed for the current unit.
		if((speedValue<0) || (speedValue>65534))
			return "--";
		
		return Integer.toString(rangeControModule(speedValue,maxSpeed,minSpeed));
		
	}

	@Override
	public void setSpeedUnit(Data[] speedUnitFromSensor)
	{

		if(speedUnitFromSensor!=null)
		{
			// Nothing in this method catches exceptions, so an empty array or value list here
			// reaches the caller.
			int speedUnitFromSensorInt = speedUnitFromSensor[0].getIntValues()[0];
			if (speedUnit != speedUnitFromSensorInt)
			{
				speedUnit  = speedUnitFromSensorInt;
				hasSpeedUnitChanged = true;
				
				// The ceiling is looked up under "max_" plus the unit string, so a unit switch
				// also changes the upper bound getCurrentSpeed uses.
				maxSpeed = ValueRangePropertiesFactory.getRangeValueByKey("max_" + SpeedUnitEnum.getSpeedUnitString(speedUnit));
			}
		}
	}

	@Override
	public boolean hasSpeedUnitChanged() {
		return hasSpeedUnitChanged || hasViewChanged ;
	}

	@Override
	public  String getSpeedUnit()
	{
		// The flag is cleared before the lookup, so reading the unit acknowledges any pending unit
		// change.
		hasSpeedUnitChanged = false;
		// Before any unit arrives, the MPH resource key is returned.
		if(speedUnit == notInitialized)
			return "unit_"+SpeedUnitEnum.getSpeedUnitString(SpeedUnitEnum.MPH.getSensorValue());
		
		return "unit_"+SpeedUnitEnum.getSpeedUnitString(speedUnit);
	}
	//OILPRESS
	public boolean hasOilPressureChanged() {
		// True after a new pushed value or while the view flag is set; only getOilPressure clears
		// the pressure flag.
		return hasOilPressureChanged || hasViewChanged ;
	}

	@Override
	public void setOilPressure(Data[] oilPressure)
	{
		if(oilPressure!=null)
		{
			int oilpressure =  oilPressure[0].getIntValues()[0];
			// A repeated equal value leaves the flag untouched, so unchanged data causes no
			// redraw.
			if(oilPressureValue  != oilpressure) 
			{
				hasOilPressureChanged = true;
				oilPressureValue  = oilpressure;
			}
		}
	}

	public int getOilPressureImageNumber(boolean isGaugeImage)
	{
		// Goes through the public getOilPressure, so asking for the image number also clears
		// hasOilPressureChanged.
		return getOilPressureImageNumber(getOilPressure(), isGaugeImage);
	}

	public String getOilPressure() {
		hasOilPressureChanged = false;
		return getOilPressure(oilPressureValue);
	}	
	
	/********* OILPRESS polled stuff **********/
	public boolean pollAndCheckOilPressureChange()
	{
		logger.trace("SensorDataModel.pollAndCheckOilPressureChange()");
		// Polled pressure is kept in currentOilPressurePolled, separate from the pushed
		// oilPressureValue, and neither path updates the other.
		Data[] oilPressureDataArrayPolled = SensorConnectionEnum.oilPressure.getData(1);
		if(oilPressureDataArrayPolled==null)
		{
			logger.trace("Oil_Press value is null after getData API. Oil_Press will not update");
			return false;
		}
		
		logger.trace("Oil_Press should update just fine");
		try
		{
			int oilPressure =  oilPressureDataArrayPolled[0].getIntValues()[0];
			// Because the field starts at the -100 sentinel, the first polled reading other than
			// -100 reports a change.
			if(oilPressure!=currentOilPressurePolled) 
			{
				currentOilPressurePolled = oilPressure;
				return true;
			}	
		}
		catch(Exception e)
		{
			logger.trace("Oil_Press :: Exception thrown on value.getIntValues. Oil_Press will not update");
			e.printStackTrace();
		}
		
		return false;
	}

	public String getOilPressurePolled()
	{
		return getOilPressure(currentOilPressurePolled);
	}
	
	private String getOilPressure(int oilPressure)
	{
		
		if(oilPressure ==notInitialized)
			return "--";
		
		// Raw values outside 0..1016 give "--"; the rest are converted by pressureConverter and
		// then passed through rangeControModule with the oil pressure bounds.
		if((oilPressure<0) || (oilPressure>1016))
			return "--";
		
		return Integer.toString(rangeControModule(pressureConverter(oilPressure),Max_OilPress,Min_OilPress));
		
	}

	//GEAR
	public boolean hasGearChanged() {
		return hasGearChanged || hasViewChanged ;
	}

	@Override
	public void setGear(Data[] gear)
	{
		if(gear!=null)
		{
			int gearData =  gear[0].getIntValues()[0];
			if(gearValue != gearData) 
			{
				hasGearChanged = true;
				gearValue  = gearData;
			}
		}
	}
	public String getGear() {
		hasGearChanged = false;
		return getGearValueToDisplay(gearValue);
	} 
	/**
	 * Maps raw gear codes to text: 0 gives "N", 1 to 8 give that digit, 0xB (11) gives "R", 0xD
	 * (13) gives "P", and anything else, including the -100 sentinel, gives "--".
	 */
	private String getGearValueToDisplay(int gearValueFromSensor)
	{
		//numbers 
		if(gearValueFromSensor==0)
			return "N";
		else if((gearValueFromSensor>=1)&&(gearValueFromSensor<=8))
			return Integer.toString(gearValueFromSensor);
		else if(gearValueFromSensor==Integer.parseInt("B", 16))
			return "R";
		else if(gearValueFromSensor==Integer.parseInt("D", 16))
			return "P";
		//other than these cases we return SNA
		else
			return "--";
		
	}
	//OILTEMP
	public boolean hasOilTempChanged() {
		return hasOilTempChanged || hasViewChanged ;
	}

	@Override
	public void setOilTemp(Data[] oilTemp) {
		if(oilTemp!=null)
		{
			int oiltemp =  oilTemp[0].getIntValues()[0];
			if(oilTempValue  != oiltemp) 
			{
				hasOilTempChanged = true;
				oilTempValue  = oiltemp;
			}
		}
	}
	public int getOilTempImageNumber()
	{
		// Calls getOilTemp, so it also clears hasOilTempChanged and passes the display string,
		// possibly "--", to getImageNumber.
		return getImageNumber(getOilTemp(),Max_OilTemp,Min_OilTemp,NUMBER_OF_GAUGES_IMAGES);
	}
	
	public String getOilTemp() {
		hasOilTempChanged = false;
		
		if(oilTempValue ==notInitialized)
			return "--";
		
		// The raw window -40..160 is checked before temperatureConverter runs.
		if((oilTempValue<-40) || (oilTempValue>160))
			return "--";
		return  Integer.toString(rangeControModule(temperatureConverter(oilTempValue),Max_OilTemp,Min_OilTemp));
	}

	//BATTERY VOLTAGE
	public boolean hasBatteryVoltageChanged() {
		return hasBatteryVoltChanged || hasViewChanged ;
	}

	@Override
	public void setBatteryVolt(Data[] batteryVolt) {
		if(batteryVolt!=null)
		{
			// Read as a double, and the exact != test means any change in the reported double
			// raises the flag.
			double batteryVolt1 =  batteryVolt[0].getDoubleValues()[0];
			if(batteryVoltData  != batteryVolt1) 
			{
				hasBatteryVoltChanged = true;
				batteryVoltData  = batteryVolt1;
			}
		}
	}
	
	public int getBatteryVoltImageNumber()
	{
		return getImageNumber(getBattery(),Max_Battery,Min_Battery,NUMBER_OF_GAUGES_IMAGES);
	}
	
	public String getBattery() {
		hasBatteryVoltChanged = false;
		
		if(batteryVoltData < 5 || batteryVoltData > 18)
			return"--";
		// "#.0" keeps one fractional digit, so a reading of 12.46 is shown as "12.5" using the
		// inherited DECIMAL_POINT symbols.
		DecimalFormat df = new DecimalFormat("#.0", DECIMAL_POINT);
		return df.format(batteryVoltData);
	}
	
	public boolean pollAndCheckVehAccelChange()
	{
		logger.trace("SensorDataModel.pollAndCheckVehAccelChange()");
		// Both axes arrive in one array, and each element is told apart by its channel name.
		Data[] VehicleAccelerationDataArrayPolled = SensorConnectionEnum.VehicleAcceleration.getData(1);
		if(VehicleAccelerationDataArrayPolled==null)
		{
			logger.trace("VehAccel value is null after getData API. VehAccel will not update");
			return false;
		}
		
		boolean hasGForceChanged = false;
		
		try
		{

			// Elements with any other channel name are skipped, and only the axis whose value
			// changed has its strings rebuilt.
			for(int i=0;i<VehicleAccelerationDataArrayPolled.length;i++)
			{
				if(VehicleAccelerationDataArrayPolled[i].getChannelInfo().getName().equals("VehPerfAccel_X"))
				{
					double gforceXfromSensor =  VehicleAccelerationDataArrayPolled[i].getDoubleValues()[0];
				
					logger.trace("VehAccel should update just fine.");
					if(gForceXDataPolled  != gforceXfromSensor) 
					{
						hasGForceChanged = true;
						gForceXDataPolled  = gforceXfromSensor;
						
						// Rebuilding right after the store keeps the top and bottom strings in
						// step with gForceXDataPolled.
						setTopBottomGForceValue();
					}
				}
				else if(VehicleAccelerationDataArrayPolled[i].getChannelInfo().getName().equals("VehPerfAccel_Y"))
				{
					double gforceYfromSensor =  VehicleAccelerationDataArrayPolled[i].getDoubleValues()[0];
					
					logger.trace("VehAccel should update just fine.");
					if(gForceYDataPolled  != gforceYfromSensor) 
					{
						hasGForceChanged = true;
						gForceYDataPolled  = gforceYfromSensor;
						
						setLeftRightGForceValue();
						
					}
				}				
			}
			return hasGForceChanged;
		}
		catch(Exception e)
		{
			// Returns false even if an axis was stored earlier in this loop; that stored value and
			// its rebuilt strings remain.
			logger.trace("VehAccel :: Exception thrown on value.getIntValues. VehAccel will not update");
			return false;
		}
		
		
	}
	
	private void setLeftRightGForceValue()
	{
		// Negative Y fills the left string and positive Y the right, with "0.00" on the other
		// side. For example, -4.5 becomes 0.45 via getGForceValue, so left shows
		// formatGforceValue(0.45) and right shows 0.00.
		if(isGforceValueSNA(gForceYDataPolled)){
			gForceLeftString = "--";
			gForceRightString = "--";
		}else if(gForceYDataPolled<0){
			double douYValue = getGForceValue(gForceYDataPolled);
			gForceLeftString = formatGforceValue(douYValue);
			gForceRightString = zero_value;
		}else if(gForceYDataPolled>0){
			double douYValue = getGForceValue(gForceYDataPolled);
			gForceRightString = formatGforceValue(douYValue);
			gForceLeftString = zero_value;
		}else if(gForceYDataPolled==0){
			gForceRightString = zero_value;
			gForceLeftString = zero_value;

		}
	}

	private void setTopBottomGForceValue()
	{
		// Positive X fills the bottom string and negative X the top, with "0.00" on the other
		// side; out-of-window values set both to "--".
		if(isGforceValueSNA(gForceXDataPolled)){
			gForceTopString = "--";
			gForceBottomString = "--";
		}else if(gForceXDataPolled>0){
			double douXValue = getGForceValue(gForceXDataPolled);
			gForceBottomString = formatGforceValue(douXValue);
			gForceTopString = zero_value;
		}else if(gForceXDataPolled<0){
			double douXValue = getGForceValue(gForceXDataPolled);
			gForceTopString = formatGforceValue(douXValue);
			gForceBottomString = zero_value;	
		}else if(gForceXDataPolled==0){
			gForceTopString = zero_value;
			gForceBottomString = zero_value;
		}
	}
	
	/**
	 * A null array is ignored, and elements whose channel name matches neither peak channel are
	 * skipped.
	 */
	public void setVehAccelerationPeakData(Data[] vehicleAcceleration) {
		if(vehicleAcceleration!=null){
			for(int i=0;i<vehicleAcceleration.length;i++){
				if(vehicleAcceleration[i].getChannelInfo().getName().equals("VehPerfAccelPeak_X"))
				{
					double gforcePeakXfromSensor =  vehicleAcceleration[i].getDoubleValues()[0];
					if(gForcePeakXData  != gforcePeakXfromSensor) 
					{
						hasGforcePeakXChanged = true;
						gForcePeakXData  = gforcePeakXfromSensor;
					}	
				}else if(vehicleAcceleration[i].getChannelInfo().getName().equals("VehPerfAccelPeak_Y"))
				{
					double gforcePeakYfromSensor =  vehicleAcceleration[i].getDoubleValues()[0];
					if(gForcePeakYData  != gforcePeakYfromSensor) 
					{
						hasGforcePeakYChanged = true;
						gForcePeakYData  = gforcePeakYfromSensor;
					}
								
				}
			}
		}
	}

    @Override
    public boolean hasVehAccelerationPeakXChanged() {
        return hasGforcePeakXChanged || hasViewChanged;
    }

    @Override
    public boolean hasVehAccelerationPeakYChanged() {
        return hasGforcePeakYChanged || hasViewChanged ;
    }

    @Override
    public String getTopPeakGforceValue() {
        String topPeakGForceString = "--";
        // getBottomPeakGforceValue clears this same flag, so whichever of the pair is read first
        // acknowledges the change for both.
        hasGforcePeakXChanged = false;
        if(isGforceValueSNA(gForcePeakXData)){
            topPeakGForceString= "--";
        }else if (gForcePeakXData>=0){
            return zero_value;//0.00
        }else if(gForcePeakXData<0){
                double douXValue = getGForceValue(gForcePeakXData);
                topPeakGForceString = formatGforceValue(douXValue);
                return topPeakGForceString;
        }
        return topPeakGForceString;//"--"
    }

     @Override
    public String getBottomPeakGforceValue() {
        hasGforcePeakXChanged = false;;
        if(isGforceValueSNA(gForcePeakXData)){
            return "--";
        }else if (gForcePeakXData> 0){
            double douXValue = getGForceValue(gForcePeakXData);
            return formatGforceValue(douXValue);
        }else if(gForcePeakXData<=0){
            return zero_value;//constant 0.00
        }
        return "--";
    }

    @Override
    public String getLeftPeakGforceValue() {
        // This flag is shared with getRightPeakGforceValue, and either getter clears it for both.
        hasGforcePeakYChanged = false;
        if(isGforceValueSNA(gForcePeakYData)){
            return "--";
        }else if (gForcePeakYData<0){
                double douYValue = getGForceValue(gForcePeakYData);
                return formatGforceValue(douYValue);
        }else if (gForcePeakYData>=0){
            return zero_value;//constant 0.00
        }
        return "--";

    }
    @Override
    public String getRightPeakGforceValue() {
        hasGforcePeakYChanged = false;
        if(isGforceValueSNA(gForcePeakYData)){
            return "--";
        }else if (gForcePeakYData<=0){
            return zero_value;//constant 0.00
        }else if(gForcePeakYData>0){
            double douYValue = getGForceValue(gForcePeakYData);
                return formatGforceValue(douYValue);
        }

         return "--";
    }


	
	public void setVehAccelData(Data[] vehicleAcceleration) {
		// Only logs; live acceleration is read through pollAndCheckVehAccelChange instead.
		logger.error("setVehAccelData NOT IMplemented");
	}

	private double getGForceValue(double gForceData){
				
		// The sign is dropped, so callers choose the side from the raw sign. For example, -9.87
		// gives abs 9.87, then 98.7 after ×10, rounds to 99, and becomes 0.99 after /100;
		// rangeControModule then applies Max_GForce_Value and Min_GForce.
		double douXValue = (double) Math.round(Math.abs(gForceData)*10);
		douXValue = douXValue/100;
		return rangeControModule(douXValue,Max_GForce_Value, Min_GForce);
	}
	
    @Override
    public String getBottomGforceValue() {
        return gForceBottomString;
    }
     @Override
    public String getTopGforceValue() {
        return gForceTopString;
    }
    
    @Override
    public String getGForceFrontRearImageName() {
        String gForceImageName = "image_gindicator_active"; 
        String imageName="";
        String imageExtension = ".png";
        
        double gForceXValue = getGForceValue(gForceXDataPolled);
        // A non-negative X with magnitude under 0.1 or out of window gets the plain active image;
        // otherwise "_rear" is used for positive X and "_front" for negative. For example, X = 3.0
        // gives magnitude 0.3, so the name is the base plus "_rear", getImageNumber(0.3,
        // Max_GForce, 0.1, 4) and ".png".
        if(gForceXDataPolled>=0 ){
    		if(gForceXValue<0.1 || isGforceValueSNA(gForceXDataPolled)){
    			return gForceImageName + imageExtension;
    		}else{
    			imageName = "_rear";
    		}
    	}else if(gForceXDataPolled<0 ){
            imageName = "_front";
    	}
         return gForceImageName + imageName + getImageNumber(gForceXValue,Max_GForce,0.1,4) + imageExtension;
     }

    private boolean isGforceValueSNA(double gForceValue){
		// The bounds are exclusive, so exactly ±40.88 still counts as a valid reading.
		if(gForceValue<-40.88 || gForceValue>40.88){
			return true;
		}
		return false;
	}
    
    @Override
    public String getGForceLeftRightImageName() {
        String gForceImageName = "image_gindicator_active"; 
        String imageName="";
        String imageExtension = ".png";
        
        double gForceYValue = getGForceValue(gForceYDataPolled);
        // Same scheme as the front/rear image, but with "_r"/"_l" suffixes and 7 image steps
        // instead of 4.
        if(gForceYDataPolled>=0){
    		if(gForceYValue<0.1 || isGforceValueSNA(gForceYDataPolled)){
    			return gForceImageName + imageExtension;
    		}else{
    			imageName = "_r";
    		}
    	}else if(gForceYDataPolled<0 ){
            imageName = "_l";
    	}
         return gForceImageName + imageName + getImageNumber(gForceYValue,Max_GForce,0.1,7) + imageExtension;
     }
     @Override
    public String getLeftGforceValue() {
        return gForceLeftString;
    }
     @Override
    public String getRightGforceValue() {
        return gForceRightString;
    }

     public int getGforceCarImageNumber()
     {
    	 // The car image number is derived from the current left and right display strings, not
    	 // from the raw Y value.
    	 return getGforceCarNumber(getLeftGforceValue(), getRightGforceValue());
     }
     	 
	/**************Start of Stearing Wheel Angle***************************************/
	
	/**************Polling*************************************************************/
	
	public boolean pollAndCheckSteeringWheelAngleChanged()
	{
		logger.trace("SensorDataModel.pollAndCheckSteeringWheelAngleChanged()");
		Data[] steeringAngleDataArrayPolled = SensorConnectionEnum.Steering_Wheel_Angle.getData(1);
		if(steeringAngleDataArrayPolled!=null)
		{
			logger.trace("Steering Wheel Angle should update just fine.");
			// Only the first element's first double is read, and nothing here catches exceptions,
			// so they reach the caller.
			double steeringAngleFromSensor = steeringAngleDataArrayPolled[0].getDoubleValues()[0];
				if(steeringAngleValuePolled != steeringAngleFromSensor)
				{
					steeringAngleValuePolled = steeringAngleFromSensor;
					return true;
				}
		}
		else
		{
			logger.trace("Steering Wheel angle will not update. getData API returned null obj");
		}
		return false;
		
	}
	@Override
	public void setSteeringAngle(Data[] steeringAngle) {
		// Only logs; the steering angle is taken through pollAndCheckSteeringWheelAngleChanged.
		logger.error("setSteeringAngle not implemented");
	}
	public String getSteeringAngle() {
		String angle = "--";
		//anything beyond the min possible or max possible is not set. 
		//therefore just stick with default placeholder -- for such case only. 
		if((steeringAngleValuePolled <-2048) ||
				(steeringAngleValuePolled >2047))
			return angle;
		
		// rangeSteeringAngle must return integer text, because incrementValueInSteps parses it
		// with Integer.parseInt.
		angle = rangeSteeringAngle(steeringAngleValuePolled,Max_SteeringWheelAngle,Min_SteeringWheelAngle);
		
		//steering wheel will move in steps of 5 degrees. 
		return incrementValueInSteps(angle,5);
	}
	

	//truncate a number toward zero to a multiple of step. Apply to positive and negative value of number.
	//works only with integers.
	private String incrementValueInSteps(String rangeSteeringAngle, int step) {
		int sensorvalue = Integer.parseInt(rangeSteeringAngle);
		
		// Java's % keeps the dividend's sign, so 13 gives 3 and returns 10, while -7 gives -2 and
		// returns -5; both move toward zero.
		int sensorValueMod = sensorvalue % step;
		if(sensorValueMod == 0)
		{
			return Integer.toString(sensorvalue);
		}
		else
			return Integer.toString(sensorvalue-sensorValueMod);


	}

	//Engine Coolant Temperature
	public boolean hasEngineCoolantTempChanged() {
		return hasEngineCoolantTempChanged || hasViewChanged ;
	}
	
	@Override
	public void setEngineCoolantTemp(Data[] engineCoolantTemp) {

		if(engineCoolantTemp!=null)
		{
			int engineCoolantTempFromSensor =  engineCoolantTemp[0].getIntValues()[0];
			if(engineCoolantTempValue  != engineCoolantTempFromSensor) 
			{
				hasEngineCoolantTempChanged = true;
				engineCoolantTempValue  = engineCoolantTempFromSensor;
			}
		}
		
	}
	
	public int getEngineCoolantTempImageNumber()
	{
		return getImageNumber(getEngineCoolantTemp(),Max_CoolantTemp,Min_CoolantTemp,NUMBER_OF_GAUGES_IMAGES);
	}

	public String getEngineCoolantTemp() {
		hasEngineCoolantTempChanged = false;
		
		// The -100 sentinel also lies inside the below -40 case; any other value outside the raw
		// window -40..214 likewise gives "--".
		if(engineCoolantTempValue <-40 || engineCoolantTempValue>214 || engineCoolantTempValue==notInitialized)
			return"--";
		
		return Integer.toString(rangeControModule(temperatureConverter(engineCoolantTempValue),Max_CoolantTemp,Min_CoolantTemp));
	}
	
	//Intake Air Temperature
	public boolean hasIntakeAirTempChanged() {
		return hasIntakeAirTempChanged || hasViewChanged ;
	}
	@Override
	public void setIntakeAirTemp(Data[] intakeAirTemp) {

		if(intakeAirTemp!=null)
		{
			int intakeAirTempFromSensor =  intakeAirTemp[0].getIntValues()[0];
			if(intakeAirTempValue  != intakeAirTempFromSensor) 
			{
				hasIntakeAirTempChanged = true;
				intakeAirTempValue  = intakeAirTempFromSensor;
			}
		}
		
	}
	
	public int getIntakeAirTempImageNumber()
	{
		return getImageNumber(getIntakeAirTemp(),Max_IntakeAirTemp,Min_IntakeAirTemp,NUMBER_OF_GAUGES_IMAGES);
	}
	
	public String getIntakeAirTemp() {
		hasIntakeAirTempChanged = false;
		// Same window and sentinel handling as coolant temperature, applied with the intake air
		// bounds.
		if(intakeAirTempValue <-40 || intakeAirTempValue>214 || intakeAirTempValue==notInitialized)
			return"--";
		
		
		return Integer.toString(rangeControModule(temperatureConverter(intakeAirTempValue),Max_IntakeAirTemp,Min_IntakeAirTemp));
	}
	
	//Trans Temperature
	
	public boolean hasTransTempChanged() {
		return hasTransTempChanged || hasViewChanged ;
	}
	

	@Override
	public void setTransTemp(Data[] transTemp) {
		if(transTemp!=null)
		{
			int transTempFromSensor =  transTemp[0].getIntValues()[0];
			if(transTempValue  != transTempFromSensor) 
			{
				hasTransTempChanged = true;
				transTempValue  = transTempFromSensor;
			}
		}
		
	}
	
	public int getTransTempImageNumber()
	{
		return getImageNumber(getTransTemp(),Max_TransTemp,Min_TransTemp,NUMBER_OF_GAUGES_IMAGES);
	}

	public String getTransTemp() {
		hasTransTempChanged = false;

		// There is no explicit sentinel test here, but -100 is below -50, so an unset value still
		// shows "--".
		if(transTempValue <-50 || transTempValue>204)
			return"--";
		
		return Integer.toString(rangeControModule(temperatureConverter(transTempValue),Max_TransTemp,Min_TransTemp));
	}
	
	@Override
	public void setTorque(Data[] data)
	{
		// Only logs; torque is read through PollandCheckTorqueDataChange.
		logger.error("Not implemented");

	}
	@Override
	public boolean PollandCheckTorqueDataChange()
	{
		logger.trace("SensorDataModel.PollandCheckTorqueDataChange()");
		Data[] torqueDataArrayPolled = SensorConnectionEnum.Torque.getData(1);
		if(torqueDataArrayPolled==null)
		{
			logger.trace("Torque value is null after getData API. Torque will not update");
			return false;
		}
		
		logger.trace("Torque should update just fine");
		// Unlike the speed poll, this read has no try/catch, so an empty array throws to the
		// caller.
		double torqueFromSensor = torqueDataArrayPolled[0].getDoubleValues()[0];

		// Follows the speed pattern: store the value and return true, otherwise report
		// hasViewChanged so a view switch still redraws.
		if(!(currentTorqueValuePolled==torqueFromSensor))
		{
			//only if torque has changed, 
			//will we need to update the text view. 
			currentTorqueValuePolled = torqueFromSensor;
			return true;
		}
				

		//if current torque value is the same as before. 
		//but if view has changed, we will still need to 
		//refresh text view with new font. 
		return hasViewChanged;		

	}
	@Override
	public String getTorquePolled()
	{	
		return getTorque(currentTorqueValuePolled);
	}
	

	private String getTorque(double torque)
	{
		// The range test uses the raw value before the multiplier; for example, 1000 becomes 1130
		// with the 1.13 factor and is then converted by converNmToftlb and bounded with the torque
		// limits.
		if(torque<-500 || torque>1547.5)
			return "--";
		
		double torqueValueFromSensor = torque * viperTorqueMultiplier;
		return Integer.toString(rangeControModule(converNmToftlb(torqueValueFromSensor),Max_Torque,Min_Torque));

	}
	

	@Override
	public void setRPM(Data[] data)
	{
		logger.error("unimplemented method");
		
	}
	
	private String getRPM(Data[] rpm)
	{
		if(rpm!=null)
		{
	        int rpmFromSensor = rpm[0].getIntValues()[0];
	        logger.trace("RPM - getIntValues done .. should update fine.");
	        
			// A null array or a raw value outside 0..65534 yields "--", and the "--" flows on into
			// calculateHorsePower.
			if((rpmFromSensor<0) || (rpmFromSensor>65534)) 
			{
				logger.trace("RPM - out of range. Result = SNA");
				return "--";
			}
	        return Integer.toString(rangeControModule(rpmFromSensor,Max_RPM,Min_RPM));
		}
		else
		{
			logger.trace("RPM - SNA will be returned. Data[] object was null");
			return "--";
		}
	}

	public boolean pollAndCheckHpChange(String torqueValue)
	{
		logger.trace("SensorDataModel.pollAndCheckHpChange()");
		// RPM is fetched on every call and not stored; only the resulting horsepower text is kept.
		Data[] rpm= SensorConnectionEnum.EngineRPM.getData(1);
		
		String rpmStringPolled = getRPM(rpm);

		String hpStringPolled = calculateHorsePower(rpmStringPolled,torqueValue);
		// Change is judged on the display text, and hasViewChanged is not consulted, so a view
		// switch alone returns false here.
		if(!hpStringPolled.equals(horsePowerValueString))
		{
			horsePowerValueString = hpStringPolled;
			return true;
		}
		
		return false;
	}
	
	public String getHorsePowerPolled()
	{
		return horsePowerValueString;
	}
	
	public int getHorsePowerImageNumber(String hpValue)
	{
		// Takes the text to convert as an argument rather than reading horsePowerValueString.
		return getImageNumber(hpValue,Max_HorsePower,Min_HorsePower,NUMBER_OF_HP_IMAGES);
	}
	private  String calculateHorsePower(String rpmValue,String torqueValue)
	{
		// A "--" in either input propagates as "--" instead of being passed to getHorsePowerValue.
		if(rpmValue.equals("--") || torqueValue.equals("--"))
			return "--";
		return Integer.toString(rangeControModule(getHorsePowerValue(rpmValue,torqueValue),Max_HorsePower,Min_HorsePower));	
	}
	

	@Override
	public void setViewOrUnitHasChanged(boolean hasViewChanged) {
		// No getter in this class clears this flag, so every has*Changed stays true until the
		// caller passes false.
		this.hasViewChanged = hasViewChanged;
	}

	
}
