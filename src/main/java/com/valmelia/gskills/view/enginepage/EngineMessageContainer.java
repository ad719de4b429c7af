/*
 * Lays out the engine page's numeric readouts on a fixed 516x273 coordinate grid: a speed row near
 * the top-left, a right-aligned column of horsepower, torque and oil-pressure rows, each with a
 * title, value and unit, and three small unit labels side by side at y=212. The constructor builds
 * and positions everything except those three small labels, which initView attaches afterwards.
 * Values arrive as ready-made strings through the setter methods. The language and unit update
 * methods fill titles and unit text from resource keys, so no caption or unit appears until they
 * have run.
 */
package com.valmelia.gskills.view.enginepage;

import com.valmelia.gskills.constants.ColorConstants;
import com.valmelia.gskills.factory.GskillsFontsStyleFactory;
import com.valmelia.gskills.view.common.CommonLabel;
import com.valmelia.gskills.view.common.CommonViewResourceManager;
import com.sun.lwuit.Container;
import com.sun.lwuit.Font;
import com.sun.lwuit.Label;
import com.sun.lwuit.geom.Dimension;
import com.sun.lwuit.layouts.BoxLayout;
import com.sun.lwuit.layouts.CoordinateLayout;

import kona.logger.Log;

import net.sf.microlog.core.Logger;

class EngineMessageContainer extends Container
{
	private Logger logger = Log.createLogger(this.getClass().getName());

	private CommonLabel speedMeterLabel = null;

	private CommonLabel speedUnitLabel = null;

	private CommonLabel horsePowercenterUnitLabel = null;

	private CommonLabel torqueCenterUnitLabel = null;

	private CommonLabel oilPressureCenterUnitLabel = null;

	private CommonLabel horsePowerLabel;

	private CommonLabel horsePowerValue;

	private CommonLabel horsePowerUnit;

	private CommonLabel torqueLabel;

	private CommonLabel torqueValueLabel;

	private CommonLabel torqueUnitLabel;

	private CommonLabel oilPressureLabel;

	private CommonLabel oilPressureValue;

	private CommonLabel oilPressureUnit;

	private final int engineViewContainerW = 516;

	private final int engineViewContainerH = 273;
	
	private CommonViewResourceManager resourceManager = null;

