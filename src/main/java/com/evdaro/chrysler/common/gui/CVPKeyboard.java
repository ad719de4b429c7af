/*
 * Builds a modal on-screen keyboard dialog that edits text for a CVPKeyboardListener and hands the
 * result back to it. The constructor frames the dialog, adds a fixed first row (text field plus
 * delete key), draws the key rows for the current CVPKeyboardMode, and then queues showCVPDialog
 * on the UI thread. Every key shares one action listener, which dispatches on the button's class
 * and its "name" client property. Mode and case changes go through updateKeyboard, which rebuilds
 * rows two to five from the layout's string table. While the lockout flag is set, any key press
 * closes the dialog instead of editing.
 */
package com.evdaro.chrysler.common.gui;

import com.evdaro.chrysler.common.gui.keyboard.CVPKeyboardButton;
import com.evdaro.chrysler.common.gui.keyboard.CVPKeyboardLayouts;
import com.evdaro.chrysler.common.gui.keyboard.CVPKeyboardListener;
import com.evdaro.chrysler.common.gui.keyboard.CVPKeyboardMode;
import com.evdaro.chrysler.common.gui.keyboard.CVPKeyboardOKButton;
import com.evdaro.chrysler.common.gui.keyboard.CVPKeyboardSpaceButton;
import com.evdaro.chrysler.common.gui.keyboard.CVPKeyboardSpecialButton;
import com.evdaro.chrysler.common.gui.keyboard.CVPKeyboardSpecialButtonAtLastRow;
import com.evdaro.chrysler.common.gui.keyboard.CVPKeyboardTextInput;
import com.sun.lwuit.Button;
import com.sun.lwuit.Component;
import com.sun.lwuit.Container;
import com.sun.lwuit.Dialog;
import com.sun.lwuit.Display;
import com.sun.lwuit.Label;
import com.sun.lwuit.TextField;
import com.sun.lwuit.animations.CommonTransitions;
import com.sun.lwuit.events.ActionListener;
import com.sun.lwuit.layouts.BorderLayout;
import com.sun.lwuit.layouts.BoxLayout;
import com.sun.lwuit.plaf.Style;

import kona.lockout.LockoutException;
import kona.lockout.LockoutListener;
import kona.lockout.LockoutManager;
import kona.logger.Log;
import kona.platform.PlatformInfo;

import net.sf.microlog.core.Level;
import net.sf.microlog.core.Logger;

/**
 * Keyboard dialog (CVP Keyboard) with on-screen buttons that lets the user type into a text input.
 */
public class CVPKeyboard extends Dialog implements LockoutListener{
    /**
     * Shared by all instances and created once in the static block below, so every log call in the
     * class can rely on it.
     */
    private static Logger _logger = null;
    private final static Level LOGLVL = Level.DEBUG;
    /**
     * The five row containers as last added to keyboardContainer; clearKeyboardContainer uses the
     * second to fifth to remove the old key rows before new ones are added.
     */
    private Container first =null;
    private Container second =null;
    private Container third =null;
    private Container fourth =null;
    private Container fifth =null;
    /**
     * Holds the text being edited; getText, setText, appendChar and removeLastChar all read and
     * write it directly.
     */
    private CVPKeyboardTextInput kbTextInput;
    private boolean flushedHint = false;
    /**
     * The single listener attached to every button this class creates, so all key presses go
     * through one dispatch in init.
     */
    private ActionListener mActionKeyPressed ;
    /**
     * The listener whose text is being edited; fireNextPressed and firePrevPressed replace it with
     * the next or previous listener in the chain.
     */
    protected CVPKeyboardListener mListener;
    
    /**
     * Current key set and case; updateKeyboard passes it to the layouts to choose which key table
     * to draw.
     */
    protected CVPKeyboardMode mKeyboardMode;
    private CVPKeyboardLayouts mKeyboardLayout;
    /**
     * the container which will hold all the CVPKeys button
     */
    private Container keyboardContainer;
    /**
     * Main Container
     */
    private Container main = null;
    /**
     * the container which will be acting as the outer container
     */
    private Container outerContainer = null;
    
    /**
     * Mirrors the platform lockout state; when true, the key handler disposes the dialog instead
     * of editing. It stays false in the emulator because registration is skipped there.
     */
    private boolean lockStateFlag = false;
    
    /**
     * Remembers whether the letter layout is QWERTY (true) or ABC (false), so the ABC-mode key
     * returns to the right letter layout and the QWERTY/ABC toggle key shows the matching icon.
     */
    private boolean qwerty = true;
    
    /**
     * Set when shift is pressed in a letter set; it changes which label the dot-com key shows and
     * appends, and it makes the ABC-mode key toggle the case before it switches sets.
     */
    private boolean isShift = false;
    static{
    	_logger = Log.createLogger("CVPKeyboard");
    }
    
    /**
     * Construct the CVP keyboard in Qwerty mode
     * @param listener
     */
    public CVPKeyboard(CVPKeyboardListener listener)
    {
        // The case starts as lowercase and the set starts as QWERTY.
        mKeyboardMode = new CVPKeyboardMode(false, CVPKeyboardMode.QWERTY_MODE);
        mListener = listener;
        // initializeDialog must run before init, because init calls setCenterContainer, which adds
        // to the main container that initializeDialog creates.
        initializeDialog();
        init();
        lockoutListener();
		// Showing is queued on the UI thread rather than done here, so the constructor returns
		// with the dialog fully built and it then opens on the next UI pass.
		Display.getInstance().callSerially(new Runnable() {
			public void run(){
				showCVPDialog();
			}       	
        });
		_logger.log(LOGLVL, 
				"showCVPDialog - Display.getInstance().isEdt() "+Display.getInstance().isEdt());
		
    }
    
