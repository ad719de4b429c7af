/*
 * Shows the last recorded timer results in US units. The constructor builds the inherited timer
 * container with the LAST status and US unit, then applies localized labels; both steps run on the
 * LWUIT event thread, either directly or queued through callSerially. When the model reports new
 * data, onNotifyDataChange reads seven string readings, skips or blanks reserved values, passes
 * the rest to the inherited setters and then queues one refresh on the event thread.
 */
package com.valmelia.gskills.view;

import com.valmelia.gskills.constants.TimersDisplayStatusEnum;
import com.valmelia.gskills.constants.UnitConstants;
import com.valmelia.gskills.model.CommonTimerModel;
import com.valmelia.gskills.model.GskillsDataModel;
import com.valmelia.gskills.view.timerview.TimerButtonsContainer;
import com.valmelia.gskills.view.timerview.TimerOkButtonContainer;
import com.valmelia.gskills.view.timerview.TimerTypeButtonsContainer;
import com.sun.lwuit.Display;

/*
 * This is last timer view class for UNITED STATES
 */
class LastTimerUSViewListener extends CommonTimerViewContainer
{
	
	public LastTimerUSViewListener(final TimerTypeButtonsContainer timerTypebuttonscontainer, final TimerButtonsContainer savebuttonscontainer, final TimerButtonsContainer timerOkButtonContainer, final TimerOkButtonContainer timerCancelButtonContainer)
	{
		// LWUIT components must be touched on the event dispatch thread, so off that thread the
		// same two calls are queued with callSerially instead of run here.
		if(Display.getInstance().isEdt())
		{
		initializeTimerContainer(TimersDisplayStatusEnum.LAST, UnitConstants.US_UNIT, timerTypebuttonscontainer, savebuttonscontainer, timerOkButtonContainer, timerCancelButtonContainer, true);
		this.updateViewOnLanguageChanged();
		}
		else
		{
			Display.getInstance().callSerially(new Runnable() {
				
				@Override
				public void run()
				{
					initializeTimerContainer(TimersDisplayStatusEnum.LAST, UnitConstants.US_UNIT, timerTypebuttonscontainer, savebuttonscontainer, timerOkButtonContainer, timerCancelButtonContainer, true);
					updateViewOnLanguageChanged();
				}
			});
		}
	}

