/*
 * Callbacks for views updated per data item, on a language change or on a unit change.
 */
package com.valmelia.gskills.view.common;

public interface GskillsModeDataListener
{
	
	public void updateViewOnDataChanged(final int dataReceived, final String valueReceived);
	
	public void updateViewOnLanguageChanged();
	
	public void updateViewOnUnitChanged();
	
}
