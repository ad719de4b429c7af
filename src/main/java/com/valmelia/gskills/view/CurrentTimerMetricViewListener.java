/*
 * Receives timer updates for the current run in metric units and moves them into the labels of the
 * timer screen. The constructor builds the screen through initializeTimerContainer and
 * updateViewOnLanguageChanged, always on the LWUIT event dispatch thread. onNotifyDataChange
 * handles four groups in turn: 0-60, eighth-mile time with its speed, quarter-mile time with its
 * speed, and braking distance with its speed. Each group either puts blinking placeholders into
 * its containers' value slots and shows "--", or puts the fixed value labels back and writes the
 * text. The value-text setters run on the calling thread, while component swaps are queued to the
 * event thread, and a final refresh task is queued last.
 */
package com.valmelia.gskills.view;

import com.valmelia.gskills.constants.TimersDisplayStatusEnum;
import com.valmelia.gskills.constants.UnitConstants;
import com.valmelia.gskills.model.CommonTimerModel;
import com.valmelia.gskills.model.GskillsDataModel;
import com.valmelia.gskills.view.common.CommonLabel;
import com.valmelia.gskills.view.timerview.TimerButtonsContainer;
import com.valmelia.gskills.view.timerview.TimerOkButtonContainer;
import com.sun.lwuit.Component;
import com.sun.lwuit.Display;

import kona.logger.Log;

import net.sf.microlog.core.Logger;

class CurrentTimerMetricViewListener extends CommonTimerViewContainer {
	Logger logger = Log.createLogger(this.getClass().getName());
	
	/**
	 * Both branches make the same two calls; off the event thread they are queued with
	 * callSerially, so the constructor can return before the screen is built, and any failure
	 * there is only logged.
	 */
	public CurrentTimerMetricViewListener(final TimerButtonsContainer timebuttonscontainer,
			final TimerButtonsContainer savebuttonscontainer,	final TimerButtonsContainer timerOkButtonContainer,
			final TimerOkButtonContainer timerCancelButtonContainer) {
		if(Display.getInstance().isEdt()) {
			initializeTimerContainer(TimersDisplayStatusEnum.CURRENT, UnitConstants.METRIC_UNIT,
					timebuttonscontainer, savebuttonscontainer,
					timerOkButtonContainer,
					timerCancelButtonContainer, true);
			updateViewOnLanguageChanged();
		} else {
			Display.getInstance().callSerially(new Runnable() {
				public void run() {
					try {
						initializeTimerContainer(TimersDisplayStatusEnum.CURRENT, UnitConstants.METRIC_UNIT,
								timebuttonscontainer, savebuttonscontainer,
								timerOkButtonContainer,
								timerCancelButtonContainer, true);
						updateViewOnLanguageChanged();		
					} catch (Throwable e) {
						logger.error("",e);
					}
				}
			});		
		}
	}