    /**
     * Construct the CVP keyboard
     * @param listener
     * @param mode - the initial set mode
     */
    public CVPKeyboard(CVPKeyboardListener listener, int mode)
    {
    	// Same as the other constructor, but the caller picks the initial key set; the case still
    	// starts as lowercase.
    	mKeyboardMode = new CVPKeyboardMode(false, mode);
    	mListener = listener;
            initializeDialog();
            init();
            lockoutListener();
            Display.getInstance().callSerially (new Runnable() {
                public void run() { 
                    showCVPDialog(); 
                }
            });
        
    }

    /**
     * Registers this dialog for lockout changes and reads the current state once, so a keyboard
     * opened while locked already rejects input. Failures are only logged, which leaves
     * lockStateFlag false.
     */
    private void lockoutListener() {

        if (!PlatformInfo.isRunningInEmulator()) {
            try {
                _logger.log(LOGLVL, "CVPKeyboard in lockoutListener - Registering with LockOutListener");
                LockoutManager.getLockout().registerLockoutListener(this);
                lockStateFlag = LockoutManager.getLockout().getLockoutState();
                _logger.log(LOGLVL, "CVPKeyboard in lockoutListener - The lock state is : "+lockStateFlag);
            } catch (LockoutException le)  {
                _logger.log(LOGLVL, "Exception occured while registering Lockout Listener " + le);
            } catch (Exception e) {
                _logger.log(LOGLVL, "Exception while fetching lockout state " + e);
            }
        }
    }
    
    /**
     * initialize the UI
     *
     */
    private void init()
    {
       // Classes are tested from the most specific button types to the plain CVPKeyboardButton;
       // any other source reaching the final branch must still be a CVPKeyboardButton or the cast
       // fails. For a plain key only the first character of its text is typed, so a key labelled
       // "ab" types 'a', and a key with empty text types nothing.
       mActionKeyPressed = new ActionListener() {                   
            public void actionPerformed(com.sun.lwuit.events.ActionEvent evt) {
                _logger.log(LOGLVL, 
                		"in actionPerformed - Display.getInstance().isEdt() "+Display.getInstance().isEdt());
                _logger.log(LOGLVL, "The lockout state is " +lockStateFlag);
                if (lockStateFlag == false) {
                    if (evt.getSource() instanceof CVPKeyboardSpecialButton) {
                        handleSpecialButton((CVPKeyboardSpecialButton) evt.getSource());
                    } else if (evt.getSource() instanceof CVPKeyboardSpaceButton) {
                        handleSpaceButton((CVPKeyboardSpaceButton) evt.getSource());
                    } else if (evt.getSource() instanceof CVPKeyboardOKButton) {
                        handleOKButton((CVPKeyboardOKButton) evt.getSource());
                    }
                    else if (evt.getSource() instanceof CVPKeyboardSpecialButtonAtLastRow) {
                        handleLastRowSpecialButton((CVPKeyboardSpecialButtonAtLastRow) evt.getSource());
                    }
                    else
                    {
                        String text = ((CVPKeyboardButton) evt.getSource()).getText();
                        if (text != null && text.length() > 0)
                        {                               
                            char c = text.charAt(0);                                
                            appendChar(c);
                        }
                    }
                } else {
                    // While locked, a press does not edit; it closes the keyboard.
                    dispose();
                }
            }                    
        };
        keyboardContainer=new Container(new BoxLayout(BoxLayout.Y_AXIS));
        setCenterContainer(keyboardContainer);
        
        // The text field does not handle key input itself; all edits come from the on-screen
        // buttons through setText.
        kbTextInput = new CVPKeyboardTextInput();
        kbTextInput.setHandlesInput(false);        
        // Existing non-empty listener text takes priority; only when it is null or empty is the
        // hint shown, and setText then colours it as a hint.
        if(mListener.getTextInput()!=null&&(!mListener.getTextInput().equals("")))
        {
        	setText(mListener.getTextInput());
    	}
        else if(mListener.getHintText()!=null)
        {        	
        	kbTextInput.getStyle().setFgColor(5855577);
            setText(mListener.getHintText());
        }
        
        // Row one is the text field followed by the delete key. It is added once here and
        // clearKeyboardContainer never removes it, so it stays across every mode change.
        Container textContainer = new Container(new BoxLayout(BoxLayout.X_AXIS));
        textContainer.addComponent(kbTextInput);
        Button del_btn = createSpecialButton(CVPKeyboardLayouts.btnLabelDelete);
        textContainer.addComponent(del_btn);
        setFirstRow(textContainer);

        // Draws the key rows for the initial mode below row one.
        updateKeyboard();
        
        
    }
    /**
     *
     * @param btn
     */
    protected void handleOKButton(CVPKeyboardOKButton btn) {
        // Acts only when the button's stored name matches the OK label; any other OK-class button
        // does nothing.
        if(btn.getClientProperty("name").equals(CVPKeyboardLayouts.btnLabelOK)){
            fireOKPressed();   
        }
    }
     
            @Override
	protected void deinitialize() {
		removeAll();
		super.deinitialize();
	}
            
