package com.valmelia.gskills.view;

import com.valmelia.gskills.constants.TimersDisplayStatusEnum;
import com.valmelia.gskills.constants.UnitConstants;
import com.valmelia.gskills.model.CommonTimerModel;
import com.valmelia.gskills.model.GskillsDataModel;
import com.valmelia.gskills.view.timerview.TimerButtonsContainer;
import com.valmelia.gskills.view.timerview.TimerOkButtonContainer;
import com.valmelia.gskills.view.timerview.TimerTypeButtonsContainer;
import com.sun.lwuit.Display;

/**
 * Timer view showing the values of the last run in metric units.
 */
class LastTimerMetricViewListener extends CommonTimerViewContainer {

	/**
	 * Off the event dispatch thread the build is queued with callSerially, so the constructor can
	 * return before the container is filled.
	 */
	public LastTimerMetricViewListener(
			final TimerTypeButtonsContainer timerTypebuttonscontainer,
			final TimerButtonsContainer savebuttonscontainer,
			final TimerButtonsContainer timerOkButtonContainer,
			final TimerOkButtonContainer timerCancelButtonContainer) {

		if (Display.getInstance().isEdt()) {
			initializeTimerContainer(TimersDisplayStatusEnum.LAST,
					UnitConstants.METRIC_UNIT, timerTypebuttonscontainer,
					savebuttonscontainer, timerOkButtonContainer,
					timerCancelButtonContainer, true);
			updateViewOnLanguageChanged();
		} else {
			Display.getInstance().callSerially(
					new Runnable() {

						public void run() {
							initializeTimerContainer(
									TimersDisplayStatusEnum.LAST,
									UnitConstants.METRIC_UNIT, timerTypebuttonscontainer,
									savebuttonscontainer, timerOkButtonContainer,
									timerCancelButtonContainer, true);
							updateViewOnLanguageChanged();
						}
					});
		}
	}

