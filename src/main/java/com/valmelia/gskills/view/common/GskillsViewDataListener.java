/*
 * Callbacks a view implements to receive data models, refresh requests, language and unit changes,
 * and integer status codes.
 */
package com.valmelia.gskills.view.common;

import com.valmelia.gskills.model.GskillsDataModel;

public interface GskillsViewDataListener
{

	public void onNotifyDataChange(GskillsDataModel dataModel);

	public void updateViewOnDataChanged();

	public void updateViewOnLanguageChanged();

	public void updateViewOnUnitChanged();
	
	public void notifyStatus(final int status);
	
}