	/**
	 * Drops the final character; an empty field is left as it is.
	 */
	protected void removeLastChar()
	{
		if (kbTextInput.getText().length() > 0) {
			kbTextInput.setText(kbTextInput.getText().substring(0,kbTextInput.getText().length() - 1));
		}
	}

            
	/**
	 * Clears the field only when it still shows exactly the hint, so the first real edit replaces
	 * the hint instead of adding to it.
	 */
	private void flushHintText() {
		if ((mListener.getHintText() != null) && (kbTextInput.getText().equals(mListener.getHintText())))
            // Go ahead and blank this initially
            kbTextInput.setText("");
	}

	/**
	 * The hint is cleared before the length check, so typing over a hint always starts from an
	 * empty field. A character is added only while the length is below the listener's maximum:
	 * with a maximum of 3 and text "abc", pressing 'd' leaves "abc".
	 */
	protected void appendChar(char c){	                   
		flushHintText();		
		if(kbTextInput.getText().length() < mListener.getMaxTextLength()) {
			setText(kbTextInput.getText()+c);
		}
	}
		
	/**
	 * Handle special buttons of the last row and determine which button was pressed
	 * and set any necessary modes.
	 * @param btn
	 */
        protected void handleLastRowSpecialButton(CVPKeyboardSpecialButtonAtLastRow btn) {
            // This key switches between the QWERTY and ABC letter layouts and records the choice
            // in qwerty; from any other set it does nothing.
            if(btn.getClientProperty("name").equals(CVPKeyboardLayouts.btnLabelQwertyMode))
            {
                if (mKeyboardMode.getSet() == CVPKeyboardMode.QWERTY_MODE) {
                    qwerty = false;
                    setABCMode();
                } else if(mKeyboardMode.getSet() == CVPKeyboardMode.ABC_MODE){
                    qwerty = true;
                    setQwertyMode();
                }
            }  else if (btn.getClientProperty("name").equals(CVPKeyboardLayouts.btnLabelABCMode)) {
                // Returns from a non-letter set to the letter layout chosen by qwerty. If shift
                // was on, the case is flipped first.
                if (isShift) {
                    toggleCase();
                }
                if (qwerty) {
                    setQwertyMode();
                } else if (!qwerty){
                    setABCMode();
                }
            } else if (btn.getClientProperty("name").equals(CVPKeyboardLayouts.btnLabelNumberSymbolsMode)) {
                    // The number/symbol set always opens on its lowercase page, so the first page
                    // is shown.
                    mKeyboardMode.setIsUppercase(false);
                    setNumberSymbolsMode();
                } else if (btn.getClientProperty("name").equals(CVPKeyboardLayouts.btnLabelAOUMode)) {
                setAOUMode();    
            } else if(btn.getClientProperty("name").equals(CVPKeyboardLayouts.btnLabelShift)) {
                // isShift is changed only in the three letter sets, but the case is toggled in any
                // set. The rebuilt layout then shows the shift-pressed key that this handler's
                // next branch checks for.
                if (mKeyboardMode.getSet() == CVPKeyboardMode.QWERTY_MODE||mKeyboardMode.getSet() == CVPKeyboardMode.ABC_MODE||mKeyboardMode.getSet() == CVPKeyboardMode.AOU_MODE) {
                    isShift = true;
                }
                toggleCase();
            } else if (btn.getClientProperty("name").equals(CVPKeyboardLayouts.btnLabelShiftPressedMode)) {
                if (mKeyboardMode.getSet() == CVPKeyboardMode.QWERTY_MODE||mKeyboardMode.getSet() == CVPKeyboardMode.ABC_MODE||mKeyboardMode.getSet() == CVPKeyboardMode.AOU_MODE) {
                    // Releasing shift mirrors the branch above: isShift is cleared only in letter
                    // sets, and the case is flipped back.
                    isShift = false;
                }
                toggleCase();
            }
                
            
        }
	/**
	 * Handle special buttons and determine which button was pressed
	 * and set any necessary modes.
	 * @param btn
	 */
	protected void handleSpecialButton(CVPKeyboardSpecialButton btn) {		
		// Dispatches on the name stored on the button when it was built, which is the label text
		// without its marker characters.
		if (btn.getClientProperty("name").equals(CVPKeyboardLayouts.btnLabelNumberSymbolsMode)) {
			mKeyboardMode.setIsUppercase(false);
			setNumberSymbolsMode();
		}else if (btn.getClientProperty("name").equals(CVPKeyboardLayouts.btnLabelMoreNumberSymbolsMode)) {
			// setMoreNumberSymbolsMode flips the case flag, so pressing it again returns to the
			// other page.
			setMoreNumberSymbolsMode();
		}else if (btn.getClientProperty("name").equals(CVPKeyboardLayouts.btnLabelT9Mode)) {
			setT9Mode();
		}else if (btn.getClientProperty("name").equals(CVPKeyboardLayouts.btnLabelDelete)) {
			// Clearing the hint first means deleting while the hint is shown empties the field,
			// and removeLastChar then finds nothing to remove.
			flushHintText();
			removeLastChar();
		}else if (btn.getClientProperty("name").equals(CVPKeyboardLayouts.btnLabelBackNumberSymbolsMode)) {
			// Going back from the second symbol page resets the case to lowercase, which selects
			// the first page again.
			mKeyboardMode.setIsUppercase(false);
			setNumberSymbolsMode();
		}else if (btn.getClientProperty("name").equals(CVPKeyboardLayouts.btnLabelPrev)) {
			firePrevPressed();
		}else if (btn.getClientProperty("name").equals(CVPKeyboardLayouts.btnLabelNext)) {
			fireNextPressed();
		}else if (btn.getClientProperty("name").equals(CVPKeyboardLayouts.btnLabelSmiley)) {
			setSmiley();
		}else if (btn.getClientProperty("name").equals(CVPKeyboardLayouts.btnLabelWink)) {
			setWinkSmiley();
		} else if (btn.getClientProperty("name").equals(CVPKeyboardLayouts.btnLabelLOL)){
                    setLolSmiley();
		} else if (btn.getClientProperty("name").equals(CVPKeyboardLayouts.btnDotCom)) {
                    // Appends the suffix in the same case as the label the dot-com key currently
                    // shows.
                    if (isShift) {
                        setDotComUpper();
                    } else {
                        setDotComLower();
                    }
                }
	}


