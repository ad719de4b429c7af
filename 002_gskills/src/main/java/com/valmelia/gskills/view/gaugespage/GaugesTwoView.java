/*
 * Lays out five gauge containers on a fixed 530 by 271 pixel coordinate layout and feeds them
 * readings from the shared sensor model. The constructor places each gauge, and initView adds them
 * and runs the unit update. The unit update reloads value ranges from the range factory and then
 * calls the language update to reset titles and unit symbols. updateViewOnDataChanged polls the
 * model for changed readings, caches each value and image number in fields, and queues one
 * UI-thread task that pushes all five cached pairs to the gauges. Both listener callbacks just log
 * an error.
 */
package com.valmelia.gskills.view.gaugespage;

import com.valmelia.gskills.factory.GskillsIndicatorValueRangeFactory;
import com.valmelia.gskills.model.GskillsDataModel;
import com.valmelia.gskills.model.GskillsDataModelFactory;
import com.valmelia.gskills.model.sensordata.CommonSensorModel;
import com.valmelia.gskills.view.common.CommonViewResourceManager;
import com.valmelia.gskills.view.common.GskillsStateManager;
import com.valmelia.gskills.view.common.GskillsViewDataListener;
import com.sun.lwuit.Container;
import com.sun.lwuit.Display;
import com.sun.lwuit.geom.Dimension;
import com.sun.lwuit.layouts.CoordinateLayout;

import net.sf.microlog.core.Logger;
import net.sf.microlog.core.LoggerFactory;

public class GaugesTwoView extends Container implements GskillsViewDataListener{

	private Logger logger = LoggerFactory.getLogger(GaugesTwoView.class);
	
	private DashboardViewContainer oilTempView = null;
	private DashboardViewContainer batteryVoltageView  = null;

	private DashboardViewContainer oilPressureView = null;
	private DashboardViewContainer coolantTempView = null;
	private DashboardViewContainer intakeAirTempView  = null;
	
	
	/**
	 * Range bounds stay zero until updateViewOnUnitChanged loads them from the factory, and they
	 * are read only to pass into setRangeValue.
	 */
	private double MAX_OILTEMP = 0;
	private double MIN_OILTEMP = 0;
	
	private double MAX_BATTERY = 0;
	private double MIN_BATTERY = 0;
	
	private double MAX_OILPRESSURE = 0;
	private double MIN_OILPRESSURE = 0;
	private double MAX_COOLANTTEMP = 0;
	private double MIN_COOLANTTEMP = 0;
	private double MAX_INTAKEAIR = 0;
	private double MIN_INTAKEAIR = 0;
	

	/**
	 * Cached value and image number for each gauge: values start null and image numbers start at 1
	 * until the model first reports a change, and the queued task sends all five pairs, so
	 * unchanged gauges get their last cached pair again.
	 */
	private String oilTempValue;
	private int oilTempImageNumber = 1;

	private String engineCoolantTempValue;
	private int engineCoolantTempImageNumber = 1;
	
	private String oilPressureValue;
	private int oilPressureImageNumber = 1;

	private String batteryVoltageValue;
	private int batteryVoltageImageNumber = 1;
	
	private String intakeAirTempValue;
	private int intakeAirTempImageNumber = 1;
	
	/**
	 * Set when any reading changed during one poll, and cleared as soon as the UI task is queued
	 * rather than when it runs.
	 */
	private boolean hasContainerChanged;
	private String tempUnit = null;
	
	private CommonViewResourceManager resourceManager = CommonViewResourceManager.getInstance();
	private CommonSensorModel dataModel = GskillsDataModelFactory.getSensorDataModel();
	/**
	 * Pixel layout constants: the container is 530 by 271, each gauge is treated as 188 wide, and
	 * gauges sit 4 pixels from the edges.
	 */
	private final int containerH = 271;
	private final int containerW = 530;
	private final int margin = 4;
	private final int containerXoffset = 96;
	private final int containerYoffset = 102;
	private final int componentW = 188;
	
