package com.evdaro.chrysler.common.gui;

import com.sun.lwuit.Display;

import kona.logger.Log;

import net.sf.microlog.core.Logger;

/**
 * Keeps a fixed-size array as a screen stack. Slots are filled from index 0 without gaps, and the
 * first null marks the top.
 */
public abstract class ScreenManager {

	public static final int DEFAULT_SCREEN_STACK_SIZE = 10;
	
	
	private static Logger _logger = null;
	
	static {
		Log.getInstance();
		_logger = Log.createLogger("ScreenManager");		
	}
	
	
	/**
	 * When true, gotoScreen reuses a screen already on the stack instead of creating a new one.
	 */
	private boolean _optomizeScreenStack = false;
	private VehicleBaseForm[] _screenHistoryForms;
	private final int _maxScreenStackSize;
	
		
	public ScreenManager() {
	    this(true);
	}
	
	public ScreenManager(boolean optomize) {
	    this(optomize, DEFAULT_SCREEN_STACK_SIZE);
	}
	
	
	/**
	 * 
	 * @param optomize Enable / disable screen stack optimizations
	 * @param screenStackSize The maximum size of the screen stack 
	 */
	public ScreenManager(boolean optomize, int screenStackSize) {
		_optomizeScreenStack = optomize;
	    _maxScreenStackSize = screenStackSize;
		// screenStackSize must be at least 1; with 0, findNextAvailableIndex reads index -1.
		_screenHistoryForms = new VehicleBaseForm[_maxScreenStackSize];
	}

	
	public void clearHistory() {
		for (int i=0; i < _maxScreenStackSize; i++) {
			_screenHistoryForms[i] = null;
		} //for
	}
	
	public void gotoScreen(int screenId) {
		gotoScreen(screenId, null);
	}
	
	
	public void gotoScreen(int screenId, Object params) {

		int index = -1;
		
		if (_optomizeScreenStack) {
		    index = findScreen(screenId);
		}
		
		//screen found
		if (index > -1) { 
			// Reusing a screen drops every screen above it and hands it the new params.
			VehicleBaseForm scr = _screenHistoryForms[index];
			//Wipe any more screens in this context
			for (int i = index+1; i < _maxScreenStackSize; i++) {
			    _screenHistoryForms[i] = null;
			}
			scr.setParams(params);
			showScreen(scr);
		}
		
		//screen not found
		else {
			gotoNewScreen(screenId, params);
		} //if
		
		
	}

	public void gotoNewScreen(int screenId, Object params) {
		try {	
			// The form is created before the capacity check. On a full stack it is dropped and a
			// popup is shown.
			VehicleBaseForm scr = createForm(screenId, params);
			int index = findNextAvailableIndex();
			if (index == -1) { //stack is full - alert the user
			    AlertPopup popup = new AlertPopup("No more screens","The screen stack is full");
			    popup.showCVPDialog();
			    return;
			}
			_screenHistoryForms[index] = scr;
			showScreen(scr);
		}
		catch (Exception e) {
			_logger.error("gotoNewScreen threw an exception", e);
		}
	}

	public void gotoScreenDirect(int screenId) {
		
		// History is cleared first, so if createForm throws, the stack stays empty.
		clearHistory();
		
		try {
			VehicleBaseForm f = createForm(screenId);
			_screenHistoryForms[0] = f;
			showScreen(f);
		}
		catch (Exception e) {
			_logger.error("gotoScreenDirect threw an exception", e);
		}
		
	}

	public boolean goBackToScreen(int screenId) {
		int index = findScreen(screenId);
		if (index > -1) {
			VehicleBaseForm scr = _screenHistoryForms[index];
			for (int i = index+1; i < _maxScreenStackSize; i++) {
			    _screenHistoryForms[i] = null;
			}
			showScreen(scr);
			return true;
		}
		return false;
	}
	
	/**
	 * Stops at the first null because nothing lies above the top. Returns the lowest matching
	 * slot, or -1.
	 */
	public int findScreen(int screenId) {
	    
	    int index = 0;
		boolean bFound = false;
		for (index = 0; index < _maxScreenStackSize; index++) {
			if (_screenHistoryForms[index] != null && _screenHistoryForms[index].getScreenId() == screenId) {
				bFound = true;
				break;
			}
			else if (_screenHistoryForms[index] == null) {
				break;
			}
		} //for
		
		if (bFound) { return index; }
		else { return -1; }
		
	}
	

	
	/**
	 * -1 means the last slot is taken. Otherwise it returns the first null slot: 3 screens in a
	 * stack of 10 give 3.
	 */
	protected int findNextAvailableIndex() {
	    if (_screenHistoryForms[_maxScreenStackSize-1] != null) {
            return -1;
        }

	    int index = 0;
        for (index = 0; index < _maxScreenStackSize; index++) {
            if (_screenHistoryForms[index] == null) {
                break;
            }
        }
        
        return index;
	}
	
	/**
	 * Pop a screen off the stack and show the next one.
	 */
	public void popScreen() {
	    int index = findNextAvailableIndex();
	    
	    //sanity check
	    if (index == 0) {
	        return;
	    }
	    
	    // A full stack counts as size, so the top is the last slot.
	    if (index == -1) {
	        index = _maxScreenStackSize;
	    }

	    index--;
	    
	    // The bottom screen is never popped.
	    if (index == 0) {
	        //don't pop the last one
	        return; 
	    }
	    
	    _screenHistoryForms[index] = null;
	    showScreen(_screenHistoryForms[index-1]);
	}
	
	
	/**
	 * Get a screen instance.
	 * @param screenId Screen ID to show
	 * @param params () Optional context or data Object
	 * @return Instance of the screen
	 * @throws Exception Any error is caught and logged by the caller 
	 */
	protected abstract VehicleBaseForm createForm(int screenId, Object params)
		throws Exception;
	
	/**
	 * Get a screen instance.
	 * @param screenId Screen ID to show
	 * @return Instance of the screen
	 * @throws Exception Any error is caught and logged by the caller 
	 */
	protected abstract VehicleBaseForm createForm(int screenId)
		throws Exception;

	
	

	/**
	 * Show the current screen again
	 */
	public void showCurrentScreen() {
	    VehicleBaseForm s = getCurrentScreen();
	    if (s != null) {
	        showScreen(s);
	    }
	}
	
	
	public VehicleBaseForm getCurrentScreen() {
	    // The top is found the same way as in popScreen; an empty stack returns null.
	    int index = findNextAvailableIndex();
        
        //sanity check
        if (index == 0) {
            return null;
        }
        
        if (index == -1) {
            index = _maxScreenStackSize;
        }

        index--;
        
        return _screenHistoryForms[index];
	}
	

	protected int getMaxScreenCount() {
	    return _maxScreenStackSize;
	}
	
	/**
	 * Returns the live array, not a copy.
	 */
	protected VehicleBaseForm[] getScreenStack() {
	    return _screenHistoryForms;
	}
	
	public void showScreen(final VehicleBaseForm s) {
	    final VehicleBaseForm screen = s;
	    // show runs directly on the EDT; from any other thread it is queued with callSerially.
	    if (Display.getInstance().isEdt()) {
	        screen.show();
	    }
	    else {
	        Display.getInstance().callSerially(new Runnable() {
	            public void run() {
	                screen.show();
	            }
	        });
	    }
	}
}