        /**
         * Appends ".com" after whatever is in the field, including a hint that has not been
         * cleared.
         */
        private void setDotComLower() {
           
           setText(kbTextInput.getText() + ".com");
        }
        
        private void setDotComUpper() {
           
           setText(kbTextInput.getText() + ".COM");
        }
    
	/**
	 * Add a 'smiley' character to the string.
	 */
	private void setSmiley() {		
                // Appends the label constant itself, so what is typed is exactly the smiley key's
                // label text.
                setText(kbTextInput.getText() + CVPKeyboardLayouts.btnLabelSmiley);
	}
	
	/**
	 * Add a 'wink' character to the string.
	 */
	private void setWinkSmiley() {		
            setText(kbTextInput.getText() + CVPKeyboardLayouts.btnLabelWink);
	}
        
        /**
	 * Add a 'LOL' characters to the string.
	 */
	private void setLolSmiley() {		
            setText(kbTextInput.getText() + CVPKeyboardLayouts.btnLabelLOL);
	}
        
	/**
	 * Handle the space button.
	 * @param btn
	 */
	protected void handleSpaceButton(CVPKeyboardSpaceButton btn) {			
		// Only a space button whose stored name equals the space label types a space, and it goes
		// through appendChar so it obeys the hint and length rules.
		if (btn.getClientProperty("name").equals(CVPKeyboardLayouts.btnLabelSpace)){
			appendChar(' ');
		}
	}
	
	/**
	 * Fire-off an event indicating that the OK button has been
	 * pressed.
	 */
	protected void fireOKPressed() {
		// When a hint exists and the field still shows exactly that hint, the listener's text is
		// left unchanged, so the hint is never saved as input. The dialog is disposed in every
		// case, even when mListener is null.
		if (mListener != null) {
			if (mListener.getHintText() != null){
				// Only set text if its not just the hint.
				if (!(kbTextInput.getText().equals(mListener.getHintText()))){
                    mListener.setTextInput(kbTextInput.getText());
				}
			}
            else {
                mListener.setTextInput(kbTextInput.getText());
            }            
		}
                dispose();
	}
	
	protected void fireNextPressed() {
		// The current text is saved to the current listener before moving on. If there is no next
		// listener, only this save happens and the keyboard stays on the same field.
		mListener.setTextInput(kbTextInput.getText());
        
		if (mListener.getNext()!=null) {
			// The next listener becomes current, so later edits, saves and hint checks apply to
			// it.
			mListener=mListener.getNext();
			setText(mListener.getTextInput());
			int inputConstraint = mListener.getInputConstraint();
			// assume qwerty by default
                        boolean isT9 = false;
			if (isT9==true){
				setT9Mode();
			}else{
				setQwertyMode();
			}
			
			// TextField.NUMERIC is tested as a bit mask; a field with that constraint set, alone
			// or combined with others, switches to T9 after the QWERTY default.
			if ((mListener.getInputConstraint()&TextField.NUMERIC)!=0) {
				setT9Mode();
			}
		}
	}
	
	protected void firePrevPressed() {
		// Same steps as fireNextPressed, but it moves to the previous listener in the chain.
		mListener.setTextInput(kbTextInput.getText());
		if (mListener.getPrev()!=null) {
			mListener=mListener.getPrev();
			setText(mListener.getTextInput());
			int inputConstraint = mListener.getInputConstraint();
			// assume qwerty by default
			boolean isT9 = false;
			if (isT9==true){
				setT9Mode();
			}else{
				setQwertyMode();
			}
			
			if ((mListener.getInputConstraint()&TextField.NUMERIC)!=0) {
				setT9Mode();
			}
		}
	}
	
	/**
	 * Change the case on the keyboard's buttons.
	 */
	public void toggleCase() {		
		// Flips the case on the mode and redraws, so the keys show the other case.
		mKeyboardMode.toggleCase();
		updateKeyboard();
	}
	
	/**
	 * Set the case of the keys
	 * @param upper
	 */
	public void setIsUppercase(boolean upper) {				
		mKeyboardMode.setIsUppercase(upper);
		updateKeyboard();
	}
	
	/**
	 * Set the keyboard in Qwerty mode.
	 */
	public void setQwertyMode() {		
		mKeyboardMode.setSet(CVPKeyboardMode.QWERTY_MODE);  
		updateKeyboard();
	}
	
	public void setABCMode() {		
		mKeyboardMode.setSet(CVPKeyboardMode.ABC_MODE);  
		updateKeyboard();
	}
        
        public void setAOUMode() {		
		mKeyboardMode.setSet(CVPKeyboardMode.AOU_MODE);  
		updateKeyboard();
	}


	/**
	 * Set the keyboard in numbers and symbols mode.
	 */
	public void setNumberSymbolsMode() {		
		mKeyboardMode.setSet(CVPKeyboardMode.NUMBER_SYMBOL_MODE);  
		updateKeyboard();
	}	

