package com.valmelia.sdp.common.util;

/**
 * A range of ints from low (included) to high (excluded).
 */
public class IntegerRange
{

    private final int low;
    private final int high;

    /**
     * Not checked: low above high is kept as given, and low equal to high gives an empty range.
     */
    public IntegerRange(int low, int high)
    {
        this.low = low;
        this.high = high;
    }

    public int getLow()
    {
        return low;
    }

    public int getHigh()
    {
        return high;
    }
}
