package com.valmelia.gskills.view.gforcehandlingpage;

import com.valmelia.gskills.constants.ColorConstants;
import com.valmelia.gskills.constants.UnitConstants;
import com.valmelia.gskills.factory.GskillsFontsStyleFactory;
import com.valmelia.gskills.factory.ResKeyPropertiesFactory;
import com.valmelia.gskills.model.GskillsDataModel;
import com.valmelia.gskills.model.GskillsDataModelFactory;
import com.valmelia.gskills.model.sensordata.CommonSensorModel;
import com.valmelia.gskills.view.common.CommonLabel;
import com.valmelia.gskills.view.common.CommonViewResourceManager;
import com.valmelia.gskills.view.common.GskillsStateManager;
import com.valmelia.gskills.view.common.GskillsViewDataListener;
import com.sun.lwuit.Container;
import com.sun.lwuit.Display;
import com.sun.lwuit.Font;
import com.sun.lwuit.TextArea;
import com.sun.lwuit.geom.Dimension;
import com.sun.lwuit.layouts.BorderLayout;
import com.sun.lwuit.layouts.BoxLayout;
import com.sun.lwuit.layouts.CoordinateLayout;

import kona.logger.Log;

import net.sf.microlog.core.Logger;

/**
 * View showing the g force values, the moving car, the speed and the steering
 * angle.
 */
public class GForceView extends Container implements GskillsViewDataListener {

	/** The <code>logger</code> Logger reference */
	private Logger logger = Log.createLogger(getClass().getName());

	/** The left/right gforce image container */
	private GForceBackYContainer backGroundXImageContainer = null;

	/** The front/rear gforce image container */
	private GForceBackYContainer backGroundYImageContainer = null;

	/** The speed digit view container */
	private Container speedValuesContainer = null;

	/** The steering angle view container */
	private Container steeringValuesContainer = null;

	/** The speed value label */
	private CommonLabel speedValuesLabel = null;

	/** The speed unit label */
	private CommonLabel speedUnitLabel = null;

	private CommonLabel steeringValuesLabel = null;

	/** The steering angle unit area */
	private TextArea steeringUnitLabel = null;

	private TextArea tit_SteeringAngelArea = null;

	/** The left gforce value container */
	private CommonGforceValueContainer leftGforceValueContainer = null;

	/** The right gforce value container */
	private CommonGforceValueContainer rightGforceValueContainer = null;

	/** The top gforce value container */
	private CommonGforceValueContainer topGforceValueContainer = null;

	/** The bottom gforce value container */
	private CommonGforceValueContainer bottomGforceValueContainer = null;

	/** The car view */
	private GForceCarMoveContainer carViewContainer = null;

	/** The isPeakGForceAvailabe to check is Peak G force is available */
	private boolean isPeakGForceAvailabe = false;

	/** The width depends on backround image */
	private final int containerW = 530;

	/** The height depends on backround image */
	private final int containerH = 271;

	/**
	 * The car image position index from the latest g force data
	 */
	private int gforceCarImage;

	/**
	 * A model object which contains the live data of the sensor
	 */
	private CommonSensorModel dataModel = GskillsDataModelFactory.getSensorDataModel();

	/** The current themes index */
	private int currentThemeIndex = 0;