	/**
	 * Switch to the other page of numbers and symbols.
	 */
	public void setMoreNumberSymbolsMode() {		
		// The case is flipped before the set is selected, so repeated presses swap between the two
		// cases, and so the two symbol pages, that getSetForMode returns for NUMBER_SYMBOL_MODE.
		mKeyboardMode.toggleCase();
		mKeyboardMode.setSet(CVPKeyboardMode.NUMBER_SYMBOL_MODE);  
		updateKeyboard();
	}
	
	/**
	 * Set the keyboard in T9 mode.
	 */
	public void setT9Mode() {		
		mKeyboardMode.setSet(CVPKeyboardMode.T9_MODE);  
		updateKeyboard();
	}
	
	/**
	 * Set the keyboard to a new mode
	 * @param keyboardMode
	 */
	public void setKeyboardMode(int keyboardMode) {		
		// Takes one of the CVPKeyboardMode set constants; the case is kept.
		mKeyboardMode.setSet(keyboardMode);
		updateKeyboard();
	}
	
	/**
	 * Set the keyboard layout and mode and update the UI
	 */
	protected void updateKeyboard() {   
		_logger.log(LOGLVL, 
				"updateKeyboard - Display.getInstance().isEdt() "+Display.getInstance().isEdt());
		
            // Gets the shared layouts instance, then rebuilds rows two to five from the table for
            // the current mode, then revalidates so the new rows are laid out.
            mKeyboardLayout = createKeyboardLayout();
		
            setMainSetKeys(mKeyboardLayout.getSetForMode(mKeyboardMode));
                       
            revalidate();
            
	}
	
	/**
	 * Get the key layouts for the Keyboard
	 * @return CVPKeyboardLayouts
	 */
	private CVPKeyboardLayouts createKeyboardLayout() {  		
		// Returns the shared layouts instance rather than building a new one.
		CVPKeyboardLayouts lo = CVPKeyboardLayouts.getInstance();			
		return lo;
	}
	
	/**
	 * Create a regular key button
	 * @return Button
	 */
	private Button createButton(String sLabel) {	
		// The label is stored as the "name" client property, which the handlers compare. An empty
		// label gives a disabled button, used for invisible filler keys.
		CVPKeyboardButton btn = new CVPKeyboardButton(sLabel);
		btn.setAlignment(Component.CENTER);
		btn.putClientProperty("name", sLabel);
		btn.addActionListener(mActionKeyPressed);
		if (sLabel==null || sLabel.length() < 1){
			btn.setEnabled(false);
		}
		return btn;
	}
	
	/**
	 * Handle the creation of the special buttons
	 * and the settings to the button
	 * @return Button
	 */
	protected Button createSpecialButton(String sLabel) {
            // Icons and styles are set first, from the label, before the name and listener are
            // attached.
            Button btn;
            
            //Adjustment for special buttons like Shift & Delete
            btn = new CVPKeyboardSpecialButton();               
            setIconsForSpecialButtons(btn, sLabel);
            
            btn.setAlignment(Component.CENTER);
            btn.putClientProperty("name", sLabel);
            btn.addActionListener(mActionKeyPressed);
            if (sLabel==null || sLabel.length() < 1){
                    btn.setEnabled(false);
            }
            return btn;
	}
	
	protected Button createSpecialButtonAtLastRow(String sLabel) {
            Button btn;
            
            //Adjustment for special buttons like Shift & Delete
            btn = new CVPKeyboardSpecialButtonAtLastRow();               
            setIconsForSpecialButtons(btn, sLabel);
            
            btn.setAlignment(Component.CENTER);
            btn.putClientProperty("name", sLabel);
            btn.addActionListener(mActionKeyPressed);
            if (sLabel==null || sLabel.length() < 1){
                    btn.setEnabled(false);
            }
            return btn;
	}

