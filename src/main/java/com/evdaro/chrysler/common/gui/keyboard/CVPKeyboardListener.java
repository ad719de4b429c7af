package com.evdaro.chrysler.common.gui.keyboard;

/** 
 * MVC Controller that gets notified by keyboard view
 * 
 *
 */
public interface CVPKeyboardListener
{
    /**
	 * Get's the current text input for the source.
	 * 
	 * @return text
	 */
    public abstract String getTextInput();
    
	/**
	 * Sets the current text input for the source's fields
	 * 
	 * @param text
	 */
    public abstract void setTextInput(String text);
    
    /**
	 * Returns next component (text box) in the chain
	 * 
	 * @return CVPKeyboardListener 
	 */
    public CVPKeyboardListener getNext();
    
    /**
	 * Returns previous component (text box) in the chain
	 * 
	 * @return CVPKeyboardListener 
	 */
    public CVPKeyboardListener getPrev();
    
    /**
	 * Provides the default or hint text for the current field
	 * 
	 * @return String 
	 */
    public String getHintText();
    
    /**
     * Returns the maximum number of characters the text field holder should hold.
     * @return int
     */
    public int getMaxTextLength();
    
    /**
     * Returns the InputConstraint that the Controller (source contains)
     * Used to prevent certain types of characters from being displayed when set.
     * 
     * @return int
     */
    public int getInputConstraint();
}
