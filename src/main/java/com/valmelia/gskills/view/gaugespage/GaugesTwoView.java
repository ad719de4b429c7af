/*
 * Places three single-style gauge panels, for engine coolant, intake air and transmission
 * temperature, in a 530 by 271 area: two across the top and one centred at the bottom. All three
 * titles end with the temperature unit taken from the language resources for the current US or
 * metric setting. updateViewOnUnitChanged sets ranges and then text, and does not touch readings.
 * The panels therefore show "--" until updateViewOnDataChanged finds a changed reading in the
 * shared sensor model and queues a UI-thread task that pushes all three cached readings into the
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

public class GaugesTwoView extends Container implements GskillsViewDataListener {

	private Logger logger = LoggerFactory.getLogger(GaugesTwoView.class);
	
	private DashboardViewContainer coolantTempView = null;
	private DashboardViewContainer intakeAirTempView = null;
	private DashboardViewContainer transTempView = null;

	private double MAX_COOLANTTEMP = 0;
	private double MIN_COOLANTTEMP = 0;
	
	private double MAX_INTAKEAIR = 0;
	private double MIN_INTAKEAIR = 0;

	private double MAX_TRANSTEMP = 0;
	private double MIN_TRANSTEMP = 0;
	
	/**
	 * Each gauge keeps its last value and image index between calls. This lets the queued task
	 * redraw all three panels even when only one reading changed; a value still null shows as
	 * "--".
	 */
	private String engineCoolantTempValue;
	
	private int engineCoolantTempImageNumber = 1;
	
	private String intakeAirTempValue;
	
	private int intakeAirTempImageNumber = 1;
	
	private String transTempValue;
	
	private int transTempImageNumber = 1;
	
	/**
	 * Set when any reading changed during the current updateViewOnDataChanged call, and cleared
	 * once the redraw is queued.
	 */
	private boolean hasContainerChanged;
	
	private String tempUnit = null;
	
	private CommonViewResourceManager resourceManager = CommonViewResourceManager.getInstance();
	
	private CommonSensorModel dataModel = GskillsDataModelFactory.getSensorDataModel();

	/**
	 * Outer size and margin used to place the three panels. Each panel is 222 by 125 in the
	 * GAUGES_ONE style.
	 */
	private final int containerH = 271;
	private final int containerW = 530;
	private final int margin = 10;
	private final int containerXoffset = 96;
	private final int containerYoffset = 102;
	
	public GaugesTwoView()
	{
		setLayout(new CoordinateLayout(new Dimension(containerW, containerH)));
		setPreferredSize(new Dimension(containerW, containerH));
		getStyle().setMargin(0, 2);
		
		// init sub-containers
		coolantTempView = new DashboardViewContainer(DashboardViewContainer.GAUGES_ONE, false);
		coolantTempView.setX(margin);
		coolantTempView.setY(margin);

		// The unit-row flag is ignored in the GAUGES_ONE style, which always sizes a unit label.
		intakeAirTempView = new DashboardViewContainer(DashboardViewContainer.GAUGES_ONE, false);
		int componentW = intakeAirTempView.getPreferredW();
		// Right-aligned: 530 - 222 - 10 = 298.
		intakeAirTempView.setX(containerW - componentW - margin);
		intakeAirTempView.setY(margin);

		transTempView = new DashboardViewContainer(DashboardViewContainer.GAUGES_ONE, false);
		int componentH = transTempView.getPreferredH();
		//center the transTempView horizontally at the bottom of this GaugesTwoView
		transTempView.setX(containerW / 2 - componentW / 2);
		// Centring reuses the top panel's width, which is correct because all three panels use the
		// same style: x = 265 - 111 = 154 and y = 271 - 125 - 10 = 136.
		transTempView.setY(containerH - componentH - margin);
		
		// init View
		initView();
	}
	
	/**
	 * Adds the panels, then fills in ranges and titles. The constructor calls it, so the view has
	 * its static text when built.
	 */
	public void initView() {
		
		addComponent(coolantTempView);
		addComponent(intakeAirTempView);
		addComponent(transTempView);
		
		updateViewOnUnitChanged();
	}

	public void updateViewOnLanguageChanged()
	{
		
		// Maps the unit setting to the key fragment US or M, giving keys such as unit_M_Temp. All
		// three titles then end with that unit text.
		String current_unit = (GskillsStateManager.getInstance().getCurrentUnit() 
				== UnitConstants.US_UNIT) ? "US" : "M"; 

		//temp unit
		tempUnit = resourceManager.getLanguageResByKey("unit_"+current_unit+"_Temp");
		
		//Engine coolant temp
		coolantTempView.setTitle(resourceManager.getLanguageResByKey(
				"gauges_title_coolantTemp") + " " + tempUnit);

		//air intake temp
		intakeAirTempView.setTitle(resourceManager.getLanguageResByKey(
				"gauges_title_intakeAirTemp") + " " + tempUnit);

		//trans temp
		transTempView.setTitle(resourceManager.getLanguageResByKey(
				"gauges_title_transTemp") + " " + tempUnit);
	}

	/**
	 * Loads all three min/max pairs for the current unit system and pushes them to the range
	 * labels, then refreshes the titles. It does not re-read sensor values.
	 */
	public void updateViewOnUnitChanged() {

		//updateModel
		MAX_COOLANTTEMP = GskillsIndicatorValueRangeFactory.getMaxCoolantTemp();
		MIN_COOLANTTEMP = GskillsIndicatorValueRangeFactory.getMinCoolantTemp();
		
		MAX_INTAKEAIR = GskillsIndicatorValueRangeFactory.getMaxIntakeAirTemp();
		MIN_INTAKEAIR = GskillsIndicatorValueRangeFactory.getMinIntakeAirTemp();

		MAX_TRANSTEMP = GskillsIndicatorValueRangeFactory.getMaxTransTemp();
		MIN_TRANSTEMP = GskillsIndicatorValueRangeFactory.getMinTransTemp();
		
		//updateView range value
		intakeAirTempView.setRangeValue(MIN_INTAKEAIR, MAX_INTAKEAIR); 
		coolantTempView.setRangeValue(MIN_COOLANTTEMP, MAX_COOLANTTEMP);
		transTempView.setRangeValue(MIN_TRANSTEMP, MAX_TRANSTEMP);

		updateViewOnLanguageChanged();
	}

	/**
	 * Each changed reading replaces its cached value and image index; readings that did not change
	 * keep their earlier values.
	 */
	public void updateViewOnDataChanged() {
		
		if (dataModel.hasEngineCoolantTempChanged()) {

			engineCoolantTempValue = dataModel.getEngineCoolantTemp();
			engineCoolantTempImageNumber = dataModel.getEngineCoolantTempImageNumber();

			hasContainerChanged = true;
		}

		if (dataModel.hasIntakeAirTempChanged())
		{
			
			intakeAirTempValue = dataModel.getIntakeAirTemp();
			intakeAirTempImageNumber = dataModel.getIntakeAirTempImageNumber();

			hasContainerChanged = true;
		}
		
		if (dataModel.hasTransTempChanged()) {
		
			transTempValue = dataModel.getTransTemp();
			transTempImageNumber = dataModel.getTransTempImageNumber();

			hasContainerChanged = true;
		}

		if (hasContainerChanged) {

			// callSerially runs the task later on the LWUIT event thread. The task reads the
			// fields when it runs, so readings cached by later calls before then are shown as
			// well.
			Display.getInstance().callSerially(new Runnable(){

				public void run() {
					try {
						coolantTempView.setGaugesValue(engineCoolantTempValue, engineCoolantTempImageNumber);
						intakeAirTempView.setGaugesValue(intakeAirTempValue, intakeAirTempImageNumber); 
						transTempView.setGaugesValue(transTempValue, transTempImageNumber);
					} catch (Throwable ex) {
						logger.error("",ex);
					}	
				}
			});

			// Cleared right after queuing, so the next call queues a redraw only if a reading
			// changes again.
			hasContainerChanged = false;
		}

	}

	/**
	 * Only logs at error level and changes no view state.
	 */
	public void onNotifyDataChange(GskillsDataModel model) {
		logger.error("Not implement");
	}

	/**
	 * Only logs at error level; the error code is not used.
	 */
	public void notifyStatus(int remoteError) {
		logger.error("Not implement");
	}
}
