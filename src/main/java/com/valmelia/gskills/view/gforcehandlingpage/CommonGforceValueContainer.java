package com.valmelia.gskills.view.gforcehandlingpage;

import com.valmelia.gskills.constants.ColorConstants;
import com.valmelia.gskills.factory.GskillsFontsStyleFactory;
import com.valmelia.gskills.factory.ResKeyPropertiesFactory;
import com.valmelia.gskills.view.common.CommonLabel;
import com.sun.lwuit.Container;
import com.sun.lwuit.Font;
import com.sun.lwuit.geom.Dimension;
import com.sun.lwuit.layouts.BoxLayout;

import kona.logger.Log;

import net.sf.microlog.core.Logger;

/**
 * The common control showing a g force value with its unit and, when
 * available, the peak g force value.
 */
class CommonGforceValueContainer extends Container {

	/** The <code>logger</code> Logger reference */
	private Logger logger = Log.createLogger(getClass().getName());

	/**
	 * Label used for reflecting the g force value changes only
	 */
	private CommonLabel valueLabel = null;

	/**
	 * Label used for reflecting the g force unit
	 */
	private CommonLabel unitLabel = null;

	/**
	 * Label used for reflecting the peak g force value
	 */
	private CommonLabel peakGforceValue = null;

	/**
	 * Font for representing the font size 14
	 */
	private Font fontSize14;

	/**
	 * Whether the peak title and value are shown on the same line as the value
	 */
	private boolean isPeakDisplayedOnSameLine;

	/**
	 * The unitString
	 */
	private String unitString = null;

	/**
	 * The peak g force value string
	 */
	private String peakGForceValue = "--";

	/**
	 * Label used for reflecting the peak value title
	 */
	private CommonLabel peakLabel = null;

	/**
	 * Peak title
	 */
	private String peakTitle;

	/**
	 * Constructor initializing the g force value and the unit control into the
	 * given container.
	 * 
	 * @param labelFont
	 *            the font used for displaying the g force value
	 * @param isPeakDisplayedOnSameLine
	 *            whether the peak value is laid out next to the value (top/bottom)
	 *            or below it (left/right)
	 */
	public CommonGforceValueContainer(Font labelFont, boolean isPeakDisplayedOnSameLine) {
		// Must be set before setPeakValue is first called below, because it decides the text
		// format.
		this.isPeakDisplayedOnSameLine = isPeakDisplayedOnSameLine;

		final Container gforceValueContainer = new Container();
		gforceValueContainer.setLayout(new BoxLayout(BoxLayout.X_AXIS));
		getStyle().setMargin(2, 5);

		// The value label is sized to fit the string "0.00" in the given font.
		final int labelWidth = labelFont.stringWidth("0.00");
		final int labelHeight = labelFont.getHeight();
		valueLabel = new CommonLabel(ColorConstants.GFORCE_GRAY, RIGHT, labelFont);
		valueLabel.setPreferredSize(new Dimension(labelWidth, labelHeight));
		setValueLabel("--");

		fontSize14 = GskillsFontsStyleFactory.getInstance().getFontSize14();
		unitLabel = new CommonLabel(ColorConstants.GFORCE_GRAY, LEFT, fontSize14);
		unitLabel.setPreferredSize(new Dimension(fontSize14.stringWidth("g"), fontSize14.getHeight()));
		unitLabel.getStyle().setMargin(1, 2);

		gforceValueContainer.addComponent(valueLabel);
		gforceValueContainer.addComponent(unitLabel);

		// The peak labels exist only when peak g force is available. Otherwise they stay null, and
		// setPeakValue and setPeakText must not be called.
		if (ResKeyPropertiesFactory.getIsPeakGForceAvailable()) {
			peakLabel = new CommonLabel(ColorConstants.GFORCE_RED, RIGHT, fontSize14);
			peakLabel.getStyle().setMargin(1, 2);
			peakLabel.setPreferredSize(new Dimension(labelWidth, fontSize14.getHeight()));

			peakGforceValue = new CommonLabel(ColorConstants.GFORCE_RED, RIGHT, fontSize14);
			// Until setUnitText and setPeakText run, string concatenation renders the still-null
			// unitString and peakTitle as "null".
			setPeakValue("--");
			peakGforceValue.getStyle().setMargin(1, 2);

			// Same-line mode uses one row: value, unit, then a 110 px label holding the title,
			// value and unit. peakLabel is built but never added in this mode.
			if (isPeakDisplayedOnSameLine) {
				this.setLayout(new BoxLayout(BoxLayout.X_AXIS));
				this.addComponent(gforceValueContainer);
				peakGforceValue.setAlignment(LEFT);
				peakGforceValue.setPreferredSize(new Dimension(110, fontSize14.getHeight()));
				this.addComponent(peakGforceValue);
			} else {
				// Stacked mode puts the value row, then the peak title, then the peak value, which
				// is 10 px narrower than the value label.
				this.setLayout(new BoxLayout(BoxLayout.Y_AXIS));
				this.addComponent(gforceValueContainer);
				peakLabel.getStyle().setMargin(3, 10);
				this.addComponent(peakLabel);
				peakGforceValue.getStyle().setMargin(3, 10);
				peakGforceValue.setPreferredSize(new Dimension(labelWidth - 10, fontSize14.getHeight()));
				this.addComponent(peakGforceValue);
			}

		} else {
			this.addComponent(gforceValueContainer);
		}
	}

	/**
	 * Sets the unit text on to the unit label and refreshes the peak value
	 * 
	 * @param string
	 *            the string value of the unit type
	 */
	protected void setUnitText(String string) {
		unitLabel.setText(string);
		// The unit is remembered only when a peak label exists, and the peak text is rebuilt so it
		// carries the new unit.
		if (peakGforceValue != null) {
			unitString = string;
			setPeakValue(peakGForceValue);
		}
	}

	/**
	 * Sets the latest g force value on to the valueLabel
	 * 
	 * @param value
	 *            the string type parameter which sets on to the valueLabel
	 */
	protected void setValueLabel(String value) {
		valueLabel.setText(value);
	}

	/**
	 * @param string
	 *            sets peak g force value
	 */
	protected void setPeakValue(String string) {
		// The raw value is stored so later title or unit changes can rebuild the text without a
		// new reading.
		peakGForceValue = string;
		if (isPeakDisplayedOnSameLine) {
			peakGforceValue.setText(" " + peakTitle + " " + string + " " + unitString);
		} else {
			peakGforceValue.setText(string + " " + unitString);
		}
	}

	/**
	 * @param string
	 *            represent peak value title, it can be changed language
	 *            wise
	 */
	public void setPeakText(String string) {
		peakTitle = string;
		// In same-line mode the title is part of the peak value text. Otherwise it has its own
		// label.
		if (isPeakDisplayedOnSameLine) {
			setPeakValue(peakGForceValue);
		} else {
			peakLabel.setText(string);
		}
	}

}