	/**
	 * The GForceView view constructor which sets the layout and view properties
	 * of it's self.
	 */
	public GForceView(int carThemeIndex) {
		// set the layout and preferred size
		setLayout(new CoordinateLayout(new Dimension(containerW, containerH)));
		setPreferredSize(new Dimension(containerW, containerH));
		getStyle().setMargin(0, 2);

		// Read once here; later changes to the property have no effect on this view.
		isPeakGForceAvailabe = ResKeyPropertiesFactory.getIsPeakGForceAvailable();

		/* x-Axis components initialization */
		backGroundXImageContainer = new GForceBackYContainer();
		// Both background image containers sit at the same spot (50,11) and overlap. The Y
		// container is added after the X one, so it paints over it.
		backGroundXImageContainer.setX(50);
		backGroundXImageContainer.setY(11);

		backGroundYImageContainer = new GForceBackYContainer();
		backGroundYImageContainer.setX(50);
		backGroundYImageContainer.setY(11);

		/* speedValuesContainer Initialization */
		speedValuesContainer = new Container(new BoxLayout(BoxLayout.X_AXIS));
		speedValuesContainer.setPreferredSize(new Dimension(180, 34));

		steeringValuesContainer = new Container(new BoxLayout(BoxLayout.X_AXIS));
		steeringValuesContainer.setPreferredSize(new Dimension(185, 50));

		speedValuesLabel = new CommonLabel("0");
		speedValuesLabel.setLabelStyle(ColorConstants.GFORCE_WHITE, new Dimension(96, 30), RIGHT);

		speedUnitLabel = new CommonLabel();
		speedUnitLabel.setLabelStyle(ColorConstants.WHITE_COLOR, new Dimension(60, 15), LEFT);
		speedUnitLabel.getStyle().setMargin(1, 2);

		steeringValuesLabel = new CommonLabel("--");
		steeringValuesLabel.setLabelStyle(ColorConstants.GFORCE_WHITE, new Dimension(70, 40), RIGHT);

		steeringUnitLabel = new TextArea();
		steeringUnitLabel.getStyle().setFgColor(ColorConstants.WHITE_COLOR);
		steeringUnitLabel.setAlignment(LEFT);
		steeringUnitLabel.setEditable(false);
		steeringUnitLabel.setFocusable(false);
		steeringUnitLabel.getStyle().setBorder(null);
		steeringUnitLabel.getStyle().setBgTransparency(0);
		steeringUnitLabel.getStyle().setPadding(0, 0, 0, 0);
		steeringUnitLabel.setPreferredSize(new Dimension(10, 40));

		tit_SteeringAngelArea = new TextArea();
		tit_SteeringAngelArea.getStyle().setFgColor(ColorConstants.WHITE_COLOR);
		tit_SteeringAngelArea.setAlignment(LEFT);
		tit_SteeringAngelArea.setEditable(false);
		tit_SteeringAngelArea.setFocusable(false);
		tit_SteeringAngelArea.getStyle().setBorder(null);
		tit_SteeringAngelArea.getStyle().setBgTransparency(0);
		tit_SteeringAngelArea.getStyle().setPadding(0, 0, 0, 0);
		tit_SteeringAngelArea.setPreferredSize(new Dimension(105, 40));

		// Left and right use the stacked peak layout, while top and bottom show the peak on the
		// same line.
		leftGforceValueContainer = new CommonGforceValueContainer(GskillsFontsStyleFactory.getInstance()
				.getFontSize28(), false);
		leftGforceValueContainer.getStyle().setMargin(0, 70);
		rightGforceValueContainer = new CommonGforceValueContainer(GskillsFontsStyleFactory.getInstance()
				.getFontSize28(), false);
		// Orientation 3 is RIGHT and 0 is TOP, so both margins apply: 5 px right and 70 px down.
		rightGforceValueContainer.getStyle().setMargin(3, 5);
		rightGforceValueContainer.getStyle().setMargin(0, 70);
		topGforceValueContainer = new CommonGforceValueContainer(GskillsFontsStyleFactory.getInstance()
				.getFontSize22(), true);
		// Orientation 1 is LEFT. The large left margins push the top and bottom values away from
		// the left edge.
		topGforceValueContainer.getStyle().setMargin(1, 233);
		bottomGforceValueContainer = new CommonGforceValueContainer(GskillsFontsStyleFactory.getInstance()
				.getFontSize28(), true);
		bottomGforceValueContainer.getStyle().setMargin(1, 223);

		final Container gforceValueContainer = new Container();
		// Covers the whole view and is added last, so the four value panels are painted over the
		// images and the car.
		gforceValueContainer.setPreferredSize(new Dimension(containerW, containerH));
		gforceValueContainer.setLayout(new BorderLayout());
		gforceValueContainer.addComponent(BorderLayout.WEST, leftGforceValueContainer);
		gforceValueContainer.addComponent(BorderLayout.EAST, rightGforceValueContainer);
		gforceValueContainer.addComponent(BorderLayout.NORTH, topGforceValueContainer);
		gforceValueContainer.addComponent(BorderLayout.SOUTH, bottomGforceValueContainer);

		carViewContainer = new GForceCarMoveContainer(carThemeIndex);
		// The initial theme is recorded so that updateViewOnThemeChanged ignores the same index.
		currentThemeIndex = carThemeIndex;
		carViewContainer.setPreferredSize(new Dimension(293, 238));
		carViewContainer.getStyle().setBgTransparency(0);

		initView(gforceValueContainer);

	}

