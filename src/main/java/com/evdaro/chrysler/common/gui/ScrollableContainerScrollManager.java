package com.evdaro.chrysler.common.gui;

import kona.logger.Log;

import net.sf.microlog.core.Logger;

public class ScrollableContainerScrollManager extends ScrollManager {

	ScrollableContainer _target;
    protected int _currentSelection = 0;
    Scrollbar _container ;

	protected static Logger _logger = null;
	static {
		Log.getInstance();
		_logger = Log.createLogger("ScrollableContainerScrollManager");		
	}	
	
	
	/**
	 * Constructor to create a new instance with the default page increment step (three quarters of the ScrollableContainer's height)
	 * @param target
	 */
	public ScrollableContainerScrollManager(ScrollableContainer target) {
		this(target, 0);
	}
	
	
	/**
	 * Constructor to create a new instance with a set page increment step 
	 * @param target ScrollableContainer to tie this instance to
	 * @param increment How much to move the viewable area up or down in each scroll action
	 */
	public ScrollableContainerScrollManager(ScrollableContainer target, int increment) {
		// getSteps reads this increment back from the target on every call.
		_target = target;
		_target.setScrollIncrementY(increment);
		_target.setScrollableY(true);
	}
	
	
	/* (non-Javadoc)
	 * @see com.evdaro.chrysler.common.gui.ScrollManager#UpAction()
	 */
	public void UpAction() {
		// Never steps above the top; the selection stays in the range 0..getSteps().
		if (_currentSelection <= 0) return;
		_target.scrollPage(1); 
		setCurrentStep(_currentSelection -1); 
	}
	
	
	/* (non-Javadoc)
	 * @see com.evdaro.chrysler.common.gui.ScrollManager#DownAction()
	 */
	public void DownAction() {
		// Never steps past getSteps(), the index of the last page.
		if (_currentSelection >= this.getSteps()) return;
		_target.scrollPage(6);
		setCurrentStep(_currentSelection +1);
	}
	

	/* (non-Javadoc)
	 * @see com.evdaro.chrysler.common.gui.ScrollManager#getCurrentStep()
	 */
	public int getCurrentStep() {
		
		return _currentSelection;
	}
	
	
	/* (non-Javadoc)
	 * @see com.evdaro.chrysler.common.gui.ScrollManager#getSteps()
	 */
	public int getSteps() {

		int ret = 0;
		// A zero increment yields no steps, which also keeps the division below from dividing by
		// zero.
		if (_target.getScrollIncrementY() == 0) {
			ret = 0;
		}
		else if (_target.getTotalHeight() <= _target.getHeight()) {
			ret = 0;
		}
		//add a step if the remaining content doesn't fit in the last page
		else {
			// For example, total 1000, height 400 and increment 300 give ret = 1000/300 - 1 = 2
			// and diff = 100. 1000 is not greater than 300*3 + 100, so there are 2 steps. A total
			// of 1050 would add a third.
			ret = _target.getTotalHeight() / _target.getScrollIncrementY() -1;
			
			int diff = _target.getHeight()- _target.getScrollIncrementY();
			if (_target.getTotalHeight() > (_target.getScrollIncrementY() * (ret+1)) + diff) {
				ret = ret + 1;
			}
		}
		
		return ret;
	}
	

	/* (non-Javadoc)
	 * @see com.evdaro.chrysler.common.gui.ScrollManager#setCurrentStep(int)
	 */
	public void setCurrentStep(int index) {
	    _logger.debug("selectListItem called: (" + Integer.toString(index) + ")");

	    // Stored before the button checks, which read it back.
	    _currentSelection = index;
				
		// setScrollbarContainer must have been called before any step change, because _container
		// is used directly here.
		if (this.getSteps() == 0) {
			_container.disableUpButton();
			_container.disableDownButton();
			_container.repaint();
			return;
		}

		// up/down button states
		if (_currentSelection == 0) {
			_container.disableUpButton();
		}
		else {
			_container.enableUpButton();
		}
		// Down is disabled only on the last step.
		if (_currentSelection == this.getSteps()) {
			_container.disableDownButton();
		}
		else {
			_container.enableDownButton();
		}
		
		_container.repaint();
		_container.updateCount();
	}

	public void setScrollbarContainer(Scrollbar scrollbarContainer) {
		_container = scrollbarContainer;
	}
}
