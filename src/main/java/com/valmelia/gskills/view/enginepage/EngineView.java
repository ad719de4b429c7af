/*
 * Assembles the engine page from a background image, three gauge containers whose image is chosen
 * by an image number, an optional gear readout and the text readouts, all on a 516x273 coordinate
 * grid. updateViewOnDataChanged polls the sensor model, caches new strings and image numbers in
 * fields, and posts UI work to the LWUIT event thread with callSerially. A language change
 * refreshes the titles and then calls updateViewOnUnitChanged.
 */
package com.valmelia.gskills.view.enginepage;

import com.valmelia.gskills.constants.UnitConstants;
import com.valmelia.gskills.factory.ResKeyPropertiesFactory;
import com.valmelia.gskills.model.GskillsDataModel;
import com.valmelia.gskills.model.GskillsDataModelFactory;
import com.valmelia.gskills.model.sensordata.CommonSensorModel;
import com.valmelia.gskills.view.common.GskillsStateManager;
import com.valmelia.gskills.view.common.GskillsViewDataListener;
import com.sun.lwuit.Container;
import com.sun.lwuit.Display;
import com.sun.lwuit.Image;
import com.sun.lwuit.geom.Dimension;
import com.sun.lwuit.layouts.CoordinateLayout;

import java.io.IOException;

import net.sf.microlog.core.Logger;
import net.sf.microlog.core.LoggerFactory;

public class EngineView extends Container implements GskillsViewDataListener
{
	private Logger logger = LoggerFactory.getLogger(EngineView.class);

	private EngineGearContainer gearContainer = null;

	private EngineOilPressureContainer oilPressureContainer = null;

	private EngineTorqueContainer torqueContainer = null;

	private EngineHorsepowerContainer horsepowerContainer = null;

	private EngineMessageContainer messageContainer = null;

	private CommonSensorModel dataModel = GskillsDataModelFactory
			.getSensorDataModel();

	/**
	 * This is read once in the constructor; gearContainer is non-null exactly when it is true, so
	 * every gear access is guarded by it.
	 */
	private boolean isvehicleAutomatic;

	private boolean hasValueChanged = false;

	private String oilPressureValue = null;

	private int oilpressureImageNumber = 1;// this will have the mapping of the
											// image number that needs to be
											// placed based on oil pressure.

	private String PATH_ENGINE_BACKGROUND = ResKeyPropertiesFactory
			.getImgRoot() + "image_enginelanding_bg.png";

	private int torqueImageNumber = 1;// this will have the mapping of the image
										// number that needs to be placed based
										// on toruqe.

	private int hpImageNumber = 1;// this will have the mapping of the image
									// number that needs to be placed based on
									// hp.

	private String torqueValue = null;

	private String horsePowerValue = null;

	private String gearValue = null;

	private final int engineImageW = 516;

	private final int engineImageH = 273;

	public EngineView()
	{
		Image image = null;
		try
		{
			image = Image.createImage(PATH_ENGINE_BACKGROUND);
			getStyle().setBgImage(image);
		}
		catch (IOException e)
		{
			logger.error("", e);
		}
		setLayout(new CoordinateLayout(new Dimension(engineImageW,
				engineImageH)));
		setPreferredSize(new Dimension(engineImageW, engineImageH));

		getStyle().setMargin(1, 14);
		// Each gauge container is sized to the full 516x273 view so the gauges share one grid;
		// their own initView then shifts them with negative X and Y.
		oilPressureContainer = new EngineOilPressureContainer();
		oilPressureContainer.setPreferredSize(new Dimension(engineImageW,
				engineImageH));
		oilPressureContainer.getStyle().setBackgroundType((byte) 5);
		oilPressureContainer.getStyle().setBackgroundAlignment((byte) -94);
		
		
		

		torqueContainer = new EngineTorqueContainer();
		torqueContainer.setPreferredSize(new Dimension(engineImageW,
				engineImageH));
		torqueContainer.getStyle().setBackgroundType((byte) 5);
		torqueContainer.getStyle().setBackgroundAlignment((byte) -94);

		horsepowerContainer = new EngineHorsepowerContainer();
		horsepowerContainer.setPreferredSize(new Dimension(engineImageW,
				engineImageH));
		horsepowerContainer.getStyle().setBackgroundType((byte) 5);
		horsepowerContainer.getStyle().setBackgroundAlignment((byte) -94);

		messageContainer = new EngineMessageContainer();

		isvehicleAutomatic = GskillsStateManager.getInstance()
				.isVehicleAutomatic();

		if (isvehicleAutomatic)
		{
			// The gear readout is built only for automatic vehicles; a later change to the state
			// manager's setting is not picked up by this view.
			gearContainer = new EngineGearContainer();
			gearContainer.setPreferredSize(new Dimension(engineImageW,
					engineImageH));
		}

	}