	public GaugesTwoView(){
        this.setLayout( new CoordinateLayout( new Dimension(containerW, containerH) ) );
        this.setPreferredSize( new Dimension(containerW, containerH) );
        this.getStyle().setMargin( 0, 2 );
        
        oilTempView = new DashboardViewContainer(2,false);
        oilTempView.setX( margin );
        oilTempView.setY( margin );
        
        coolantTempView = new DashboardViewContainer(2,false);
        int coolantTempViewH = coolantTempView.getPreferredH();
        coolantTempView.setX( margin );
        // Bottom-left anchor: Y is 271 minus the gauge's preferred height minus 4.
        coolantTempView.setY( containerH -coolantTempViewH - margin );
        
        oilPressureView = new DashboardViewContainer(2,true);
        int oilPressureViewH = oilPressureView.getPreferredH();
        // Centred horizontally at (530 - 188) / 2 = 171, and vertically centred then lifted 18
        // pixels.
        oilPressureView.setX( (containerW - componentW)/2 );
        oilPressureView.setY( containerH/2 - oilPressureViewH/2 - 18 );
        
        batteryVoltageView = new DashboardViewContainer(2,true);
        // Right column X is 530 - 188 - 4 = 338, shared by the battery and intake air gauges.
        batteryVoltageView.setX( containerW - componentW - margin );
        batteryVoltageView.setY( margin );
        
        intakeAirTempView = new DashboardViewContainer(2,false);
        int intakeAirTempViewH = intakeAirTempView.getPreferredH();
        intakeAirTempView.setX( containerW - componentW - margin );
        intakeAirTempView.setY( containerH -intakeAirTempViewH - margin );
        
        // Must run after all five gauges exist, because the update methods it triggers dereference
        // every gauge field.
        initView();
	}
	
	 public void initView(){
		this.addComponent( oilTempView );
		this.addComponent( coolantTempView );
		this.addComponent( oilPressureView );
		this.addComponent( batteryVoltageView );
		this.addComponent( intakeAirTempView );
		
		// The unit update also calls the language update, so this one call sets the initial
		// ranges, titles and symbols.
		updateViewOnUnitChanged();
	 }
	 
	 public void updateViewOnLanguageChanged(){
		 //update titles and unit symbols
		 String current_unit = (GskillsStateManager.getInstance().getCurrentUnit() == 0) ? "US" : "M";
		 
		 // The temperature unit string is appended to the three temperature titles, while pressure
		 // and voltage get their unit through setSymbol instead.
		 tempUnit = resourceManager.getLanguageResByKey("unit_" + current_unit + "_Temp");
		 oilTempView.setTitle( resourceManager.getLanguageResByKey("gauges_title_oilTemp") + " " + tempUnit);
		 coolantTempView.setTitle( resourceManager.getLanguageResByKey("gauges_title_coolantTemp") + " " + tempUnit);
		 intakeAirTempView.setTitle( resourceManager.getLanguageResByKey("gauges_title_intakeAirTemp") + " " + tempUnit);
		 
		 oilPressureView.setSymbol( resourceManager.getLanguageResByKey("unit_" + current_unit + "_OilPressure") );
		 batteryVoltageView.setSymbol( resourceManager.getLanguageResByKey("unit_" + current_unit + "_batteryVoltage") );
		 
		 oilPressureView.setTitle( resourceManager.getLanguageResByKey("gauges_title_oilPreessure") );
		 batteryVoltageView.setTitle( resourceManager.getLanguageResByKey("gauges_title_batteryVolt") );
		 
	 }
	 