	/**
	 * The casts sit outside every try block, so a model that is not a CommonTimerModel throws out
	 * of this method. Each group has its own try, so a bad string in one group is logged and the
	 * groups after it still run. The component at index 2 of each container is taken as the value
	 * slot. Comparing it with the value-label field shows whether the value or a blinking
	 * placeholder is in that slot.
	 */
	@Override
	public void onNotifyDataChange(GskillsDataModel gskillsDataModel) {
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
		
		// The guard keeps the long string concatenation from running when debug logging is off.
		if (logger.isDebugEnabled()) {
			logger.debug("[zeroToSixtyValueString: " + zeroToSixtyValueString + " eighthEValueString: " + eighthEValueString +
					" eighthMphValueString: " + eighthMphValueString + " quaterEtValueString: " + quaterEtValueString +
					" quaterMphValueString: " + quaterMphValueString	+ " brakeDistValueString: " + brakeDistValueString + 
					" brakeSpeedValueString: " + brakeSpeedValueString + "]");
		}

		try {			
			// A value that new Double cannot parse throws NumberFormatException, which is logged
			// below, and the 0-60 text keeps its current value.
			if(zeroToSixtyValueString != "--") {
				Double zeroToSixtyValue = new Double(
						zeroToSixtyValueString);
				// Boxed Double against a double literal unboxes, so this is a numeric comparison:
				// "25.4" parses to 25.4 and takes this branch, while "5.8" goes to the else
				// branch.
				if (zeroToSixtyValue == 25.4) {
					setZeroToSixtyValue("--");
					// The placeholder is added only while the value label is in the slot, so
					// repeated 25.4 updates do not stack new blinking labels.
					if (zeroToSixtyContainer.getComponentAt(2) == zeroToSixtyValueLabel) {
						Display.getInstance().callSerially(new Runnable() {
							public void run() {
								zeroToSixtyContainer.replaceAndWait(
										zeroToSixtyContainer.getComponentAt(2),
										new CommonBlinkingLabel(), null);
								zeroToSixtyContainer.revalidate();
							}
						});
					}					
				} else {
					Component zeroToSixtyValueComponent = zeroToSixtyContainer.getComponentAt(2);
					if ( zeroToSixtyValueComponent != zeroToSixtyValueLabel) {
						Display.getInstance().callSerially(new Runnable() {
							public void run() {
								// The check is repeated on the event thread because an earlier
								// queued task may already have put the label back between posting
								// and running.
								if (zeroToSixtyContainer.getComponentAt(2) == zeroToSixtyValueLabel) {
									return;
								}
								((CommonBlinkingLabel)zeroToSixtyContainer.
										getComponentAt(2)).deregisterAnimated();
								zeroToSixtyContainer.replaceAndWait(
										zeroToSixtyContainer.getComponentAt(2),
										zeroToSixtyValueLabel, null);
								zeroToSixtyContainer.revalidate();
							}
						});
					}
					// These two codes show "--" but, unlike 25.4, keep the fixed value label in
					// place.
					if (zeroToSixtyValue == 25.3 || zeroToSixtyValue == 25.5) {
						setZeroToSixtyValue("--");
					} else {
						setZeroToSixtyValue(zeroToSixtyValueString);
					}
				}
			}
		} catch (Throwable e) {
			logger.error("",e);
		}

		try {			
			if(eighthEValueString != "--") {				
				Double eighthEValue = new Double(eighthEValueString);
				// Here the time drives its paired speed: both containers switch to placeholders in
				// one task, so the two slots change together.
				if (eighthEValue == 25.4) {
					setEighthEValue("--");
					setEighthMphValue("--");
					if (eighthEtContainer.getComponentAt(2) == eighthEValueLabel) {
						Display.getInstance().callSerially(new Runnable() {
							public void run() {
								eighthEtContainer.replaceAndWait(
										eighthEtContainer.getComponentAt(2),
										new CommonBlinkingLabel(), null);
								eighthEtContainer.revalidate();
								
								eighthMphContainer.replaceAndWait(
										eighthMphContainer.getComponentAt(2),
										new CommonBlinkingLabel(), null);
								eighthMphContainer.revalidate();
								 
							}
						});
					}
				} else {
					// The cast to CommonLabel assumes the ET slot only ever holds a CommonLabel,
					// meaning the value label or a CommonBlinkingLabel.
					CommonLabel eightEtValueComponent = ((CommonLabel)eighthEtContainer.getComponentAt(2));
					if ( eightEtValueComponent != eighthEValueLabel) {
						Display.getInstance().callSerially(new Runnable() {
							public void run() {
								if (eighthEtContainer.getComponentAt(2) == eighthEValueLabel) {
									return;
								}
								((CommonBlinkingLabel)eighthEtContainer.
										getComponentAt(2)).deregisterAnimated();
								eighthEtContainer.replaceAndWait(
										eighthEtContainer.getComponentAt(2),
										eighthEValueLabel, null);
								eighthEtContainer.revalidate();
								
								// The speed slot is cast to CommonBlinkingLabel because it was
								// swapped to a placeholder in the same task as the ET slot. This
								// code depends on that pairing.
								CommonLabel eightSpeedValueComponent = ((CommonLabel)eighthMphContainer.getComponentAt(2));
								((CommonBlinkingLabel)eightSpeedValueComponent)
										.deregisterAnimated();
								eighthMphContainer.replaceAndWait(eightSpeedValueComponent,
										eighthMphValueLabel, null);
								eighthMphContainer.revalidate();
							}
						});	
					}
					
					// The time text is set before the speed is parsed, so a speed string that
					// fails Integer.parseInt still leaves the new time shown.
					if (eighthEValue == 25.3 || eighthEValue == 25.5) {
						setEighthEValue("--");
					} else {
						setEighthEValue(eighthEValueString);
					}
					
					if(eighthMphValueString != "--") {
						// Speed is read as an int. For example, "87" is shown as is, "255" shows
						// "--", and "253" or "254" change nothing. A decimal string such as "87.5"
						// throws and is logged.
						int eighthMphValue = Integer.parseInt(eighthMphValueString);					
						if (eighthMphValue == 254 || eighthMphValue == 253) {
							// 253 and 254 keep the value currently shown
						} else if (eighthMphValue == 255) {
							setEighthMphValue("--");
						} else {
							setEighthMphValue(eighthMphValueString);
						}
					}
				}
				
			}
		} catch (Throwable e) {
			logger.error("", e);
		}

		try {			
			// Same flow as the eighth-mile group, with the quarter-mile time and speed containers
			// and labels.
			if(quaterEtValueString != "--") {
				Double quaterEtValue = new Double(quaterEtValueString);
				if (quaterEtValue == 25.4) {
					setQuaterEtValue("--");
					setQuaterMphValue("--");
					if (quaterEtContainer.getComponentAt(2) == quaterEtValueLabel) {
						Display.getInstance().callSerially(new Runnable() {
							public void run() {
								quaterEtContainer.replaceAndWait(
										quaterEtContainer.getComponentAt(2),
										new CommonBlinkingLabel(), null);
								quaterEtContainer.revalidate();
								
								quaterMphContainer.replaceAndWait(
										quaterMphContainer.getComponentAt(2),
										new CommonBlinkingLabel(), null);
								quaterMphContainer.revalidate();
								 
							}
						});
					}
				} else {
					CommonLabel quaterEtValueComponent = (CommonLabel) quaterEtContainer.getComponentAt(2);
					if ( quaterEtValueComponent != quaterEtValueLabel) {
						Display.getInstance().callSerially(new Runnable() {
							public void run() {
								if (quaterEtContainer.getComponentAt(2) == quaterEtValueLabel) {
									return;
								}
								((CommonBlinkingLabel)quaterEtContainer.
										getComponentAt(2)).deregisterAnimated();
								quaterEtContainer.replaceAndWait(
										quaterEtContainer.getComponentAt(2),
										quaterEtValueLabel, null);
								quaterEtContainer.revalidate();
								
								CommonLabel quaterMphValueComponent = ((CommonLabel)quaterMphContainer.getComponentAt(2));
								((CommonBlinkingLabel)quaterMphValueComponent)
										.deregisterAnimated();
								quaterMphContainer.replaceAndWait(quaterMphValueComponent,
										quaterMphValueLabel, null);
								quaterMphContainer.revalidate();
							}
						});	
					}
					
					if (quaterEtValue == 25.3 || quaterEtValue == 25.5) {
						setQuaterEtValue("--");
					} else {
						setQuaterEtValue(quaterEtValueString);
					} 
					
					if(quaterMphValueString != "--") {
						// Boxed Integer compared with int literals unboxes, so values such as 253
						// compare by number and not by reference.
						Integer quaterMphValue = Integer.parseInt(quaterMphValueString);	
						if (quaterMphValue == 254 || quaterMphValue == 253) {
							// 253 and 254 keep the value currently shown
						} else if (quaterMphValue == 255) {
							setQuaterMphValue("--");
						} else {
							setQuaterMphValue(quaterMphValueString);
						}
					}
				}
			}
		} catch (Throwable e) {
			logger.error("", e);
		}

		try {			
			if(brakeDistValueString != "--") {
				// Unlike the time fields, braking distance is parsed as an integer code. Integer
				// 254 starts the blinking state, much as 25.4 does for the times.
				Integer brakeDistValue = Integer.parseInt(brakeDistValueString);
				if (brakeDistValue == 254) {
					setBrakeDistValue("--");
					setBrakeSpeedValue("--");
					// The distance and speed placeholders go in together. The restore path below
					// depends on that, because it casts the speed slot to a blinking label.
					if (brakeDistContainer.getComponentAt(2) == brakeDistValueLabel) {
						Display.getInstance().callSerially(new Runnable() {
							public void run() {
								brakeDistContainer.replaceAndWait(
										brakeDistContainer.getComponentAt(2),
										new CommonBlinkingLabel(), null);
								brakeDistContainer.revalidate();
								
								brakeSpeedContainer.replaceAndWait(
										brakeSpeedContainer.getComponentAt(2),
										new CommonBlinkingLabel(), null);
								brakeSpeedContainer.revalidate();
								 
							}
						});
					}
				} else {
					CommonLabel brakeDistValueComponent = (CommonLabel) brakeDistContainer.getComponentAt(2);
					if ( brakeDistValueComponent != brakeDistValueLabel) {
						Display.getInstance().callSerially(new Runnable() {
							public void run() {
								if (brakeDistContainer.getComponentAt(2) == brakeDistValueLabel) {
									return;
								}
								((CommonBlinkingLabel)brakeDistContainer.
										getComponentAt(2)).deregisterAnimated();
								brakeDistContainer.replaceAndWait(
										brakeDistContainer.getComponentAt(2),
										brakeDistValueLabel, null);
								brakeDistContainer.revalidate();
								
								CommonLabel brakeSpeedValueComponent = ((CommonLabel)brakeSpeedContainer.getComponentAt(2));
								((CommonBlinkingLabel)brakeSpeedValueComponent)
										.deregisterAnimated();
								brakeSpeedContainer.replaceAndWait(brakeSpeedValueComponent,
										brakeSpeedValueLabel, null);
								brakeSpeedContainer.revalidate();
							}
						});	
					}
					
					// Codes 253 and 255 show "--" while the value labels stay, and any other
					// integer, for example "42", is shown as is.
					if (brakeDistValue == 253 || brakeDistValue == 255) {
						setBrakeDistValue("--");
					} else {
						setBrakeDistValue(brakeDistValueString);
					}
										
					if(brakeSpeedValueString != "--") {
						Integer brakeSpeedValue = Integer.parseInt(brakeSpeedValueString);
						// As for the other speeds, 253 and 254 leave the shown text unchanged and
						// only 255 clears it.
						if (brakeSpeedValue == 254 || brakeSpeedValue == 253) {
							// 253 and 254 keep the value currently shown
						} else if (brakeSpeedValue == 255) {
							setBrakeSpeedValue("--");
						} else {
							setBrakeSpeedValue(brakeSpeedValueString);
						}
					}
				}
			}
		} catch (Throwable e) {
			logger.error("", e);
		}
		
		// Queued after all swap tasks posted above, so on the event thread the refresh runs after
		// them.
		Display.getInstance().callSerially(
				new RefreshCenterDownTimerContainer());

	}

	/**
	 * Passes the same CURRENT status, METRIC_UNIT unit and true flag that the constructor gives
	 * initializeTimerContainer, so relabelling matches the screen that was built.
	 */
	@Override
	public void updateViewOnLanguageChanged() {		
		updateViewOnLanguageChanged(TimersDisplayStatusEnum.CURRENT, UnitConstants.METRIC_UNIT, true);
	}
}
