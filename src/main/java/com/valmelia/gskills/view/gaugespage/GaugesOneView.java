/*
 * Places three single-style gauge panels, for oil temperature, battery voltage and oil pressure,
 * in a 530 by 271 area: two across the top and one centred at the bottom. Titles and unit text
 * come from the language resources, keyed by the current US or metric unit setting. Ranges come
 * from GskillsIndicatorValueRangeFactory. updateViewOnUnitChanged refreshes text, then ranges,
 * then readings. updateViewOnDataChanged copies only the changed readings from the shared sensor
 * model into cached fields, then queues one UI-thread task that pushes all three readings into the
 * panels.
 */
package com.valmelia.gskills.view.gaugespage;

import com.valmelia.gskills.constants.UnitConstants;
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

public class GaugesOneView extends Container implements GskillsViewDataListener {

	private Logger logger = LoggerFactory.getLogger(GaugesOneView.class);

	private DashboardViewContainer oilTempView = null;
	private DashboardViewContainer batteryVoltageView = null;
	private DashboardViewContainer oilPressureView = null;

	private CommonViewResourceManager resourceManager 
							= CommonViewResourceManager.getInstance();
	/**
	 * Shared sensor model. Its per-reading changed flags decide which cached values
	 * updateViewOnDataChanged refreshes.
	 */
	private CommonSensorModel dataModel = GskillsDataModelFactory.getSensorDataModel();
	

	private double MAX_OILTEMP = 0;
	private double MIN_OILTEMP = 0;
	
	private double MAX_BATTERY = 0;
	private double MIN_BATTERY = 0;

	private double MAX_OILPRESSURE = 0;
	private double MIN_OILPRESSURE = 0;
	
	/**
	 * Each gauge keeps its last value and image index between calls. This lets the queued task
	 * redraw all three panels even when only one reading changed; a value still null shows as
	 * "--".
	 */
	private String oilTempValue;
	
	private int oilTempImageNumber = 1;
	
	/**
	 * Set when any reading changed during the current updateViewOnDataChanged call, and cleared
	 * once the redraw is queued.
	 */
	private boolean hasConatainerChanged;
	
	private String batteryVoltageValue;
	
	private int batteryVoltageImageNumber = 1;
	
	private String oilPressureValue;
	
	private int oilPressureImageNumber = 1;
	
	/**
	 * Outer size and margin used to place the three panels. Each panel is 222 by 125 in the
	 * GAUGES_ONE style.
	 */
	private final int containerH = 271;
	private final int containerW = 530;
	private final int margin = 10;
	private final int containerXoffset = 96;
	private final int containerYoffset = 102;
	
	private String tempUnit = null;
	
	public GaugesOneView()
	{
		setLayout(new CoordinateLayout(new Dimension(containerW, containerH)));
		setPreferredSize(new Dimension(containerW, containerH));
		getStyle().setMargin(0, 2);
		
		// init sub-containers
		oilTempView = new DashboardViewContainer(DashboardViewContainer.GAUGES_ONE, false);
		oilTempView.setX(margin);
		oilTempView.setY(margin);
		
		// The unit-row flag only matters in the other style; in GAUGES_ONE every panel gets a
		// sized unit label.
		batteryVoltageView = new DashboardViewContainer(DashboardViewContainer.GAUGES_ONE, true);
		int componentW = batteryVoltageView.getPreferredW();
		// Right-aligned: 530 - 222 - 10 = 298.
		batteryVoltageView.setX(containerW - componentW - margin);
		batteryVoltageView.setY(margin);

		oilPressureView = new DashboardViewContainer(DashboardViewContainer.GAUGES_ONE, true);
		int componentH = oilPressureView.getPreferredH();
		//center the oilPressureView horizontally at the bottom of this GaugesOneView
		oilPressureView.setX(containerW / 2 - componentW / 2);
		// Centring reuses the top panel's width, which is correct because all three panels use the
		// same style: x = 265 - 111 = 154 and y = 271 - 125 - 10 = 136.
		oilPressureView.setY(containerH - componentH - margin);
		
		// init View
		initView();
	}
	
	/**
	 * Adds the panels, then fills in text, ranges and current readings. The constructor calls it,
	 * so the view is already populated when it is built.
	 */
	public void initView() 
	{
		addComponent(oilTempView);
		
		addComponent(batteryVoltageView);

		addComponent(oilPressureView);
		
		updateViewOnUnitChanged();
	}
	
