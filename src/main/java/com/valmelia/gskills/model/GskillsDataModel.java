package com.valmelia.gskills.model;

import com.valmelia.gskills.view.common.GskillsViewDataListener;

/**
 * Base Interface for attributes that has to be listened to
 * for a particular data model
 */
public interface GskillsDataModel {
	//register listener for data, call the view listener on callback.
	void setListener(GskillsViewDataListener viewListener);
	//set listener for receiving valid values, will use this to re-register 
	//last US Timer
	void setListenerForValidValuesOnly(GskillsViewDataListener viewListener );
	//remove the listener for valid values.
	void removeListenerForValidValuesOnly();
    //Register listener for the attributes
	boolean registerListenerForAttributes();
	//remove the view listener
	void removeViewListener();
	//unregister data listener
	void unregisterListenerForAttributes();
}