	public EngineMessageContainer()
	{
		// The layout's reference size matches the preferred size, so the setX/setY values given to
		// children below are read in this 516x273 space.
		setLayout(new CoordinateLayout(new Dimension(
				engineViewContainerW, engineViewContainerH)));
		setPreferredSize(new Dimension(engineViewContainerW,
				engineViewContainerH));

		GskillsFontsStyleFactory fontFactory = GskillsFontsStyleFactory
				.getInstance();
		Font f14 = fontFactory.getFontSize14();
		int font14Height = f14.getHeight();

		Font f46 = fontFactory.getFontSize46();
		int font46Height = f46.getHeight();

		Font f35 = fontFactory.getFontSize35();
		int font35Height = f35.getHeight();

		Font f28 = fontFactory.getFontSize28();
		int font28Height = f28.getHeight();

		speedMeterLabel = new CommonLabel();

		// The width fits three digits in the 46-size font plus 2 pixels, so a reading such as
		// "120" fits the right-aligned label; no room is reserved for a fourth digit.
		int font46Width = f46.stringWidth("000")+2;
		speedMeterLabel.setLabelStyle(ColorConstants.WHITE_COLOR,
				new Dimension(font46Width, font46Height),Label.RIGHT);
		
		speedMeterLabel.getStyle().setFont(f46);
		// This runs after the label exists and goes through setValueToTheLabel, so the speed
		// starts at "0", while the other three values start at "--".
		setSpeedoMeterValue("0");
		speedMeterLabel.getStyle().setPadding(0, 8);
		speedMeterLabel.getStyle().setMargin(3, 5);
		

		speedUnitLabel = new CommonLabel();
		speedUnitLabel.setLabelStyle(ColorConstants.WHITE_COLOR,
				new Dimension(90, font14Height+2),Label.LEFT);
		speedUnitLabel.getStyle().setFont(f14);
		speedUnitLabel.getStyle().setPadding(0, 23);
		
		
		
		final Container speedDisplayContainer = new Container(new BoxLayout(
				BoxLayout.X_AXIS));
		
		
		speedDisplayContainer.addComponent(speedMeterLabel);
		speedDisplayContainer.addComponent(speedUnitLabel);
		
		
		// X and Y take effect because this container uses CoordinateLayout; inside the row,
		// BoxLayout places the speed value and its unit side by side.
		speedDisplayContainer.setX(10);
		speedDisplayContainer.setY(6);
		addComponent(speedDisplayContainer);

		horsePowercenterUnitLabel = new CommonLabel();
		horsePowercenterUnitLabel.setLabelStyle(
				0xff0000, new Dimension(30,
						14),Label.CENTER);

		// The three small unit labels share y=212 and sit at x=100, 130 and 185; they are only
		// positioned here and are added in initView.
		horsePowercenterUnitLabel.setX(100);
		horsePowercenterUnitLabel.setY(212);

		torqueCenterUnitLabel = new CommonLabel();
		torqueCenterUnitLabel.setLabelStyle(
				ColorConstants.ENGINE_YELLOW, new Dimension(40,
						14),Label.CENTER);

		torqueCenterUnitLabel.setX(130);
		torqueCenterUnitLabel.setY(212);

		oilPressureCenterUnitLabel = new CommonLabel();

		oilPressureCenterUnitLabel
				.setLabelStyle(ColorConstants.WHITE_COLOR,
						new Dimension(40, 14),Label.CENTER);

		oilPressureCenterUnitLabel.setX(185);
		oilPressureCenterUnitLabel.setY(212);
		
		// Every title label is 130 wide and every value label 125 wide, so the three rows line up
		// in one column.
		int labelTitleW = 130;
		int labelValueW = 125;
		
		horsePowerLabel = new CommonLabel(
				0xff0000,
				Label.LEFT, f14);
		horsePowerLabel.setPreferredSize(new Dimension(
				labelTitleW, font14Height));
		// Each single-side setPadding call pads the side chosen by its first argument, so
		// consecutive calls on one label pad different sides.
		horsePowerLabel.getStyle().setPadding(0, 8);
		horsePowerLabel.getStyle().setPadding(2, 2);

		horsePowerValue = new CommonLabel(
				0xff0000,
				Label.RIGHT, f46);
		horsePowerValue.setPreferredSize(new Dimension(labelValueW,
				font46Height));
		setHorsePowerValue("--");
		horsePowerValue.getStyle().setPadding(0, 5);

		horsePowerUnit = new CommonLabel(
				0xff0000,
				Label.LEFT, f14);
		horsePowerUnit.setPreferredSize(new Dimension(40, font14Height + 10));
		horsePowerUnit.getStyle().setPadding(1, 4);
		horsePowerUnit.getStyle().setPadding(0, 22);

		torqueLabel = new CommonLabel(
				ColorConstants.ENGINE_YELLOW, Label.LEFT,
				f14);
		torqueLabel.setPreferredSize(new Dimension(labelTitleW,
				font14Height));
		torqueLabel.getStyle().setPadding(0, 5);
		torqueLabel.getStyle().setPadding(2, 2);
		torqueLabel.getStyle().setPadding(1, 25);

		torqueValueLabel = new CommonLabel(
				ColorConstants.ENGINE_YELLOW,
				Label.RIGHT, f35);
		torqueValueLabel.setPreferredSize(new Dimension(labelValueW,
				font35Height));
		settOrqueValue("--");
		torqueValueLabel.getStyle().setPadding(0, 6);

		torqueUnitLabel = new CommonLabel(
				ColorConstants.ENGINE_YELLOW, Label.LEFT,
				f14);
		torqueUnitLabel.setPreferredSize(new Dimension(40, font14Height));

		torqueUnitLabel.getStyle().setPadding(1, 4);

		torqueUnitLabel.getStyle().setPadding(0, 14);

		oilPressureLabel = new CommonLabel(
				ColorConstants.WHITE_COLOR, Label.LEFT, f14);
		oilPressureLabel.setPreferredSize(new Dimension(
				labelTitleW, font14Height + 4));
		oilPressureLabel.getStyle().setPadding(1, 40);
		oilPressureLabel.getStyle().setPadding(0, 5);
		oilPressureLabel.getStyle().setPadding(2, 2);

		oilPressureValue = new CommonLabel(
				ColorConstants.WHITE_COLOR,
				Label.RIGHT, f28);
		oilPressureValue.setPreferredSize(new Dimension(labelValueW,
				font28Height));
		oilPressureValue.getStyle().setPadding(0, 2);
		oilPressureValue.getStyle().setPadding(2, 26);
		setOilPressureValue("--");

		oilPressureUnit = new CommonLabel(
				ColorConstants.WHITE_COLOR, Label.LEFT, f14);
		oilPressureUnit.setPreferredSize(new Dimension(40, font14Height));

		oilPressureUnit.getStyle().setPadding(1, 4);
		oilPressureUnit.getStyle().setPadding(0, 2);
		oilPressureUnit.getStyle().setPadding(2, 22);
		

		torqueCenterUnitLabel.getStyle().setFont(f14);
		horsePowercenterUnitLabel.getStyle().setFont(f14);
		oilPressureCenterUnitLabel.getStyle().setFont(f14);

		
		// The right-hand column is a vertical stack of a title label followed by a value-and-unit
		// row, repeated for horsepower, torque and oil pressure in that order.
		final Container base = new Container(new BoxLayout( BoxLayout.Y_AXIS));
		
		
		base.addComponent(horsePowerLabel);
		horsePowerLabel.getStyle().setBgColor(0x00ffff);
		

		final Container hp = new Container(new BoxLayout( BoxLayout.X_AXIS));
		hp.addComponent(horsePowerValue);
		hp.addComponent(horsePowerUnit);
		// Row heights follow the value font: the horsepower row is 20 and the torque row 16 pixels
		// shorter than their font height, and the oil row 10 taller, which sets how tightly the
		// rows stack.
		hp.setPreferredH(font46Height-20);
	
		base.addComponent(hp);
		base.addComponent(torqueLabel);
		final Container torque = new Container(new BoxLayout( BoxLayout.X_AXIS));
		torque.addComponent(torqueValueLabel);
		torque.addComponent(torqueUnitLabel);
		torque.setPreferredH(font35Height-16);
		
		
		
		base.addComponent(torque);
		base.addComponent(oilPressureLabel);
		final Container oil = new Container(new BoxLayout( BoxLayout.X_AXIS));
		oil.addComponent(oilPressureValue);
		oil.addComponent(oilPressureUnit);
		oil.setPreferredH(font28Height+10);
		
		base.addComponent(oil);
		
		// right-align the value column within the container
		base.setX(engineViewContainerW-base.getPreferredW());
		// The X set just above is computed from base's preferred width, which depends on all six
		// children already added, so adding a child afterwards would leave the column's right edge
		// away from x=516.
		addComponent(base);

	}