	public void updateViewOnLanguageChanged() {
		// Maps the unit setting to the key fragment US or M, giving keys such as unit_US_Temp. Oil
		// temperature shows its unit in the title; the other two show it through their unit
		// labels.
		String current_unit = (GskillsStateManager.getInstance().getCurrentUnit() 
				== UnitConstants.US_UNIT) ? "US" : "M"; 

		// temp unit
		tempUnit = resourceManager.getLanguageResByKey("unit_"+current_unit+"_Temp");
		// Oil Temp
		oilTempView.setTitle(resourceManager.getLanguageResByKey(
				"gauges_title_oilTemp") + " " + tempUnit);
	
		// battery
		batteryVoltageView.setSymbol(resourceManager.getLanguageResByKey("unit_"+current_unit+"_batteryVoltage"));

		// oil pressure
		oilPressureView.setSymbol(resourceManager.getLanguageResByKey("unit_"+current_unit+"_OilPressure"));

		batteryVoltageView.setTitle(resourceManager.getLanguageResByKey("gauges_title_batteryVolt"));

		oilPressureView.setTitle(resourceManager.getLanguageResByKey("gauges_title_oilPreessure"));

	}

	/**
	 * Refreshes the text first, then reloads all three min/max pairs for the current unit system
	 * and pushes them to the range labels, then applies any pending readings.
	 */
	public void updateViewOnUnitChanged() {

		updateViewOnLanguageChanged();

		MAX_OILTEMP = GskillsIndicatorValueRangeFactory.getMaxOilTemp();
		MIN_OILTEMP = GskillsIndicatorValueRangeFactory.getMinOilTemp();
		oilTempView.setRangeValue(MIN_OILTEMP, MAX_OILTEMP);

		MAX_BATTERY = GskillsIndicatorValueRangeFactory.getMaxBattery();
		MIN_BATTERY = GskillsIndicatorValueRangeFactory.getMinBattery();
		batteryVoltageView.setRangeValue(MIN_BATTERY, MAX_BATTERY);

		MAX_OILPRESSURE = GskillsIndicatorValueRangeFactory.getMaxOilPressure();
		MIN_OILPRESSURE = GskillsIndicatorValueRangeFactory.getMinOilPressure();
		oilPressureView.setRangeValue(MIN_OILPRESSURE, MAX_OILPRESSURE);

		updateViewOnDataChanged();
	}

	/**
	 * Each changed reading replaces its cached value and image index; readings that did not change
	 * keep their earlier values.
	 */
	public void updateViewOnDataChanged() {
		
		if (dataModel.hasOilTempChanged()) {
			
			oilTempValue = dataModel.getOilTemp();
			oilTempImageNumber = dataModel.getOilTempImageNumber();
			
			hasConatainerChanged = true;
		}

		if (dataModel.hasBatteryVoltageChanged()) {
		
			batteryVoltageValue = dataModel.getBattery();
			batteryVoltageImageNumber = dataModel.getBatteryVoltImageNumber();

			hasConatainerChanged = true;
		}

		if (dataModel.hasOilPressureChanged()) {

			oilPressureValue = dataModel.getOilPressure();
			oilPressureImageNumber = dataModel.getOilPressureImageNumber(true);

			hasConatainerChanged = true;
		}

		if (hasConatainerChanged) {
			// callSerially runs the task later on the LWUIT event thread. The task reads the
			// fields when it runs, so readings cached by later calls before then are shown as
			// well.
			Display.getInstance().callSerially(new Runnable(){

				public void run() {
					try {
						oilTempView.setGaugesValue(oilTempValue, oilTempImageNumber); 
					    batteryVoltageView.setGaugesValue(batteryVoltageValue, batteryVoltageImageNumber);
						oilPressureView.setGaugesValue(oilPressureValue, oilPressureImageNumber);
					} catch (Throwable ex) {
						logger.error("",ex);
					}
				}
					 
			 });

			// Cleared right after queuing, so the next call queues a redraw only if a reading
			// changes again.
			hasConatainerChanged = false;
		}
	}

	/**
	 * Only logs at error level and changes no view state.
	 */
	public void onNotifyDataChange(GskillsDataModel model) {
		// Not using it
		logger.error("Not yet implement");
	}

	/**
	 * Only logs at error level; the error code is not used.
	 */
	public void notifyStatus(int errorCode) {
		// Not using it
		logger.error("Not yet implement");
	
	}
}
