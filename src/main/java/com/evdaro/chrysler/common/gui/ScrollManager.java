/*
 * Abstract step model for a scrollbar: subclasses move between numbered steps on up and down
 * actions, report the step count and hold the Scrollbar they update.
 */
package com.evdaro.chrysler.common.gui;

public abstract class ScrollManager {

    protected Scrollbar _container = null;
    
    public abstract void UpAction();
    
    public abstract void DownAction();
    
    public abstract int getCurrentStep();
    
    public abstract int getSteps();
    
    public abstract void setCurrentStep(int index);
    
    
    public void setScrollbarContainer(Scrollbar cont) {
        _container = cont;
    }
}
