package com.valmelia.sdp.common.util;

import java.util.HashSet;

/**
 * Utility class that goes through a string finding and replacing any invalid characters.
 *
 */
public class EncodableString
{

    private static final char SUBSTITUTE_CHAR = '?';
    private static HashSet SET_OF_LEGALS = new HashSet();
    /**
     * Each range includes its low bound and excludes its high one, because initSet loops while i <
     * high, so SPACE admits only 32.
     */
    private static final IntegerRange SPACE = new IntegerRange(32, 33);
    private static final IntegerRange PUNCTUATION1 = new IntegerRange(39, 42);
    private static final IntegerRange PUNCTUATION2 = new IntegerRange(43, 48);
    private static final IntegerRange DIGITS = new IntegerRange(48, 58);
    private static final IntegerRange COLON = new IntegerRange(58, 59);
    private static final IntegerRange EQUALS = new IntegerRange(61, 62);
    private static final IntegerRange QUESTIONMARK = new IntegerRange(63, 64);

    private static final IntegerRange LETTERS_CAP = new IntegerRange(65, 91);
    private static final IntegerRange LETTERS_SMALL = new IntegerRange(97, 123);

    private static final IntegerRange[] allRanges = new IntegerRange[]{SPACE, PUNCTUATION1, PUNCTUATION2, DIGITS, COLON, EQUALS,
            QUESTIONMARK, LETTERS_CAP, LETTERS_SMALL};

    // Initialize the set of legal characters.
    static
    {
        // Static initializers run in textual order, so this must stay below allRanges; otherwise
        // the loop would find it null.
        initSet();
    }

    // Convenience method for adding all the ranges of acceptable characters.
    private static void initSet()
    {
        for (int r = 0; r < allRanges.length; r++)
        {
            IntegerRange oneRange = allRanges[r];

            for (int i = oneRange.getLow(); i < oneRange.getHigh(); i++)
            {
                SET_OF_LEGALS.add(i);
            }

        }

    }

    // Go through the string and replace all the invalid characters with a
// question mark.
    public static String process(String in)
    {

        char[] inArray = in.toCharArray();
        for (int i = 0; i < inArray.length; i++)
        {
            int charint = inArray[i];

            if (!isLegal(charint))
            {
                // The substitute is itself legal, so processing an already processed string
                // changes nothing.
                inArray[i] = SUBSTITUTE_CHAR;
            }
        }
        return new String(inArray);

    }

    public static boolean isLegal(int inChar)
    {
        // The set holds boxed Integers, so the key must stay an int; a Character key would never
        // match.
        return SET_OF_LEGALS.contains(inChar);
    }

}