    /**
     * Each test is separate and ignores case, so a label may match more than one. Because buttons
     * are rebuilt on every updateKeyboard, the icons that depend on qwerty and isShift follow the
     * state at the time of the last redraw.
     */
    private void setIconsForSpecialButtons(Button btn, String sLabel) {
        if (sLabel.equalsIgnoreCase(CVPKeyboardLayouts.btnLabelShift)) {
            btn.setIcon(com.evdaro.chrysler.common.gui.ResourceManager.getCommonResourceImage("vkb_ico_shift_active.png"));
            btn.getPressedStyle().setBgImage(com.evdaro.chrysler.common.gui.ResourceManager.getCommonResourceImage("vkb_schar_selected.png"));
            btn.getSelectedStyle().setBgImage(com.evdaro.chrysler.common.gui.ResourceManager.getCommonResourceImage("vkb_schar_selected.png"));
        }
        
        if (sLabel.equalsIgnoreCase(CVPKeyboardLayouts.btnLabelShiftPressedMode)) {
            btn.setIcon(com.evdaro.chrysler.common.gui.ResourceManager.getCommonResourceImage("vkb_ico_shift_selected.png"));
            btn.getStyle().setBgImage(com.evdaro.chrysler.common.gui.ResourceManager.getCommonResourceImage("vkb_schar_selected.png"));
        }
        
        if (sLabel.equalsIgnoreCase(CVPKeyboardLayouts.btnLabelDelete)) {
            btn.setIcon(com.evdaro.chrysler.common.gui.ResourceManager.getCommonResourceImage("vkb_ico_clear.png")); 
        } 
        
        // The OK key shows text, not an icon.
        if (sLabel.equalsIgnoreCase(CVPKeyboardLayouts.btnLabelOK)) {
            btn.setText(sLabel);
            btn.getStyle().setFgColor(3781962);
        }
        
        if (sLabel.equalsIgnoreCase(CVPKeyboardLayouts.btnLabelNumberSymbolsMode)) {
            btn.setIcon(com.evdaro.chrysler.common.gui.ResourceManager.getCommonResourceImage("vkb_ico_numsymb_active.png"));
            btn.getStyle().setBgImage(com.evdaro.chrysler.common.gui.ResourceManager.getCommonResourceImage("vkb_1_active.png"));
        }
        
        if (sLabel.equalsIgnoreCase(CVPKeyboardLayouts.btnLabelNumberSymbolsPressedMode)) {
            btn.setIcon(com.evdaro.chrysler.common.gui.ResourceManager.getCommonResourceImage("vkb_ico_numsymb_selected.png"));
            btn.getStyle().setBgImage(com.evdaro.chrysler.common.gui.ResourceManager.getCommonResourceImage("vkb_schar_selected.png"));
        }
            
        
        if (sLabel.equalsIgnoreCase(CVPKeyboardLayouts.btnLabelABCPressedMode)) {
            btn.setIcon(com.evdaro.chrysler.common.gui.ResourceManager.getCommonResourceImage("vkb_ico_abc_selected.png"));
            btn.getStyle().setBgImage(com.evdaro.chrysler.common.gui.ResourceManager.getCommonResourceImage("vkb_schar_selected.png"));
        }            
        
        // The icon depends on whether the QWERTY or the ABC layout is active, so the key always
        // shows which layout it will switch from.
        if (sLabel.equalsIgnoreCase(CVPKeyboardLayouts.btnLabelQwertyMode)) {
            if (qwerty) {
                btn.setIcon(com.evdaro.chrysler.common.gui.ResourceManager.getCommonResourceImage("vkb_ico_qweabc_active.png")); 
                btn.getStyle().setBgImage(com.evdaro.chrysler.common.gui.ResourceManager.getCommonResourceImage("vkb_1_active.png"));
                btn.getPressedStyle().setBgImage(com.evdaro.chrysler.common.gui.ResourceManager.getCommonResourceImage("vkb_schar_selected.png"));
                btn.setPressedIcon(com.evdaro.chrysler.common.gui.ResourceManager.getCommonResourceImage("vkb_ico_qweabc_selected.png"));
            } else {
                btn.setIcon(com.evdaro.chrysler.common.gui.ResourceManager.getCommonResourceImage("vkb_ico_abcqwe_active.png"));
                btn.getStyle().setBgImage(com.evdaro.chrysler.common.gui.ResourceManager.getCommonResourceImage("vkb_1_active.png")); 
                btn.getPressedStyle().setBgImage(com.evdaro.chrysler.common.gui.ResourceManager.getCommonResourceImage("vkb_schar_selected.png"));
                btn.setPressedIcon(com.evdaro.chrysler.common.gui.ResourceManager.getCommonResourceImage("vkb_ico_abcqwe_selected.png"));
            }
        } 
        
        if (sLabel.equalsIgnoreCase(CVPKeyboardLayouts.btnLabelABCMode)) {
            btn.setIcon(com.evdaro.chrysler.common.gui.ResourceManager.getCommonResourceImage("vkb_ico_abc_active.png"));
            btn.getStyle().setBgImage(com.evdaro.chrysler.common.gui.ResourceManager.getCommonResourceImage("vkb_1_active.png"));
            btn.getPressedStyle().setBgImage(com.evdaro.chrysler.common.gui.ResourceManager.getCommonResourceImage("vkb_schar_selected.png"));
        }
        
        if (sLabel.equalsIgnoreCase(CVPKeyboardLayouts.btnLabelAOUMode)) {
            btn.setIcon(com.evdaro.chrysler.common.gui.ResourceManager.getCommonResourceImage("vkb_ico_intchar_active.png"));
            btn.getStyle().setBgImage(com.evdaro.chrysler.common.gui.ResourceManager.getCommonResourceImage("vkb_1_active.png"));
            btn.getPressedStyle().setBgImage(com.evdaro.chrysler.common.gui.ResourceManager.getCommonResourceImage("vkb_schar_selected.png"));
        }
        
        if (sLabel.equalsIgnoreCase(CVPKeyboardLayouts.btnLabelAOUPressedMode)) {
            btn.setIcon(com.evdaro.chrysler.common.gui.ResourceManager.getCommonResourceImage("vkb_ico_intchar_selected.png"));
            btn.getStyle().setBgImage(com.evdaro.chrysler.common.gui.ResourceManager.getCommonResourceImage("vkb_schar_selected.png"));
        }
        
        // With shift on, the key shows the text ".COM" in the main font; otherwise it shows an
        // icon. This matches what handleSpecialButton appends.
        if (sLabel.equalsIgnoreCase(CVPKeyboardLayouts.btnDotCom)) {
            if (isShift) {
                btn.setText(".COM"); 
                btn.getStyle().setFont(ResourceManager._mainFont);
                btn.getStyle().setPadding(0,6,0,2);
                btn.getPressedStyle().setFont(ResourceManager._mainFont);
                btn.getPressedStyle().setFgColor(16777215);
                btn.getPressedStyle().setPadding(0,6,0,2);
            } else {
                btn.setIcon(com.evdaro.chrysler.common.gui.ResourceManager.getCommonResourceImage("vkb_ico_dotcom.png"));
            }
            
        }
    }
	