	/**
	 * Initializes the child containers and adds them to this view.
	 */
	public void initView()
	{

		// If any child's initView throws, the error is logged and the remaining inits in this
		// block are skipped, yet all containers are still added below.
		try
		{
			messageContainer.initView();
			torqueContainer.initView();
			horsepowerContainer.initView();
			oilPressureContainer.initView();
		}
		catch (Exception ex)
		{
			logger.error("Engine View init error :", ex);
		}

		if (isvehicleAutomatic)
		{
			gearContainer.initView();
			addComponent(gearContainer);
		}

		// LWUIT paints children in the order they are added, so the message container, added last,
		// is drawn over the gauge images.
		addComponent(oilPressureContainer);
		addComponent(torqueContainer);
		addComponent(horsepowerContainer);
		addComponent(messageContainer);

		updateViewOnLanguageChanged();
	}

	public void updateViewOnLanguageChanged()
	{
		messageContainer.updateViewOnLanguageChanged();
		if (isvehicleAutomatic)
		{
			gearContainer.updateViewOnLanguageChanged();
		}
		updateViewOnUnitChanged();
	}

	public void updateViewOnUnitChanged()
	{
		// The state manager's unit maps to a resource-key fragment: US_UNIT gives "US", and any
		// other value gives "M".
		String current_unit = GskillsStateManager.getInstance()
				.getCurrentUnit() == UnitConstants.US_UNIT ? "US"
				: "M";
		messageContainer.updateViewOnUnitChanged(current_unit);
		messageContainer.setSpeedUnit(dataModel.getSpeedUnit());
	}

	public void updateViewOnDataChanged()
	{

		// Speed unit and speed are each posted as their own small UI task as soon as they change,
		// separately from the batched gauge update below.
		if (dataModel.hasSpeedUnitChanged())
		{
			Display.getInstance().callSerially(new Runnable()
			{
				public void run()
				{
					messageContainer.setSpeedUnit(dataModel.getSpeedUnit());
				}
			});
		}
		if (dataModel.hasSpeedChangedPolling())
		{
			Display.getInstance().callSerially(new Runnable()
			{
				public void run()
				{
					messageContainer.setSpeedoMeterValue(dataModel
							.getCurrentSpeedPolled());
				}
			});
		}

		// Torque is polled before horsepower because the horsepower check takes torqueValue; when
		// torque has not changed, the value cached from an earlier poll is passed, or null before
		// any torque arrives.
		if (dataModel.PollandCheckTorqueDataChange())
		{
			torqueValue = dataModel.getTorquePolled();
			hasValueChanged = true;
			torqueImageNumber = dataModel.getTorqueImageNumber(torqueValue);
		}

		if (dataModel.pollAndCheckHpChange(torqueValue))
		{
			horsePowerValue = dataModel.getHorsePowerPolled();
			hasValueChanged = true;
			hpImageNumber = dataModel.getHorsePowerImageNumber(horsePowerValue);
		}

		if (isvehicleAutomatic)// if vehicle id automatic only then we need to
									// check this
		{
			if (dataModel.hasGearChanged())
			{
				gearValue = dataModel.getGear();
				hasValueChanged = true;
			}
		}

		if (dataModel.hasOilPressureChanged())
		{
			oilPressureValue = dataModel.getOilPressure();
			hasValueChanged = true;
			oilpressureImageNumber = dataModel.getOilPressureImageNumber(
					oilPressureValue, false);
		}

		// One task pushes all cached strings and image numbers, including those unchanged in this
		// poll; the fields are read when the task runs on the event thread, not when it is posted.
		if (hasValueChanged)
		{
			Display.getInstance().callSerially(new Runnable()
			{
				public void run()
				{
					boolean hasHPImageChanged = false;
					boolean hasOilPressureImageChanged = false;
					boolean hasTorqueImageChanged = false;
					try
					{
						messageContainer.setOilPressureValue(oilPressureValue);
						messageContainer.settOrqueValue(torqueValue);
						messageContainer.setHorsePowerValue(horsePowerValue);

						// Each gauge returns true only if the number differs from the one it
						// shows; for example, torque moving from image 3 to 4 swaps the image,
						// while equal numbers leave the gauge untouched.
						hasOilPressureImageChanged = oilPressureContainer
								.updateViewOnDataChanged(oilpressureImageNumber);
						hasTorqueImageChanged = torqueContainer
								.updateViewOnDataChanged(torqueImageNumber);
						hasHPImageChanged = horsepowerContainer
								.updateViewOnDataChanged(hpImageNumber);
						if (isvehicleAutomatic)
						{
							gearContainer.updateViewOnDataChanged(gearValue);
						}
					}
					catch (Throwable ex)
					{
						logger.error("", ex);
					}

					// A repaint is requested only when at least one gauge image changed, so
					// changes that touch only text skip it.
					if (hasOilPressureImageChanged || hasTorqueImageChanged
							|| hasHPImageChanged)
					{
						refreshEngineView();
					}

				}
			});

			// The flag is cleared right after posting, so the next poll starts fresh even though
			// the posted task may not have run yet.
			hasValueChanged = false;
		}
	}

	private void refreshEngineView()
	{
		repaint();
	}

	
	public void onNotifyDataChange(GskillsDataModel gskillsDataModel)
	{
		logger.error("Not yet implement");
		
	}

	public void notifyStatus(int remoteError)
	{
		logger.error("Not yet implement");
	}
}
