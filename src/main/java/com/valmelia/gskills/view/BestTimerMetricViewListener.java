/*
 * Shows the best recorded timer results in metric units. It builds the shared timer layout with
 * the BEST status, the metric unit and a false flag. On each data change it copies five result
 * strings from the model into the inherited display fields and then asks the event dispatch thread
 * to redraw. The constructor and the language update pass the same status, unit and flag to
 * superclass helpers, so those three arguments must stay in step.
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

import kona.logger.Log;

import net.sf.microlog.core.Logger;

class BestTimerMetricViewListener extends CommonTimerViewContainer {   
  
   
	/**
	 * Named after the runtime class, so log lines carry this class's full name.
	 */
	private Logger logger = Log.createLogger(this.getClass().getName());
	
	public BestTimerMetricViewListener(final TimerTypeButtonsContainer timebuttonscontainer, final TimerButtonsContainer savebuttonscontainer, final TimerButtonsContainer timerOkButtonContainer, final TimerOkButtonContainer timerCancelButtonContainer) {	
		
		// When already on the LWUIT event dispatch thread the layout is built at once; otherwise
		// callSerially queues it, so the constructor can return before the container exists.
		if (Display.getInstance().isEdt()) {
			initializeTimerContainer(TimersDisplayStatusEnum.BEST, UnitConstants.METRIC_UNIT, timebuttonscontainer, savebuttonscontainer, timerOkButtonContainer, timerCancelButtonContainer, false);	
			updateViewOnLanguageChanged();
		}
		else {
			Display.getInstance().callSerially(new Runnable() {
				public void run() {
					initializeTimerContainer(TimersDisplayStatusEnum.BEST, UnitConstants.METRIC_UNIT, timebuttonscontainer, savebuttonscontainer, timerOkButtonContainer, timerCancelButtonContainer, false);	
					updateViewOnLanguageChanged();
				}
			});
		}							
	}
	
	
	/**
	 * The model must be a CommonTimerModel, or the cast throws ClassCastException. All five values
	 * pass through the same filter.
	 */
	public void onNotifyDataChange(GskillsDataModel gskillsDataModel) {
		
		String zeroToSixtyValueString = ((CommonTimerModel)gskillsDataModel).getZeroToSixtyValue();
		String eighthEValueString = ((CommonTimerModel)gskillsDataModel).getEighthEValue();
		String eighthMphValueString =  ((CommonTimerModel)gskillsDataModel).getEighthMphValue();
		String quaterEtValueString = ((CommonTimerModel)gskillsDataModel).getQuarterEtValue();
		String quaterMphValueString =  ((CommonTimerModel)gskillsDataModel).getQuarterMphValue(); 
		
		if(logger.isDebugEnabled()) {
			logger.debug("[zeroToSixtyValueString: "+zeroToSixtyValueString+ " eighthEValueString: "+eighthEValueString
				    +" eighthMphValueString: "+eighthMphValueString+" quaterEtValueString: "+quaterEtValueString
				    +" quaterMphValueString: "+quaterMphValueString+"]");
		}
		
		// For example "24.8" is parsed, passes both checks and is shown as is. "25.4" or "25.3"
		// leaves the field untouched, and "25.5" clears it to "--". A null string passes the "--"
		// test and then throws in new Double, as does any non-numeric text.
		if(!"--".equals(zeroToSixtyValueString)) {
			
			Double zeroToSixtyValue = new Double(zeroToSixtyValueString);
			
			if(zeroToSixtyValue.doubleValue() != 25.4 && zeroToSixtyValue.doubleValue() != 25.3) {
			
				if( zeroToSixtyValue.doubleValue() == 25.5 )
					this.setZeroToSixtyValue("--");
			
				else
					this.setZeroToSixtyValue(zeroToSixtyValueString);
			}
		}			
		
		if(!"--".equals(eighthEValueString)) {
			
			Double eighthEValue = new Double(eighthEValueString);
			
			if(eighthEValue.doubleValue() != 25.4 && eighthEValue.doubleValue() != 25.3) {
			
				if( eighthEValue.doubleValue() == 25.5 )
					this.setEighthEValue("--");
			
				else
					this.setEighthEValue(eighthEValueString);	
			}
		}
		
		if(!"--".equals(eighthMphValueString)) {
			
			// Speeds are parsed as whole numbers, so text with a decimal point throws
			// NumberFormatException. 254 and 253 keep the old value and 255 shows "--".
			int eighthMphValue = new Integer(eighthMphValueString);
			
			if(eighthMphValue != 254 && eighthMphValue != 253) {
			
				if( eighthMphValue == 255 )
					this.setEighthMphValue("--");
			
				else
					this.setEighthMphValue(eighthMphValueString);
			}
		}
		
		if(!"--".equals(quaterEtValueString)) {
			
			Double quaterEtValue = new Double(quaterEtValueString);
			
			if(quaterEtValue.doubleValue() != 25.4 && quaterEtValue.doubleValue() != 25.3) {
			
				if( quaterEtValue.doubleValue() == 25.5 )
					this.setQuaterEtValue("--");
			
				else
					this.setQuaterEtValue(quaterEtValueString);				
			}
		}		
		
		if(!"--".equals(quaterMphValueString)) {
			
			int quaterMphValue = new Integer(quaterMphValueString);
			
			if(quaterMphValue != 254 && quaterMphValue != 253) {
			
				if( quaterMphValue == 255 )
					this.setQuaterMphValue("--");
			
				else
					this.setQuaterMphValue(quaterMphValueString);
			}
		}
	    
	    // Queued after all five setters so the later redraw on the dispatch thread sees the new
	    // values.
	    Display.getInstance().callSerially(new RefreshCenterDownTimerContainer());
	}
	
	/**
	 * Updates the fields in this timer view if the language 
	 * of the application changes.
	 */
	public void updateViewOnLanguageChanged() {
		// Same status, unit and flag as the constructor, so the relabelling matches the layout
		// that was built.
		updateViewOnLanguageChanged(TimersDisplayStatusEnum.BEST, UnitConstants.METRIC_UNIT, false);
	}	
	
}
