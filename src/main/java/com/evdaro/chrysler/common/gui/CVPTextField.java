/*
 * A text field that opens an on-screen CVP keyboard when tapped, refuses to open it while the
 * vehicle lockout is active, and shows grey hint text when empty. Each constructor sets fonts, a
 * borderless image background and a fixed height, then registers for lockout changes; the lockout
 * callback keeps lockStateFlag current, and pointerReleased reads it. As the keyboard's
 * CVPKeyboardListener, the field supplies text, limits and focus neighbours, and setTextInput
 * decides whether the result is shown as real text or as the hint. The isHintText flag is a
 * one-shot signal that makes the next setText paint in grey.
 */
package com.evdaro.chrysler.common.gui;

import com.evdaro.chrysler.common.gui.keyboard.CVPKeyboardListener;
import com.evdaro.chrysler.common.gui.keyboard.CVPKeyboardMode;
import com.sun.lwuit.Graphics;
import com.sun.lwuit.TextArea;
import com.sun.lwuit.TextField;
import com.sun.lwuit.plaf.Style;
import com.sun.lwuit.plaf.UIManager;

import kona.lockout.LockoutException;
import kona.lockout.LockoutListener;
import kona.lockout.LockoutManager;
import kona.logger.Log;
import kona.platform.PlatformInfo;

import net.sf.microlog.core.Level;
import net.sf.microlog.core.Logger;

/**
 * CVPTextField adds CVP keyboard support and lock-out support to the LWUIT TextField
 */
public class CVPTextField extends TextField implements CVPKeyboardListener, LockoutListener
{
    private static Logger _logger = null;
    private final static Level LOGLVL = Level.DEBUG;

    /**
     * Last keyboard opened by launchKeyboard; each tap replaces it.
     */
    private CVPKeyboard keyboard;
    /**
     * True while lockout is active; stays false in the emulator, where no registration happens.
     */
    private boolean lockStateFlag = false;
    /**
     * Consumed by the next setText call, which resets it to false.
     */
    private boolean isHintText = false;
    private String hintText = null;


    static
    {
        _logger = Log.createLogger("CVPTextField");
    }

    public CVPTextField()
    {
        getStyle().setFont(ResourceManager.getMainFont());
        getSelectedStyle().setFont(ResourceManager.getMainFont());
        getUnselectedStyle().setFont(ResourceManager.getMainFont());

        setAttributes();
        setPreferredH(44);
        System.out.println("In textfield " + this);
        lockoutListener();
    }

    public CVPTextField(String label)
    {
        getStyle().setFont(ResourceManager.getMainFont());
        getSelectedStyle().setFont(ResourceManager.getMainFont());
        getUnselectedStyle().setFont(ResourceManager.getMainFont());
        setText(label);
        setAttributes();
        setPreferredH(44);
        lockoutListener();
    }

    /**
     * This method is used to register with lock out listener
     */
    private void lockoutListener()
    {
	// Don't attempt to detect lock state in the emulator
	if(!PlatformInfo.isRunningInEmulator())
	{
            // Register to be notified of lock state changes.
            try
            {
                _logger.log(LOGLVL,"Textfield Registering with LochOutListener");
                LockoutManager.getLockout().registerLockoutListener(this);
                // Reads the current state once after registering, so the flag is correct before
                // the first change notification arrives.
                lockStateFlag = LockoutManager.getLockout().getLockoutState();
                _logger.log(LOGLVL,"The lock state is : "+ lockStateFlag);

            } catch(LockoutException le)
            {
                _logger.log(LOGLVL,"Exception occured while registering Lockout Listener " + le);
            }
            catch(Exception e)
            {
                _logger.log(LOGLVL,"Exception while fetching lockout state " + e);
            }
	}
    }
    
    /**
     * This method is used to clear the border and set the background image of TextField
     */
    private void setAttributes()
    {
        getStyle().setBorder(null);
        getSelectedStyle().setBorder(null);

        getStyle().setBgImage(ResourceManager.getCommonResourceImage("input_field_xl.png"));
        getSelectedStyle().setBgImage(ResourceManager.getCommonResourceImage("input_field_xl.png"));
    }

