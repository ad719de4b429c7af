/*
 * Form whose center content scrolls vertically beside a scrollbar, driven by the device's stepping
 * input. layoutScreen installs a vertical ScrollableContainer through setCenterContainer, which
 * builds the scroll manager and scrollbar around it. laidOut then resets the position and the
 * step. onShow registers the form for key input, and those key steps call the manager's up and
 * down actions.
 */
package com.evdaro.chrysler.common.gui;

import com.sun.lwuit.Container;
import com.sun.lwuit.layouts.BorderLayout;
import com.sun.lwuit.layouts.BoxLayout;

import kona.deviceinput.DeviceInput;
import kona.deviceinput.KeyListener;
import kona.platform.PlatformInfo;

public class ScrollableVehicleBaseForm extends VehicleBaseForm implements KeyListener {
    
    protected Scrollbar _scroller;

    protected ScrollableContainerScrollManager _scrollMgr;
    protected ScrollableContainer _scrollArea;

    public ScrollableVehicleBaseForm(String title) {
        super(title);
    }
    
    public ScrollableVehicleBaseForm() {
        super();
    }
    

    
    public void layoutScreen() {
        super.layoutScreen();

		setCenterContainer(new ScrollableContainer(new BoxLayout(BoxLayout.Y_AXIS)));
    }
    
    /**
     * Get the content area region that can be scrolled
     * @return
     */
    public Container getContentArea() {
        return _scrollArea;
    }
    
    
    /**
     * Must set a scrollable container as the center!
     * This is done so the vertical scroller can be created
     */
    public void setCenterContainer(ScrollableContainer cmp) {
        // The manager is built with increment 0, so each page moves three quarters of the
        // container's height. The scrollbar is long when there is no action bar and short
        // otherwise.
        _scrollArea = cmp;
        _scrollMgr = new ScrollableContainerScrollManager(_scrollArea);
        
        _scroller = new Scrollbar(_scrollMgr, (getActionBar() == null) ? Scrollbar.SBAR_SIZE_LONG : Scrollbar.SBAR_SIZE_SHORT);
        _scrollArea.setScrollbar(_scrollMgr);
        this.addComponent(BorderLayout.EAST, _scroller);
        
        super.setCenterContainer(_scrollArea);
        
    }
    
    /**
     * Registration is skipped in the emulator, and any throwable from it is swallowed so the form
     * still shows.
     */
    public void onShow() {
        //register the key listener for this screen
        try {
	        if (!PlatformInfo.isRunningInEmulator()) {
	        	DeviceInput.getInstance().registerKeyListener(this);
	        }
        }
        catch (Throwable e) {
        	//key input registration failures are ignored
        }
        
    }
    

    /**
     * Scrolls back to the top and sets step 0 after every layout, so the scrollbar's buttons match
     * the top position.
     */
    public void laidOut() {
        if (_scrollArea != null) {
            _scrollArea.resetScrolling();
        }
        if (_scrollMgr != null) {
        	System.out.println("####ScrollableVehicleBaseForm - LaidOut");
        	_scrollMgr.setCurrentStep(0);
        	
        }
    }
    
	
	public void onKeyDown(int keycode) {
	}
    
     
    public void onKeyUp(int keycode) {
    }
    
    public void onSteps(int keycode, int steps) {
        System.out.println("keylistener received:" + keycode);
        switch(keycode) {
        // For code 7, positive steps scroll one page up and negative steps one page down, however
        // large the count; zero does nothing.
        case 7:
            if (steps > 0 && _scrollMgr != null) {
            	_scrollMgr.UpAction();
            }
            if (steps < 0 && _scrollMgr != null) {
            	_scrollMgr.DownAction();
            }
            break;
        }
    }
}