	/**
	 * Initialize the GForceView components
	 * 
	 * @param gforceValueContainer
	 *            the gforce background label values
	 */
	private void initView(Container gforceValueContainer) {
		setFontStyle();

		carViewContainer.setX(125);
		carViewContainer.setY(35);

		speedUnitLabel.getStyle().setMargin(2, 15);

		speedValuesContainer.addComponent(speedValuesLabel);
		speedValuesContainer.addComponent(speedUnitLabel);

		speedValuesContainer.setX(364);
		speedValuesContainer.setY(15);

		steeringValuesLabel.getStyle().setMargin(2, 5);
		steeringUnitLabel.getStyle().setMargin(0, 7);
		tit_SteeringAngelArea.getStyle().setMargin(0, 10);

		steeringValuesContainer.addComponent(steeringValuesLabel);
		steeringValuesContainer.addComponent(steeringUnitLabel);
		steeringValuesContainer.addComponent(tit_SteeringAngelArea);

		steeringValuesContainer.setX(380);
		steeringValuesContainer.setY(52);

		backGroundXImageContainer.initView();
		backGroundYImageContainer.initView();

		addComponent(backGroundXImageContainer);
		addComponent(backGroundYImageContainer);

		addComponent(carViewContainer);

		addComponent(speedValuesContainer);
		addComponent(steeringValuesContainer);

		addComponent(gforceValueContainer);

		// Sets the initial texts, the peak titles and the units.
		updateViewOnLanguageChanged();
	}

	/**
	 * This function used to assign fonts for respective widgets
	 */
	private void setFontStyle() {
		final GskillsFontsStyleFactory fontFactory = GskillsFontsStyleFactory.getInstance();
		final Font f11 = fontFactory.getFontSize11();
		final Font f14 = fontFactory.getFontSize14();
		final Font f22 = fontFactory.getFontSize22();
		final Font f35 = fontFactory.getFontSize35();

		steeringValuesLabel.getStyle().setFont(f22);
		speedUnitLabel.getStyle().setFont(f14);
		speedValuesLabel.getStyle().setFont(f35);
		steeringUnitLabel.getStyle().setFont(f11);
		tit_SteeringAngelArea.getStyle().setFont(f11);
	}

	/**
	 * With the change of language by user, all the labels data will change to
	 * the selecting language
	 */
	public void updateViewOnLanguageChanged() {

		// Each "[]" in the resource text becomes a line break, so the title wraps inside the
		// 105x40 TextArea.
		tit_SteeringAngelArea.setText(replaceRegaExp(CommonViewResourceManager.getInstance()
				.getLanguageResByKey("Gforce_SteeringAngel"), "\n"));

		this.steeringUnitLabel.setText(CommonViewResourceManager.getInstance().getLanguageResByKey(
				"Gforce_SteeringUnit"));

		// setting the peak title for G force values
		if (isPeakGForceAvailabe == true) {
			final String peakTitle = CommonViewResourceManager.getInstance().getLanguageResByKey("gforce_title_peak");
			leftGforceValueContainer.setPeakText(peakTitle);
			rightGforceValueContainer.setPeakText(peakTitle);
			topGforceValueContainer.setPeakText(peakTitle);
			bottomGforceValueContainer.setPeakText(peakTitle);
		}
		updateUnitSymbol();
	}

	/**
	 * Replacing every [] with provided replacement string
	 * 
	 * @param languageResByKey
	 *            string with []
	 * @param replacementSubString
	 *            string which replace the []
	 * @return string with replacement string
	 */
	private String replaceRegaExp(String languageResByKey, String replacementSubString) {

		// Replaces the last "[]" and recurses until none remain. For example, "A[]B[]C" becomes
		// "A\nB\nC". The replacement must not contain "[]", or the recursion never ends. A null
		// input throws.
		int indexOf = languageResByKey.indexOf("[]");

		if (indexOf == -1) {
			return languageResByKey;
		} else {

			String temString = languageResByKey.substring(0, languageResByKey.lastIndexOf("[]")) + replacementSubString
					+ languageResByKey.substring(languageResByKey.lastIndexOf("[]") + 2, languageResByKey.length());

			return replaceRegaExp(temString, replacementSubString);
		}
	}

	/**
	 * Notify theme change and update the car images if the theme changed
	 * 
	 * @param carThemeIndex
	 *            the index of the new theme
	 */
	public void updateViewOnThemeChanged(int carThemeIndex) {
		// The car images are reloaded only when the index actually changes.
		if (currentThemeIndex != carThemeIndex) {
			currentThemeIndex = carThemeIndex;
			carViewContainer.updateViewOnThemeChanged(currentThemeIndex);
		}
	}

	/**
	 * Notify unit change and update the unit symbols
	 */
	public void updateViewOnUnitChanged() {
		updateUnitSymbol();
	}