    public void pointerReleased(int x, int y)
    {
        _logger.log(LOGLVL,"In pointerReleased");
        
        // Read-only fields ignore taps; for editable ones, lockout shows a dialog in place of the
        // keyboard.
        if (this.isEditable())
        {
            if(!lockStateFlag)
            {
                launchKeyboard();
            }
            else
            {
                AlertPopup lockedDialog = new AlertPopup();
                lockedDialog.setTitle("Keyboard not available");
                lockedDialog.setText("Keyboard not available when vehicle is in motion");
                lockedDialog.showCVPDialog();
                
            }
        }
    }

    /**
     * This method is used to launch CVP Keyboard application
     */
    
    private void launchKeyboard()
    {
        // Fields with the NUMERIC constraint bit open the keyboard in number and symbol mode; any
        // other constraint gets the default mode.
        if ((this.getConstraint() & TextArea.NUMERIC) != 0)
        {
			keyboard = new CVPKeyboard(this, CVPKeyboardMode.NUMBER_SYMBOL_MODE);
        }
        else
        {
            keyboard = new CVPKeyboard(this);
        }
    }


    /**
     * Called by the lockout manager when the lock state of the CVP system changes.
     */
    public void onLockoutStateChange(boolean flag)
    {
        this.lockStateFlag = flag;
        _logger.log(LOGLVL,"****lockout state is  "+ flag);
    }
    public void paint(Graphics g)
    {
        Style s = getStyle();
        int cursorWidth= s.getFont().stringWidth(getText());
        // Text starts inside the left and top padding plus margin of the current style.
        int x = getX() + s.getPadding(1) + s.getMargin(1);
        int y = getY() + s.getPadding(0) + s.getMargin(0);
        UIManager.getInstance().getLookAndFeel().setFG(g, this);
        String strToPaint =getText();
        // Password fields draw one asterisk per character, except when the text equals the hint,
        // so the hint stays readable.
        if ( (this.getConstraint() & TextArea.PASSWORD) != 0 
                && !this.getText().equals(hintText))
        {
            strToPaint = "";
            for(int i=0;i<this.getText().length();i++)
                strToPaint += "*";
        }
        g.drawString(strToPaint, x, y);
        // The cursor image follows the drawn text only when real text is shown; String.equals
        // returns false when hintText is null, so the cursor then always appears.
        if(!this.getText().equals(hintText))
        {
            x += cursorWidth;
            g.drawImage(ResourceManager.getCommonResourceImage("cursor.png"), x, y);
        }
     }

    /**
     * Setting isHintText before setText makes that call use the grey colour and then clear the
     * flag.
     */
    public void setHintText(String hintText)
    {
        this.hintText = hintText;
        this.isHintText = true;
        setText(hintText);
    }

    public void setText(String text)
    {
        // A grey foreground marks hint text; any ordinary setText switches all three styles back
        // to black.
        if(isHintText)
        {
            getStyle().setFgColor(0x595959);
            getSelectedStyle().setFgColor(0x595959);
            getUnselectedStyle().setFgColor(0x595959);
            isHintText = false;
        }
        else
        {
            getStyle().setFgColor(0);
            getSelectedStyle().setFgColor(0);
            getUnselectedStyle().setFgColor(0);
        }
        super.setText(text);
    }

    ///
    ///Methods of CVPKeyboardListener Interface
    ///

    public String getTextInput()
    {
        return this.getText();
    }

    public void setTextInput(String text)
    {
        // An empty result with a non-empty hint, or a result equal to the hint, brings back the
        // grey hint: with hint "Name", an input of "" shows "Name" in grey.
        if((text.equals("") && hintText != null && !hintText.equals("")) || (hintText!= null && hintText.equals(text)))
        {
            isHintText = true;
            setText(hintText);
        }
        else
            setText(text);
    }

    public CVPKeyboardListener getNext()
    {
        // The cast throws ClassCastException if the next focus component is not a
        // CVPKeyboardListener; a null neighbour passes through as null.
        return (CVPKeyboardListener) this.getNextFocusDown();

    }

    public CVPKeyboardListener getPrev()
    {
        return (CVPKeyboardListener) this.getNextFocusUp();

    }

    public String getHintText() 
    {
        return hintText;
    }

    public int getMaxTextLength()
    {
        return this.getMaxSize();
    }

    public int getInputConstraint()
    {
        return this.getConstraint();
    }
}