	 public void updateViewOnUnitChanged(){
		 
		 //update the range 
		 MAX_OILTEMP = GskillsIndicatorValueRangeFactory.getMaxOilTemp();
		 MIN_OILTEMP = GskillsIndicatorValueRangeFactory.getMinOilTemp();
		 
		 MAX_BATTERY = GskillsIndicatorValueRangeFactory.getMaxBattery();
		 MIN_BATTERY = GskillsIndicatorValueRangeFactory.getMinBattery();
		 
		 MAX_OILPRESSURE = GskillsIndicatorValueRangeFactory.getMaxOilPressure();
		 MIN_OILPRESSURE = GskillsIndicatorValueRangeFactory.getMinOilPressure();

		 MAX_COOLANTTEMP = GskillsIndicatorValueRangeFactory.getMaxCoolantTemp();
		 MIN_COOLANTTEMP = GskillsIndicatorValueRangeFactory.getMinCoolantTemp();
		 MAX_INTAKEAIR = GskillsIndicatorValueRangeFactory.getMaxIntakeAirTemp();
		 MIN_INTAKEAIR = GskillsIndicatorValueRangeFactory.getMinIntakeAirTemp();
		  
		 intakeAirTempView.setRangeValue(MIN_INTAKEAIR, MAX_INTAKEAIR);
		 coolantTempView.setRangeValue(MIN_COOLANTTEMP, MAX_COOLANTTEMP);
		 oilPressureView.setRangeValue(MIN_OILPRESSURE, MAX_OILPRESSURE);
		 batteryVoltageView.setRangeValue(MIN_BATTERY, MAX_BATTERY);
		 oilTempView.setRangeValue(MIN_OILTEMP, MAX_OILTEMP);
		 // Titles are refreshed after the ranges because the unit shown in them depends on the
		 // unit setting just applied.
		 updateViewOnLanguageChanged();
	 }
	 
	 public void updateViewOnDataChanged(){
		 // Each reading is copied only when the model flags it as changed, so an unchanged reading
		 // keeps its cached value.
		 if(dataModel.hasOilTempChanged()){
 			oilTempValue = dataModel.getOilTemp();
 			oilTempImageNumber = dataModel.getOilTempImageNumber();
 			hasContainerChanged = true;
 		 }
		 
		 if(dataModel.hasEngineCoolantTempChanged()){
 			engineCoolantTempValue = dataModel.getEngineCoolantTemp();
 			engineCoolantTempImageNumber = dataModel.getEngineCoolantTempImageNumber();
 			hasContainerChanged = true;
 		 }
		 
		 if(dataModel.hasBatteryVoltageChanged()){
 			batteryVoltageValue = dataModel.getBattery();
 			batteryVoltageImageNumber = dataModel.getBatteryVoltImageNumber();
 			hasContainerChanged = true;
 		 } 
		 
		 if(dataModel.hasIntakeAirTempChanged()){
			 intakeAirTempValue = dataModel.getIntakeAirTemp();
			 intakeAirTempImageNumber = dataModel.getIntakeAirTempImageNumber();
 			 hasContainerChanged = true;
 		 }
		 
		 if(dataModel.hasOilPressureChanged()){
			 oilPressureValue = dataModel.getOilPressure();
			 oilPressureImageNumber = dataModel.getOilPressureImageNumber(true);
 			 hasContainerChanged = true;
 		 }
		 
		 if (hasContainerChanged) {
				// callSerially queues the task on the LWUIT event thread, and the task reads the
				// fields when it runs, so a later poll before then can overwrite the values it
				// shows.
				Display.getInstance().callSerially(new Runnable() {
					public void run() {
						try{
							batteryVoltageView.setGaugesValue(batteryVoltageValue, batteryVoltageImageNumber);
							intakeAirTempView.setGaugesValue(intakeAirTempValue,
									intakeAirTempImageNumber);
							oilPressureView.setGaugesValue(oilPressureValue,
									oilPressureImageNumber);
							oilTempView.setGaugesValue(oilTempValue, oilTempImageNumber);
							coolantTempView.setGaugesValue(engineCoolantTempValue, engineCoolantTempImageNumber);
							refreshGaugesTwoContainer();
						}catch(Throwable ex){
							logger.error("", ex);
						}  
					}
				});
				hasContainerChanged = false;
			}
	 }
	 
	 private void refreshGaugesTwoContainer() {
	 }
	 
	
	@Override
	public void onNotifyDataChange(GskillsDataModel gskillsDataModel) {
		logger.error("Not implement");
		
	}

	@Override
	public void notifyStatus(int remoteError) {
		logger.error("Not implement");
	}
	}
