/*
 * Defines an on-screen keyboard with four layouts: a QWERTY set, a digits-and-symbols set, a
 * further symbols set, and a numeric keypad registered under the T9 mode name. The constructor
 * registers the special buttons that the layout tables refer to by name between dollar signs.
 * initModes binds each table to its mode name.
 */
package com.evdaro.chrysler.common.gui;

import com.sun.lwuit.Command;
import com.sun.lwuit.impl.midp.VirtualKeyboard;

public class SprintVirtualKeyboard extends VirtualKeyboard {
    
    public static final String QWERTY_MODE = "ABC";
    public static final String NUMBERS_MODE = "123";
    public static final String NUMBERS_SYMBOLS_MODE = "&1!";
    public static final String SYMBOLS_MODE = ".,?";
    
    /**
     * Creates the keyboard and registers its special buttons.
     */
    public SprintVirtualKeyboard() {
        // Each key registered here must match a $Name$ token in the tables below, such as $Shift$
        // or $TabF$.
        addSpecialButton("Shift", new Command("SH", 4), 7);
        addSpecialButton("Delete", new Command("a+\u232b", 2), 7);
        addSpecialButton("T9", new Command("T9", 7), 7);
        addSpecialButton("Space", new Command("Space", 6), 15);
        addSpecialButton("OK", new Command("OK", 5), 10);
        addSpecialButton("TabB", new Command("TabB", 7));
        addSpecialButton("TabF", new Command("TabF", 7));
    }
    
    /**
     * Must stay above VKB_ORDER: static fields initialize in textual order, so moving this below
     * would put null into that array.
     */
    public static String T9_MODE = "T9";
    
    /**
     * Lists the mode names in the same order that initModes registers them.
     */
    public static String[] VKB_ORDER = new String[] { QWERTY_MODE, NUMBERS_SYMBOLS_MODE, SYMBOLS_MODE, T9_MODE };

    public final String[][] SPRINT_QWERTY = { 
            new String[] {"q", "w", "e", "r", "t", "y", "u", "i", "o", "p"},
            new String[] {"a", "s", "d", "f", "g", "h", "j", "k", "l", "$Delete$"},
            new String[] {"$Shift$", "z", "x", "c", "v", "b", "n", "m", "?", "$OK$"},
            new String[] {"$Mode$", "$Mode$", "@", "$Space$", ".", "$TabB$", "$TabF$"}
    };

    /**
     * Keypad layout registered under T9_MODE.
     */
    public final String[][] SPRINT_NUMBERS = {
            new String[] {"#", "1", "2", "3", "$Delete$"},
            new String[] {"*", "4", "5", "6", "$OK$"},
            new String[] {"/", "7", "8", "9", "."},
            new String[] {"$Mode$", "$Mode$", "0", "$TabB$", "$TabF$"}
    };
    
    public final String[][] SPRINT_NUMBERS_SYMBOLS = {
            new String[] {"1", "2", "3", "4", "5", "6", "7", "8", "9", "0"},
            new String[] {"#", "*", "(", ")", "/", ":", ";", "'", "\"", "$Delete$"},
            new String[] {"$Mode$", "+", "-", "=", "_", "&", ",", "!", "?", "$OK$"},
            new String[] {"$Mode$", "$Mode$", "@", "$Space$", ".", "$TabB$", "$TabF$"}
    };
    
    public final String[][] SPRINT_SYMBOLS = {
            new String[] {"$$"},
            new String[] {"`", "~", "$", "%", "^", "-", "<", ">", "/", "$Delete$"},
            new String[] {"$Mode$", "{", "}", "[", "]", "|", ":-)", ";-P", ":-D", "$OK$"},
            new String[] {"$Mode$", "$Mode$", "$$", "$Space$", "$ $", "$TabB$", "$TabF$"}
    };
    
    /**
     * Registers the four layouts; each name matches a constant above and an entry of VKB_ORDER.
     */
    protected void initModes() {
        addInputMode(QWERTY_MODE, SPRINT_QWERTY);
        addInputMode(NUMBERS_SYMBOLS_MODE, SPRINT_NUMBERS_SYMBOLS);
        addInputMode(SYMBOLS_MODE, SPRINT_SYMBOLS);
        addInputMode(T9_MODE, SPRINT_NUMBERS);
    }
    
}
