/*
 * Displays live "current" timer results in US units and keeps them in step with the data model.
 * The constructor builds the timer layout on the LWUIT event thread, then applies the current
 * language's texts. Each call to onNotifyDataChange reads seven result strings from the model and
 * handles four groups in turn: zero-to-sixty, eighth mile, quarter mile and braking. For each
 * group, fixed sentinel readings either swap the row's value label for a blinking label, or show
 * "--", or leave the previous speed on screen. Each group has its own try block, so a bad value in
 * one group is logged and the later groups still update, and a RefreshCenterDownTimerContainer is
 * then queued.
 */
package com.valmelia.gskills.view;

import com.valmelia.gskills.constants.TimersDisplayStatusEnum;
import com.valmelia.gskills.constants.UnitConstants;
import com.valmelia.gskills.model.CommonTimerModel;
import com.valmelia.gskills.model.GskillsDataModel;
import com.valmelia.gskills.view.common.CommonLabel;
import com.valmelia.gskills.view.timerview.TimerButtonsContainer;
import com.valmelia.gskills.view.timerview.TimerOkButtonContainer;
import com.sun.lwuit.Display;

import kona.logger.Log;

import net.sf.microlog.core.Logger;

/**
 * Fields such as zeroToSixtyContainer and zeroToSixtyValueLabel, and the setters used below, come
 * from CommonTimerViewContainer; this class only decides what each row shows.
 */
class CurrentTimerUSViewListener extends CommonTimerViewContainer {

    /**
     * The logger is named after the runtime class, so its output is tagged with this listener's
     * class name.
     */
    Logger logger = Log.createLogger(this.getClass().getName());

    /**
     * The four button containers are passed straight to initializeTimerContainer, together with
     * the CURRENT status, the US unit and a true flag.
     */
    public CurrentTimerUSViewListener(final TimerButtonsContainer timebuttonscontainer, final TimerButtonsContainer savebuttonscontainer, final TimerButtonsContainer timerOkButtonContainer, final TimerOkButtonContainer timerCancelButtonContainer) {
        // LWUIT components must be built on the event dispatch thread: when the caller is already
        // on it, setup runs at once; otherwise it is queued and the constructor returns before the
        // layout exists.
        if (Display.getInstance().isEdt()) {
            initializeTimerContainer(TimersDisplayStatusEnum.CURRENT, UnitConstants.US_UNIT, timebuttonscontainer, savebuttonscontainer, timerOkButtonContainer, timerCancelButtonContainer, true);
            updateViewOnLanguageChanged();
        } else {
            // Same two steps as the branch above, in the same order, so the language texts are
            // applied to a container that is already initialized.
            Display.getInstance().callSerially(new Runnable() {
                public void run() {

                    initializeTimerContainer(TimersDisplayStatusEnum.CURRENT, UnitConstants.US_UNIT, timebuttonscontainer, savebuttonscontainer, timerOkButtonContainer, timerCancelButtonContainer, true);

                    updateViewOnLanguageChanged();
                }
            });
        }
    }