	/**
	 * Handle the creation of the space button
	 * @return Button
	 */
	protected Button createSpaceButton(String sLabel) {	
		// The space key keeps its label as text; its width is set by setMainSetKeys.
		Button btn = new CVPKeyboardSpaceButton(sLabel);
		btn.setAlignment(Component.CENTER);
		btn.putClientProperty("name", sLabel);
		btn.addActionListener(mActionKeyPressed);
		if (sLabel==null || sLabel.length() < 1){
			btn.setEnabled(false);
		}
		return btn;
	}
	
	/**
	 * Add the main set of keys
	 * @param aKeys
	 */
	protected void setMainSetKeys(String[][] aKeys) {		
		// Each string in the table gives one key, chosen by its markers: "#name#" is a space key,
		// "&name&" a special key, "$name$" a last-row key (or the OK key when the name is "OK" in
		// any case), "" an invisible disabled filler, and anything else a plain key. The markers
		// are stripped, so "&Delete&" becomes the name "Delete". Entries must not be null. Only
		// tables with three or four rows are placed; rows of other tables are built but never
		// added.
		_logger.log(LOGLVL, 
				"setMainSetKeys - Display.getInstance().isEdt() "+Display.getInstance().isEdt());
		
            // Removes the previous key rows but keeps row one, so the text field stays in place.
            clearKeyboardContainer();             
            for(int j=0;j<aKeys.length;j++) {
                    Container eachRow=new Container(new CenteredBoxLayout(BoxLayout.X_AXIS));
                    for(int k=0;k<aKeys[j].length;k++) {
                            // The length check makes a single "#" a plain key rather than an empty
                            // space key.
                            if (aKeys[j][k].startsWith("#") && aKeys[j][k].endsWith("#") && aKeys[j][k].length()>1) {
                                    String keyname= (String)aKeys[j][k];
                                    // Space key is denominated by #
                                    // Handle it in a special way.
                                    keyname = keyname.substring(keyname.indexOf("#")+1, keyname.lastIndexOf("#"));
                                    Button btn = createSpaceButton(keyname);
                                    // The space key gets a fixed preferred width instead of sizing
                                    // itself to its label.
                                    btn.setPreferredW(243);                                                             
                                    eachRow.addComponent(btn);
                            } else if (aKeys[j][k].startsWith("&") && aKeys[j][k].endsWith("&")  && aKeys[j][k].length()>1) {
                                    String keyname= (String)aKeys[j][k];
                                    // Special key is denominated by &
                                    keyname = keyname.substring(keyname.indexOf("&")+1, keyname.lastIndexOf("&"));
                                    Button btn =  createSpecialButton(keyname);
                                    eachRow.addComponent(btn);
                            } else if (aKeys[j][k].startsWith("$") && aKeys[j][k].endsWith("$")  && aKeys[j][k].length()>1) {
                                String keyname= (String)aKeys[j][k];
                                // Special key is denominated by $
                                keyname = keyname.substring(keyname.indexOf("$")+1, keyname.lastIndexOf("$"));
                                Button btn;
                                if (keyname.equalsIgnoreCase("OK")) {
                                    btn = createOKButton(keyname);
                                    btn.setPreferredW(121);
                                } else {
                                    btn =  createSpecialButtonAtLastRow(keyname);
                                }                          
                                eachRow.addComponent(btn);
                            } else if (!(aKeys[j][k].equals(""))) {
                                Button btn=createButton((String)aKeys[j][k]);
                                eachRow.addComponent(btn);
                            }
                            else
                            {
                                    // For the special case where the keyboard display might be shorter
                                    // Need to populate other rows with invisible labels
                                    Button btn=createButton("");
                                    btn.setVisible(false);
                                    eachRow.addComponent(btn);
                            }
                    }
                    // With four rows, rows 0 to 3 become keyboard rows two to five.
                    if(aKeys.length==4){
                        switch(j){
                            case 0:setSecondRow(eachRow);
                                   break;
                            case 1:setThirdRow(eachRow);
                                   break;
                            case 2:setFourthRow(eachRow);
                                   break;
                            case 3:setFifthRow(eachRow);
                                   break;                        
                        } 
                    }
                    else if(aKeys.length==3){
                        switch(j){
                            // With three rows, an empty container of fixed size takes the place of
                            // row two, so the three key rows sit in rows three to five at the same
                            // heights as a four-row table.
                            case 0: Container two = new Container(new CenteredBoxLayout(BoxLayout.X_AXIS));
                                    two.setPreferredW(540);
                                    two.setPreferredH(54);
                                    setSecondRow(two);
                                    setThirdRow(eachRow);
                                   break;
                            case 1:setFourthRow(eachRow);
                                   break;
                            case 2:setFifthRow(eachRow);
                                   break;                        
                        } 
                    }
                    					
            }
	}

    private Button createOKButton(String sLabel) {
        Button btn;
        // Built like the special buttons, but with the OK class, so presses go to handleOKButton.
        btn = new CVPKeyboardOKButton();
        setIconsForSpecialButtons(btn, sLabel);
        btn.setAlignment(Component.CENTER);
        btn.putClientProperty("name", sLabel);
        btn.addActionListener(mActionKeyPressed);
        if (sLabel==null || sLabel.length() < 1){
            btn.setEnabled(false);
        }
        return btn;
    }
	
	/**
	 *
	 * @return String
	 */
	public String getText() {		
		return kbTextInput.getText();
	}
	
