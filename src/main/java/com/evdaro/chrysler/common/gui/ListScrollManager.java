/*
 * Moves a List's selection in response to up and down actions, wrapping at either end. It enables
 * the owning container's up and down buttons except at the first and last items.
 */
package com.evdaro.chrysler.common.gui;

import com.sun.lwuit.List;

import kona.logger.Log;

import net.sf.microlog.core.Logger;

public class ListScrollManager extends ScrollManager
{
	protected static Logger _logger = null;
	
	static 
	{
		Log.getInstance();
		_logger = Log.createLogger("ListScrollManager");
	}
	
	protected List _list;
	
	public ListScrollManager(List l)
	{
		this._list = l;
	}	

	public void UpAction()
	{
		int nextIndex = _list.getSelectedIndex() - 1;
		// Moving up from index 0 wraps to the last item; with 5 items, index 0 goes to 4.
		setCurrentStep((nextIndex < 0) ? (_list.size()-1) : nextIndex);
	}
	
	public void DownAction()
	{
		int nextIndex = _list.getSelectedIndex() + 1;
		// Moving down from the last index wraps to 0; with 5 items, index 4 goes to 0.
		setCurrentStep((nextIndex > (_list.size() - 1)) ? 0 : nextIndex);
	}
	
	public int getSteps() 
	{
		// This is the last valid index: a list of 5 reports 4, and an empty list reports -1.
		return _list.size() - 1;
	}
	
	public int getCurrentStep()
	{
		return _list.getSelectedIndex();
	}
		
	public void setCurrentStep(int index) 
	{

		_logger.debug("selectListItem called: (" + Integer.toString(index) + ")");
		
		// An empty list gets both buttons disabled and no selection change.
		if(_list.size() == 0)
		{
			_container.disableUpButton();
			_container.disableDownButton();
			_container.repaint();
			return;
		}
		_list.setSelectedIndex(index);
		
		if (index == 0)
		{
			_container.disableUpButton();
		}
		else
		{
			_container.enableUpButton();
		}
		// The two checks are independent, so a one-item list has both buttons disabled.
		if(index == _list.size()-1)
		{
			_container.disableDownButton();
		}
		else
		{
			_container.enableDownButton();
		}
		_container.repaint();
	}
	
	
}