	/**
	 * The model must be a CommonTimerModel, since each read casts to it. A reading of "--" leaves
	 * its field untouched.
	 */
	public void onNotifyDataChange(GskillsDataModel dataModel)
	{
			
		String zeroToSixtyValueString = ((CommonTimerModel) dataModel).getZeroToSixtyValue();
		String eighthEValueString = ((CommonTimerModel) dataModel).getEighthEValue();
		String eighthMphValueString = ((CommonTimerModel) dataModel).getEighthMphValue();
		String quaterEtValueString = ((CommonTimerModel) dataModel).getQuarterEtValue();
		String quaterMphValueString = ((CommonTimerModel) dataModel).getQuarterMphValue();
		String brakeDistValueString = ((CommonTimerModel) dataModel).getBrakeDistValue();
		String brakeSpeedValueString = ((CommonTimerModel) dataModel).getBrakeSpeedValue();

			
		if (logger.isDebugEnabled())
			logger.debug("[zeroToSixtyValueString: " + zeroToSixtyValueString + " eighthEValueString: " + eighthEValueString + " eighthMphValueString: " + eighthMphValueString + " quaterEtValueString: " + quaterEtValueString + " quaterMphValueString: " + quaterMphValueString + " brakeDistValueString: " + brakeDistValueString + " brakeSpeedValueString: " + brakeSpeedValueString + "]");

		// the two values below the maximum are ignored, the maximum itself is shown as "--"

		if (zeroToSixtyValueString != "--")
		{
			// A non-numeric string makes this constructor throw out of the method; only the brake
			// speed block below is wrapped in a try.
			Double zeroToSixtyValue = new Double(zeroToSixtyValueString);
			// For example, a reading of 25.4 leaves the shown value unchanged, 25.5 shows "--" and
			// 12.3 is shown as "12.3".
			if (zeroToSixtyValue.doubleValue() == 25.4 || zeroToSixtyValue.doubleValue() == 25.3)
			{
		
			}
			else if (zeroToSixtyValue.doubleValue() == 25.5)
			{
				setZeroToSixtyValue("--");
			}
			else			
				setZeroToSixtyValue(zeroToSixtyValueString);
		}
		if (eighthEValueString != "--")
		{
		Double eighthEValue = new Double(eighthEValueString);
		if (eighthEValue.doubleValue() == 25.4 || eighthEValue.doubleValue() == 25.3)
		{
	
		}
		else if (eighthEValue.doubleValue() == 25.5)
		{
			setEighthEValue("--");
		}
		else
			setEighthEValue(eighthEValueString);
		}
		if (eighthMphValueString != "--")
		{
			// The mph fields parse as integers, so 253 and 254 are skipped, 255 shows "--" and any
			// other whole number is shown as received.
			int eighthMphValue = new Integer(eighthMphValueString).intValue();
			if (eighthMphValue == 254 || eighthMphValue == 253)
			{
		
			}
			else if (eighthMphValue == 255)
			{

				setEighthMphValue("--");
			}
			else
				setEighthMphValue(eighthMphValueString);
		}
		if (quaterEtValueString != "--")
		{
			Double quaterEtValue = new Double(quaterEtValueString);
			if (quaterEtValue.doubleValue() == 25.4 || quaterEtValue.doubleValue() == 25.3)
			{
		
			}
			else if (quaterEtValue.doubleValue() == 25.5)
			{

				setQuaterEtValue("--");
			}
			else
				setQuaterEtValue(quaterEtValueString);
		}
		if (quaterMphValueString != "--")
		{
		int quaterMphValue = new Integer(quaterMphValueString).intValue();
		if (quaterMphValue == 254 || quaterMphValue == 253)
		{

		}
		else if (quaterMphValue == 255)
		{
			setQuaterMphValue("--");
		}
		else
			setQuaterMphValue(quaterMphValueString);
		}

		if (brakeDistValueString != "--")
		{
		// Brake distance uses its own reserved set: 759 and 762 are skipped and 765 shows "--".
		Integer brakeDistValue = Integer.parseInt(brakeDistValueString);
		if (brakeDistValue.intValue() == 762 || brakeDistValue.intValue() == 759)
		{

		}
		else if (brakeDistValue.intValue() == 765)
		{
			setBrakeDistValue("--");
		}
		else
			setBrakeDistValue(brakeDistValueString);
		}
		// Any failure in the brake speed parse or setter is logged, so the method still reaches
		// the refresh below.
		try
		{

			if (brakeSpeedValueString !="--")
		{
		Integer brakeSpeedValue = Integer.parseInt(brakeSpeedValueString);
		if (brakeSpeedValue.intValue() == 254 || brakeSpeedValue.intValue() == 253)
		{
			
		}
		else if (brakeSpeedValue.intValue() == 255)
		{
			setBrakeSpeedValue("--");
		}
		else
			setBrakeSpeedValue(brakeSpeedValueString);
		}

		}
		catch (Throwable thw)
		{
			logger.error("" + thw);
		}
		
		// Queued once, after all seven fields are processed, so the refresh runs on the event
		// thread with every new value in place.
		Display.getInstance().callSerially(new RefreshCenterDownTimerContainer());
		}
	
	public void updateViewOnLanguageChanged()
	{
		// Uses the same status, unit and flag as the constructor's initializeTimerContainer call,
		// so labels are rebuilt for this same LAST/US container.
		updateViewOnLanguageChanged(TimersDisplayStatusEnum.LAST, UnitConstants.US_UNIT, true);
	}

}