	/**
	 *
	 * @param sText
	 */
	public void setText(String sText) {		
		// A null value becomes "". Text equal to the hint is drawn in the hint colour and all
		// other text in colour 0, so the hint look is decided by comparing text and not by where
		// the text came from.
		if (sText == null) {
			sText = "";
		}
		if ((mListener.getHintText() != null) && (mListener.getHintText().equals(sText))){		    
			// Set this text to the hint text color.
			kbTextInput.getStyle().setFgColor(5855577);
		} else {
			kbTextInput.getStyle().setFgColor(0);
		}
		kbTextInput.setText(sText);
	}
	
	public void setListener(CVPKeyboardListener listener) {		
		// Replaces the listener without redrawing; the field's text and colour stay as they are
		// until the next setText.
		mListener = listener;
	}
	
    /**
     * The row-setters add their container to the end of keyboardContainer, so rows must be added
     * in order from two to five after row one.
     */
    public void setFirstRow(Container one){
        first=one;
        keyboardContainer.addComponent(one);
    }  
    
    public void setSecondRow(Container two){
        second=two;
        keyboardContainer.addComponent(second);
    }
    public void setThirdRow(Container three){
        third=three;
        keyboardContainer.addComponent(third);
    }
   
    public void setFourthRow(Container four){
        fourth=four;
        keyboardContainer.addComponent(fourth);
    }
    public void setFifthRow(Container five) {
        // A null row is ignored, and the previously stored fifth row is kept.
        if (five != null) {
            fifth=five; 
            keyboardContainer.addComponent(five);
        } 
    }
	
	private void clearKeyboardContainer() {
	    // Only the stored rows two to five are removed, which leaves row one.
	    if (keyboardContainer.getComponentCount() > 0) {  
                if(second != null)
	            keyboardContainer.removeComponent(second);
	        if(third != null)
	            keyboardContainer.removeComponent(third);	        
                if(fourth != null)
                    keyboardContainer.removeComponent(fourth);	
                if(fifth != null)
                    keyboardContainer.removeComponent(fifth);                 
	    }
	}
    /**
     * Add the center container which will hold all the key labels.
     * @param outer
     */
    public void setCenterContainer(Container outer) {
    	_logger.log(LOGLVL, 
				"setCenterContainer - Display.getInstance().isEdt() "+Display.getInstance().isEdt());
    
    	// Fixes the keyboard area's preferred height and gives it the full display width, then
    	// places it in the centre of the main container, so main must already exist.
    	outerContainer = outer;
            outerContainer.setPreferredH(280);
            outerContainer.setPreferredW(Display.getInstance().getDisplayWidth());  
            outerContainer.getStyle().setMargin(0, 0, 0, 0);         
            main.addComponent(BorderLayout.CENTER, outerContainer);
    }
	
	public void showCVPDialog() {
		_logger.log(LOGLVL, 
				"showCVPDialog - Display.getInstance().isEdt() "+Display.getInstance().isEdt());
		
		// LWUIT's show with explicit top, bottom, left and right margins, no title and modal set
		// to true.
		show(44, 105, 10, 9, false, true);
	}
	
        /**
	 * initialize the dialog
	 */
	private void initializeDialog() {
		// The content pane is a border layout: branded frame images on the four sides and the main
		// container in the centre, where setCenterContainer later puts the keys.
		getContentPane().setLayout(new BorderLayout());
		main = new Container(new BorderLayout());		
		        
		// get labels
		Label lblNorth = new Label(com.evdaro.chrysler.common.gui.ResourceManager.getBrandedResourceImage("modal_north.png"));
		lblNorth.setVerticalAlignment(Component.BOTTOM);
		Label lblSouth = new Label(com.evdaro.chrysler.common.gui.ResourceManager.getBrandedResourceImage("modal_south.png"));
		lblSouth.setVerticalAlignment(Component.TOP);
		Label lblEast = new Label(com.evdaro.chrysler.common.gui.ResourceManager.getBrandedResourceImage("modal_east.png"));
		lblEast.setAlignment(Component.LEFT);
		Label lblWest = new Label(com.evdaro.chrysler.common.gui.ResourceManager.getBrandedResourceImage("modal_west.png"));
		lblWest.setAlignment(Component.RIGHT);

		// do layout
		getContentPane().setWidth(Display.getInstance().getDisplayWidth());
		getContentPane().addComponent(BorderLayout.NORTH, lblNorth);
    	getContentPane().addComponent(BorderLayout.SOUTH, lblSouth); 
    	getContentPane().addComponent(BorderLayout.WEST, lblWest);
    	getContentPane().addComponent(BorderLayout.EAST, lblEast);
    	
    	// Set the main panel.
    	getContentPane().addComponent(BorderLayout.CENTER, main);
    		    	
    	// A nearly opaque background in colour 0 behind the dialog.
    	Style s = getDialogStyle();
    	s.setBgTransparency(242);
    	s.setBgColor(0);

		// The dialog slides in vertically over 800 milliseconds when shown.
		setTransitionInAnimator(CommonTransitions.createSlide(
				CommonTransitions.SLIDE_VERTICAL, true, 800));		
		_logger.log(LOGLVL, 
				"initializeDialog - Display.getInstance().isEdt() "+Display.getInstance().isEdt());
    }

    /**
     * Called by the lockout manager on each change; the new value takes effect on the next key
     * press.
     */
    public void onLockoutStateChange(boolean flag) {
       lockStateFlag = flag;
       _logger.log(LOGLVL, "****in keyboard lockout state is  "+flag);       
    }
            
    
}
