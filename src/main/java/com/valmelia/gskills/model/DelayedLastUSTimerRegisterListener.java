package com.valmelia.gskills.model;

import com.valmelia.gskills.factory.GSkillsProjectFactory;
import com.valmelia.gskills.factory.ResKeyPropertiesFactory;
import com.valmelia.gskills.view.common.GskillsViewDataListener;

import edu.emory.mathcs.backport.java.util.concurrent.TimeUnit;

import kona.logger.Log;

import net.sf.microlog.core.Logger;

//This view listener registers the Last US Timer model for its attributes, after a delay,
//once a valid value is sent from the Current US Timer. 
class  DelayedLastUSTimerRegisterListener implements GskillsViewDataListener {
	private Logger logger  = Log.createLogger(this.getClass().getName());
	private GskillsDataModel lastUSTimerModel;
	private boolean isregisterListenerScheduled;
	public DelayedLastUSTimerRegisterListener(
			GskillsDataModel currentUSTimerModel,
			GskillsDataModel lastUSTimerModel) {
		// Only valid values from the current US model reach this listener. The last US model is
		// only stored here and is registered later.
		currentUSTimerModel.setListenerForValidValuesOnly(this);
		this.lastUSTimerModel = lastUSTimerModel;
	}

	public void updateViewOnLanguageChanged() {
		//Not in use, no language is displayed by this listener.
	}

	public void updateViewOnDataChanged() {
		//do nothing
	}

	public void updateViewOnUnitChanged() {
		//NA
	}

    public void notifyStatus(int value) {
    }

	public void onNotifyDataChange(GskillsDataModel gskillsDataModel) {
		// The flag makes scheduling one-shot: it is never reset, so any later callback schedules
		// nothing.
		if(!isregisterListenerScheduled){
			isregisterListenerScheduled=true;
			//remove Listener, we no longer require to be listening to. 
			gskillsDataModel.removeListenerForValidValuesOnly();
			//start a timer for the delay period to register back the US Timer view for listening to the 
			//SRT layer.
			GSkillsProjectFactory.getRegisterTimerListener().
			schedule(new RegisterTimerListener(), ResKeyPropertiesFactory.getDelayRegisteringTimer(),
					TimeUnit.SECONDS);
		}
	}
	/**
	 *Once the delay has passed, re-registers the Last US Timer model for its attributes.
	 */
	private class RegisterTimerListener implements Runnable{
		/*
		 * Call to re-register after a certain delay in seconds.
		 */
		public void run() {
			if(logger.isDebugEnabled()){
				logger.debug("re-registering for Last US Timer");
			}
			// This runs on the scheduler from getRegisterTimerListener after
			// getDelayRegisteringTimer seconds. The boolean result of the registration is ignored.
			lastUSTimerModel.registerListenerForAttributes();
		}
	}
}