    /**
     * The model is cast to CommonTimerModel outside any try block, so a model of another type
     * throws ClassCastException to the caller before any row changes.
     */
    public void onNotifyDataChange(GskillsDataModel gskillsDataModel) {

        final String zeroToSixtyValueString = ((CommonTimerModel) gskillsDataModel).getZeroToSixtyValue();
        final String eighthEValueString = ((CommonTimerModel) gskillsDataModel).getEighthEValue();
        final String eighthMphValueString = ((CommonTimerModel) gskillsDataModel).getEighthMphValue();
        final String quaterEtValueString = ((CommonTimerModel) gskillsDataModel).getQuarterEtValue();
        final String quaterMphValueString = ((CommonTimerModel) gskillsDataModel).getQuarterMphValue();
        final String brakeDistValueString = ((CommonTimerModel) gskillsDataModel).getBrakeDistValue();
        final String brakeSpeedValueString = ((CommonTimerModel) gskillsDataModel).getBrakeSpeedValue();
        // The guard avoids building the long concatenated debug string when debug logging is off.
        if (logger.isDebugEnabled()) {
            logger.debug("[zeroToSixtyValueString: " + zeroToSixtyValueString + " eighthEValueString: " + eighthEValueString + " eighthMphValueString: " + eighthMphValueString + " quaterEtValueString: " + quaterEtValueString + " quaterMphValueString: " + quaterMphValueString + " brakeDistValueString: " + brakeDistValueString + " brakeSpeedValueString: " + brakeSpeedValueString + "]");
        }
        //Zero To Sixty

        try {
            // A value of "--" skips this whole group, so the row keeps whatever it showed before.
            if (zeroToSixtyValueString != "--") {
                final Double zeroToSixtyValue = Double.valueOf(zeroToSixtyValueString);
                if (zeroToSixtyValue.doubleValue() == 25.4) {
                    // The text is set to "--" first; the blinking label then replaces the value
                    // label at child index 2, which the code treats as the value slot of each row.
                    setZeroToSixtyValue("--");
                    //To lazy initialize the blinking label
                    if (zeroToSixtyContainer.getComponentAt(2) == zeroToSixtyValueLabel) {
                        // The swap is queued to the event thread only while the plain value label
                        // still fills slot 2, so repeated 25.4 readings do not stack new blinking
                        // labels.
                        Display.getInstance().callSerially(new Runnable() {
                            public void run() {
                                // A fresh CommonBlinkingLabel is created only here, at the moment
                                // the value first hits 25.4.
                                zeroToSixtyContainer.replace(zeroToSixtyContainer.getComponentAt(2), new CommonBlinkingLabel(), null);
                                zeroToSixtyContainer.revalidate();
                            }
                        });
                    }
                } else {
                    //Put the value label back in place of the blinking label
                    if (zeroToSixtyContainer.getComponentAt(2) != zeroToSixtyValueLabel) {
                        // Leaving the blinking state is also queued; the check here runs on the
                        // notifying thread, so the runnable must check again when it runs.
                        Display.getInstance().callSerially(new Runnable() {
                            public void run() {
                                // An earlier queued runnable may already have put the value label
                                // back; in that case this one does nothing.
                                if (zeroToSixtyContainer.getComponentAt(2) == zeroToSixtyValueLabel) {
                                    return;
                                }
                                ((CommonBlinkingLabel) zeroToSixtyContainer.getComponentAt(2)).deregisterAnimated();
                                // The blinking label is deregistered before it is replaced, so it
                                // stops being animated once it leaves the form.
                                zeroToSixtyContainer.replace(zeroToSixtyContainer.getComponentAt(2), zeroToSixtyValueLabel, null);
                                zeroToSixtyContainer.revalidate();
                            }
                        });
                    }
                    //Set Zero To Sixty value with new data
                    if (zeroToSixtyValue.doubleValue() == 25.3
                            || zeroToSixtyValue.doubleValue() == 25.5) {
                        setZeroToSixtyValue("--");
                    } else {
                        setZeroToSixtyValue(zeroToSixtyValueString);
                    }
                }
            }
        } catch (Throwable t) {
            logger.error("", t);
        }
        //Eighth-E
        try {
            // The eighth-mile speed is read only inside this branch, so a "--" elapsed time also
            // leaves the speed untouched.
            if (eighthEValueString != "--") {
                final Double eighthEValue = Double.valueOf(eighthEValueString);
                // On 25.4, both the elapsed time and the speed show "--", and both rows blink.
                if (eighthEValue.doubleValue() == 25.4) {
                    setEighthEValue("--");
                    setEighthMphValue("--");
                    //To lazy initialize the blinking label
                    if (eighthEtContainer.getComponentAt(2) == eighthEValueLabel) {
                        // Only the elapsed-time row's slot is checked, but the runnable swaps both
                        // rows, so the two rows change state together.
                        Display.getInstance().callSerially(new Runnable() {
                            public void run() {
                                eighthEtContainer.replaceAndWait(eighthEtContainer.getComponentAt(2), new CommonBlinkingLabel(), null);
                                eighthEtContainer.revalidate();
                                eighthMphContainer.replaceAndWait(eighthMphContainer.getComponentAt(2), new CommonBlinkingLabel(), null);
                                eighthMphContainer.revalidate();
                            }
                        });
                    }
                } else {
                    //Put the value labels back in place of the blinking labels
                    if (eighthEtContainer.getComponentAt(2) != eighthEValueLabel) {
                        // Restoring both rows depends on the speed row still holding a blinking
                        // label, which the paired swap in the branch above sets up.
                        Display.getInstance().callSerially(new Runnable() {
                            public void run() {
                                if (eighthEtContainer.getComponentAt(2) == eighthEValueLabel) {
                                    return;
                                }
                                ((CommonBlinkingLabel) eighthEtContainer.getComponentAt(2)).deregisterAnimated();
                                eighthEtContainer.replaceAndWait(eighthEtContainer.getComponentAt(2), eighthEValueLabel, null);
                                eighthEtContainer.revalidate();

                                CommonLabel eightSpeedValueComponent = (CommonLabel) eighthMphContainer.getComponentAt(2);
                                ((CommonBlinkingLabel) eightSpeedValueComponent).deregisterAnimated();
                                eighthMphContainer.replaceAndWait(eightSpeedValueComponent, eighthMphValueLabel, null);
                                eighthMphContainer.revalidate();
                            }
                        });
                    }
                    // The time is updated before the speed is parsed, so if the speed fails to
                    // parse, the new time stays on screen and only the speed update is lost.
                    if (eighthEValue.doubleValue() == 25.3
                            || eighthEValue.doubleValue() == 25.5) {
                        setEighthEValue("--");
                    } else {
                        setEighthEValue(eighthEValueString);
                    }

                    if (eighthMphValueString != "--") {
                        int eighthMphValue = Integer.parseInt(eighthMphValueString);
                        // Example: "254" (0xFE) or "253" (0xFD) leaves the previous speed on
                        // screen, "255" (0xFF) shows "--", and "98" is shown as is.
                        if (eighthMphValue == 0xFE || eighthMphValue == 0xFD) //ignore these mph values
                        {
                            // keep showing current mph value
                        } else {
                            if (eighthMphValue == 0xFF) {
                                setEighthMphValue("--");
                            } else {
                                setEighthMphValue(eighthMphValueString);
                            }
                        }
                    }
                }
            }
        } catch (Throwable t) {
            logger.error("", t);
        }
        //Quater-E
        try {
            // The quarter-mile group follows the same rules as the eighth-mile group: the same
            // 25.4, 25.3 and 25.5 readings and the same speed codes.
            if (quaterEtValueString != "--") {
                final Double quaterEtValue = Double.valueOf(quaterEtValueString);
                // On 25.4, both quarter-mile rows show "--", and their labels are swapped for
                // blinking ones if they are not already blinking.
                if (quaterEtValue.doubleValue() == 25.4) {
                    setQuaterEtValue("--");
                    setQuaterMphValue("--");
                    //To lazy initialize the blinking label
                    if (quaterEtContainer.getComponentAt(2) == quaterEtValueLabel) {
                        Display.getInstance().callSerially(new Runnable() {
                            public void run() {
                                quaterEtContainer.replaceAndWait(quaterEtContainer.getComponentAt(2), new CommonBlinkingLabel(), null);
                                quaterEtContainer.revalidate();
                                quaterMphContainer.replaceAndWait(quaterMphContainer.getComponentAt(2), new CommonBlinkingLabel(), null);
                                quaterMphContainer.revalidate();
                            }
                        });
                    }
                } else {
                    //Put the value labels back in place of the blinking labels
                    if (quaterEtContainer.getComponentAt(2) != quaterEtValueLabel) {
                        // As in the other groups, the runnable checks slot 2 again before
                        // restoring, so a second queued restore does nothing.
                        Display.getInstance().callSerially(new Runnable() {
                            public void run() {
                                if (quaterEtContainer.getComponentAt(2) == quaterEtValueLabel) {
                                    return;
                                }
                                ((CommonBlinkingLabel) quaterEtContainer.getComponentAt(2)).deregisterAnimated();
                                quaterEtContainer.replaceAndWait(quaterEtContainer.getComponentAt(2), quaterEtValueLabel, null);
                                quaterEtContainer.revalidate();
                                CommonLabel quaterMphValueComponent = (CommonLabel) quaterMphContainer.getComponentAt(2);
                                ((CommonBlinkingLabel) quaterMphValueComponent).deregisterAnimated();
                                quaterMphContainer.replaceAndWait(quaterMphValueComponent, quaterMphValueLabel, null);
                                quaterMphContainer.revalidate();
                            }

                        });
                    }

                    // A reading of exactly 25.3 or 25.5 shows "--", but the row keeps its plain,
                    // non-blinking label.
                    if (quaterEtValue.doubleValue() == 25.3
                            || quaterEtValue.doubleValue() == 25.5) {
                        setQuaterEtValue("--");
                    } else {
                        setQuaterEtValue(quaterEtValueString);
                    }

                    // The quarter-mile speed has its own "--" check, so a missing speed leaves the
                    // last shown speed on screen.
                    if (quaterMphValueString != "--") {
                        Integer quaterMphValue = Integer.parseInt(quaterMphValueString);
                        if (quaterMphValue.intValue() == 0xFE || quaterMphValue.intValue() == 0xFD) //ignore these mph values
                        {
                            // keep showing current mph value
                        } else {
                            if (quaterMphValue.intValue() == 0xFF) {
                                setQuaterMphValue("--");
                            } else {
                                setQuaterMphValue(quaterMphValueString);
                            }
                        }
                    }
                }
            }
        } catch (Throwable t) {
            logger.error("", t);
        }
        //Brake Dist

        try {
            // Braking distance is parsed with Integer.parseInt, unlike the time rows, so a value
            // with a decimal point throws and skips this whole group.
            if (brakeDistValueString != "--") {
                Integer brakeDistValue = Integer.parseInt(brakeDistValueString);
                // The integer 762 plays the part that 25.4 plays in the time rows: distance and
                // speed both show "--", and both braking rows blink.
                if (brakeDistValue.intValue() == 762) {
                    setBrakeDistValue("--");
                    setBrakeSpeedValue("--");
                    //To lazy initialize the blinking label
                    if (brakeDistContainer.getComponentAt(2) == brakeDistValueLabel) {
                        // Both braking rows are swapped in one runnable, keeping the distance and
                        // speed rows in the same state.
                        Display.getInstance().callSerially(new Runnable() {
                            public void run() {
                                brakeDistContainer.replaceAndWait(brakeDistContainer.getComponentAt(2), new CommonBlinkingLabel(), null);
                                brakeDistContainer.revalidate();
                                brakeSpeedContainer.replaceAndWait(brakeSpeedContainer.getComponentAt(2), new CommonBlinkingLabel(), null);
                                brakeSpeedContainer.revalidate();
                            }
                        });
                    }
                } else {
                    //Put the value labels back in place of the blinking labels
                    if (brakeDistContainer.getComponentAt(2) != brakeDistValueLabel) {
                        // Restores both braking rows only if distance slot 2 still holds a
                        // blinking label when the runnable runs.
                        Display.getInstance().callSerially(new Runnable() {
                            public void run() {
                                if (brakeDistContainer.getComponentAt(2) == brakeDistValueLabel) {
                                    return;
                                }
                                ((CommonBlinkingLabel) brakeDistContainer.getComponentAt(2)).deregisterAnimated();
                                brakeDistContainer.replaceAndWait(brakeDistContainer.getComponentAt(2), brakeDistValueLabel, null);
                                brakeDistContainer.revalidate();
                                CommonLabel brakeSpeedValueComponent = (CommonLabel) brakeSpeedContainer.getComponentAt(2);
                                ((CommonBlinkingLabel) brakeSpeedValueComponent).deregisterAnimated();
                                brakeSpeedContainer.replaceAndWait(brakeSpeedValueComponent, brakeSpeedValueLabel, null);
                                brakeSpeedContainer.revalidate();
                            }

                        });
                    }

                    // Example: "759" or "765" shows "--" without blinking, while "120" is shown as
                    // is.
                    if (brakeDistValue.intValue() == 759
                            || brakeDistValue.intValue() == 765) {
                        setBrakeDistValue("--");
                    } else {
                        setBrakeDistValue(brakeDistValueString);
                    }

                    // Braking speed uses the same codes as the other speed rows: 0xFE and 0xFD
                    // keep the old value, 0xFF shows "--".
                    if (brakeSpeedValueString != "--") {
                        Integer brakeSpeedValue = Integer.parseInt(brakeSpeedValueString);
                        if (brakeSpeedValue.intValue() == 0xFE || brakeSpeedValue.intValue() == 0xFD) //ignore these mph values
                        {
                            // keep showing current mph value
                        } else {
                            if (brakeSpeedValue.intValue() == 0xFF) {
                                setBrakeSpeedValue("--");
                            } else {
                                setBrakeSpeedValue(brakeSpeedValueString);
                            }
                        }
                    }
                }
            }
        } catch (Throwable t) {
            // Errors are logged with an empty message and the stack trace; the center countdown
            // refresh below still gets queued.
            logger.error("", t);
        }
        //Refresh center down timers
        Display.getInstance().callSerially(new RefreshCenterDownTimerContainer());
    }

    /**
     * No-argument form used by the constructor; it always passes the CURRENT status, the US unit
     * and true, the same values used to build the container.
     */
    public void updateViewOnLanguageChanged() {
        updateViewOnLanguageChanged(TimersDisplayStatusEnum.CURRENT, UnitConstants.US_UNIT, true);
    }
}