	/**
	 * Updating the g force and speed unit symbols based on the current unit
	 */
	private void updateUnitSymbol() {
		// The suffix "US" or "M" selects the g force unit resource.
		String current_unit = GskillsStateManager.getInstance().getCurrentUnit() == UnitConstants.US_UNIT ? "US" : "M";

		final String gforceUnit = CommonViewResourceManager.getInstance().getLanguageResByKey(
				"unit_" + current_unit + "_Gforce");
		leftGforceValueContainer.setUnitText(gforceUnit);
		rightGforceValueContainer.setUnitText(gforceUnit);
		topGforceValueContainer.setUnitText(gforceUnit);
		bottomGforceValueContainer.setUnitText(gforceUnit);

		// The speed unit comes from the data model, not from the language resources.
		speedUnitLabel.setText(dataModel.getSpeedUnit());
	}

	/**
	 * Update the views on data change
	 * 
	 * @see GskillsViewDataListener#updateViewOnDataChanged()
	 */
	public void updateViewOnDataChanged() {
		// g force data handling part
		if (dataModel.pollAndCheckVehAccelChange()) {
			// The four values are read now into finals. The image names and the car index field
			// are read when the runnable runs on the EDT.
			final String topValue = dataModel.getTopGforceValue();
			final String bottomValue = dataModel.getBottomGforceValue();
			final String leftValue = dataModel.getLeftGforceValue();
			final String rightValue = dataModel.getRightGforceValue();
			gforceCarImage = dataModel.getGforceCarImageNumber();

			Display.getInstance().callSerially(new Runnable() {

				public void run() {
					try {
						bottomGforceValueContainer.setValueLabel(bottomValue);
						topGforceValueContainer.setValueLabel(topValue);

						backGroundYImageContainer.updateViewOnDataChanged(dataModel.getGForceFrontRearImageName());

						leftGforceValueContainer.setValueLabel(leftValue);
						rightGforceValueContainer.setValueLabel(rightValue);
						carViewContainer.updateViewOnDataChanged(gforceCarImage);
						backGroundXImageContainer.updateViewOnDataChanged(dataModel.getGForceLeftRightImageName());
					} catch (final Throwable ex) {
						logger.error("", ex);
					}
				}
			});
		}
		if (isPeakGForceAvailabe) {
			// The peak X change drives the top and bottom panels, and the peak Y change drives the
			// left and right panels.
			if (dataModel.hasVehAccelerationPeakXChanged()) {
				final String topPeakValue = dataModel.getTopPeakGforceValue();
				final String bottomPeakValue = dataModel.getBottomPeakGforceValue();

				Display.getInstance().callSerially(new Runnable() {

					public void run() {
						try {
							bottomGforceValueContainer.setPeakValue(bottomPeakValue);
							topGforceValueContainer.setPeakValue(topPeakValue);
						} catch (final Throwable ex) {
							logger.error("", ex);
						}
					}
				});
			}

			if (dataModel.hasVehAccelerationPeakYChanged()) {
				final String leftPeakValue = dataModel.getLeftPeakGforceValue();
				final String rightPeakValue = dataModel.getRightPeakGforceValue();
				Display.getInstance().callSerially(new Runnable() {

					public void run() {
						try {
							leftGforceValueContainer.setPeakValue(leftPeakValue);
							rightGforceValueContainer.setPeakValue(rightPeakValue);
						} catch (final Throwable ex) {
							logger.error("", ex);
						}
					}
				});
			}
		}

		// speed and steering angle data handling part
		if (dataModel.hasSpeedUnitChanged()) {
			Display.getInstance().callSerially(new Runnable() {

				public void run() {
					speedUnitLabel.setText(dataModel.getSpeedUnit());
				}
			});
		}
		if (dataModel.hasSpeedChangedPolling()) {
			Display.getInstance().callSerially(new Runnable() {

				public void run() {
					speedValuesLabel.setText(dataModel.getCurrentSpeedPolled());
				}
			});
		}
		if (dataModel.pollAndCheckSteeringWheelAngleChanged()) {
			Display.getInstance().callSerially(new Runnable() {

				public void run() {
					steeringValuesLabel.setText(dataModel.getSteeringAngle());
				}
			});
		}
	}

	/**
	 * Not implemented; only logs an error.
	 * 
	 * @see com.valmelia.gskills.view.common.GskillsViewDataListener#onNotifyDataChange(com.valmelia.gskills.model.GskillsDataModel)
	 */
	public void onNotifyDataChange(GskillsDataModel gskillsDataModel) {
		logger.error("Not yet implement");
	}

	/**
	 * Not implemented; only logs an error.
	 */
	public void notifyStatus(int remoteError) {
		logger.error("Not yet implement");
	}
}