	/*
	 * Metric - (non-Javadoc)
	 * 
	 * @see
	 * com.valmelia.gskills.view.common.GskillsViewDataListener#onNotifyDataChange
	 * (com.valmelia.gskills.model.GskillsDataModel)
	 */
	public void onNotifyDataChange(GskillsDataModel gskillsDataModel) {
		// Every value follows one rule. The two codes just below the top code keep the text
		// already shown. The top code shows "--". Anything else is shown as received.
		String zeroToSixtyValueString = ((CommonTimerModel) gskillsDataModel)
				.getZeroToSixtyValue();

		String eighthEValueString = ((CommonTimerModel) gskillsDataModel)
				.getEighthEValue();

		String eighthMphValueString = ((CommonTimerModel) gskillsDataModel)
				.getEighthMphValue();

		String quaterEtValueString = ((CommonTimerModel) gskillsDataModel)
				.getQuarterEtValue();

		String quaterMphValueString = ((CommonTimerModel) gskillsDataModel)
				.getQuarterMphValue();

		String brakeDistValueString = ((CommonTimerModel) gskillsDataModel)
				.getBrakeDistValue();

		String brakeSpeedValueString = ((CommonTimerModel) gskillsDataModel)
				.getBrakeSpeedValue();

		if (logger.isDebugEnabled())
			logger.debug("[zeroToSixtyValueString: " + zeroToSixtyValueString
					+ " eighthEValueString: " + eighthEValueString
					+ " eighthMphValueString: " + eighthMphValueString
					+ " quaterEtValueString: " + quaterEtValueString
					+ " quaterMphValueString: " + quaterMphValueString
					+ " brakeDistValueString: " + brakeDistValueString
					+ " brakeSpeedValueString: " + brakeSpeedValueString + "]");

		if (zeroToSixtyValueString != "--") {
			// For example, 25.3 or 25.4 leaves the view unchanged, 25.5 shows "--", and 6.2 shows
			// "6.2".
			Double zeroToSixtyValue = new Double(zeroToSixtyValueString);

			// if invalid then keep the text currently shown in view
			if (zeroToSixtyValue == 25.4 || zeroToSixtyValue == 25.3) {
			} else if (zeroToSixtyValue == 25.5) {
				// if not available then make sure the text in view shows: --
				setZeroToSixtyValue("--");
			} else {
				setZeroToSixtyValue(zeroToSixtyValueString);
			}
		}

		if (eighthEValueString != "--") {
			Double eighthEValue = new Double(eighthEValueString);

			// if invalid then keep the text currently shown in view
			if (eighthEValue == 25.4 || eighthEValue == 25.3) {
			} else if (eighthEValue == 25.5) {
				// if not available then make sure the text in view shows: --
				setEighthEValue("--");
			} else {
				setEighthEValue(eighthEValueString);
			}
		}

		if (eighthMphValueString != "--") {
			// Speeds are compared as ints: 253 and 254 are ignored, and 255 shows "--".
			int eighthMphValue = new Integer(eighthMphValueString).intValue();

			// if invalid then keep the text currently shown in view
			if (eighthMphValue == 254 || eighthMphValue == 253) {
			} else if (eighthMphValue == 255) {
				// if not available then make sure the text in view shows: --
				setEighthMphValue("--");
			} else {
				setEighthMphValue(eighthMphValueString);
			}
		}

		if (quaterEtValueString != "--") {
			Double quaterEtValue = new Double(quaterEtValueString);

			// if invalid then keep the text currently shown in view
			if (quaterEtValue == 25.4 || quaterEtValue == 25.3) {
			} else if (quaterEtValue == 25.5) {
				// if not available then make sure the text in view shows: --
				setQuaterEtValue("--");
			} else {
				setQuaterEtValue(quaterEtValueString);
			}
		}

		if (quaterMphValueString != "--") {
			int quaterMphValue = new Integer(quaterMphValueString).intValue();

			// if invalid then keep the text currently shown in view
			if (quaterMphValue == 254 || quaterMphValue == 253) {
			} else if (quaterMphValue == 255) {
				// if not available then make sure the text in view shows: --
				setQuaterMphValue("--");
			} else {
				setQuaterMphValue(quaterMphValueString);
			}
		}

		if (brakeDistValueString != "--") {
			// In the metric view, brake distance uses the same 253 to 255 codes as the speeds. The
			// US view uses different codes.
			Integer brakeDistValue = Integer.parseInt(brakeDistValueString);

			// if invalid then keep the text currently shown in view
			if (brakeDistValue == 254 || brakeDistValue == 253) {
			} else if (brakeDistValue == 255) {
				// if not available then make sure the text in view shows: --
				setBrakeDistValue("--");
			} else {
				setBrakeDistValue(brakeDistValueString);
			}
		}

		// Only brake speed parsing sits inside the try, so a parse failure there is logged and the
		// refresh below still runs.
		try {
			if (brakeSpeedValueString != "--") {
				Integer brakeSpeedValue = Integer.parseInt(brakeSpeedValueString);
				// if invalid then keep the text currently shown in view
				if (brakeSpeedValue == 254 || brakeSpeedValue == 253) {
				} else if (brakeSpeedValue == 255) {
					// if not available then make sure the text in view shows: --
					setBrakeSpeedValue("--");
				} else {
					setBrakeSpeedValue(brakeSpeedValueString);
				}
			}
		} catch (Throwable e) {
			logger.error("" + e);
		}
		// Queues the redraw on the event dispatch thread after every field has been set.
		Display.getInstance().callSerially(new RefreshCenterDownTimerContainer());
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.valmelia.gskills.view.CommonTimerViewContainer#updateViewOnLanguageChanged
	 * ()
	 */
	@Override
	public void updateViewOnLanguageChanged() {
		// Passes the same LAST, METRIC_UNIT and true arguments that the constructor gives to
		// initializeTimerContainer.
		updateViewOnLanguageChanged(TimersDisplayStatusEnum.LAST,
				UnitConstants.METRIC_UNIT, true);
	}
}