	/**
	 * Attaches the three small unit labels that the constructor only styles and positions; their
	 * text comes from updateViewOnUnitChanged.
	 */
	protected void initView()
	{
		addComponent(horsePowercenterUnitLabel);
		addComponent(torqueCenterUnitLabel);
		addComponent(oilPressureCenterUnitLabel);

	}

	protected void setSpeedoMeterValue(String speed)
	{
		setValueToTheLabel(speedMeterLabel, speed);
		
	}

	/**
	 * Sets the value into the label, showing "0" when the value is null.
	 * 
	 * @param label
	 * @param gaugeValue
	 */
	private void setValueToTheLabel(Label label, String gaugeValue)
	{
		// Only the speed readout goes through this null check; the other value setters hand their
		// argument straight to setText.
		if(gaugeValue ==null)
		{
			label.setText("0");
		}
		else
		{
			label.setText(gaugeValue);
		}
	}

	protected void setHorsePowerValue(String horsePower)
	{
		horsePowerValue.setText(horsePower);
	}

	protected void setOilPressureValue(String oilPres)
	{
		oilPressureValue.setText(oilPres);
	}

	protected void settOrqueValue(String torqueValue)
	{
		torqueValueLabel.setText(torqueValue);
	}

	protected void updateViewOnLanguageChanged()
	{
		// The resource manager is fetched lazily on the first language or unit update and is then
		// reused by both methods.
		if(resourceManager == null) resourceManager = CommonViewResourceManager.getInstance();
		
		horsePowerLabel.setText(resourceManager.getLanguageResByKey("engine_title_horsepower"));
		torqueLabel.setText(resourceManager.getLanguageResByKey("engine_title_Torque"));
		oilPressureLabel.setText(resourceManager.getLanguageResByKey("gauges_title_oilPreessure"));
	}

	protected void updateViewOnUnitChanged(String currentUnit)
	{
		if(resourceManager == null) resourceManager = CommonViewResourceManager.getInstance();
		
		// Unit keys are built as "unit_" + unit + quantity; for example, currentUnit "US" gives
		// "unit_US_Horsepower" and "M" gives "unit_M_Horsepower".
		String horsepowerUnit = "unit_" + currentUnit+"_Horsepower";
		horsePowerUnit.setText(resourceManager.getLanguageResByKey(horsepowerUnit));
		
		// Each resolved unit text fills two labels: the unit beside the value in the column and
		// the matching small label at y=212.
		horsePowercenterUnitLabel.setText(resourceManager.getLanguageResByKey(horsepowerUnit));
		
		String oilpressureUnit = "unit_" + currentUnit+"_OilPressure";
		oilPressureUnit.setText(resourceManager.getLanguageResByKey(oilpressureUnit));
		
		oilPressureCenterUnitLabel.setText(resourceManager.getLanguageResByKey(oilpressureUnit));
		
		String torqueUnit = "unit_" + currentUnit+"_Torque";
		
		torqueUnitLabel.setText(resourceManager.getLanguageResByKey(torqueUnit));
		
		
		torqueCenterUnitLabel.setText(resourceManager.getLanguageResByKey(torqueUnit));
		
	}

	/**
	 * The speed unit is set directly rather than looked up from a resource key, so the caller
	 * supplies the final display string.
	 */
	public void setSpeedUnit(String speedUnit)
	{ 
		speedUnitLabel.setText(speedUnit);
	}
}
