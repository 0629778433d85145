/*
 * Defines two short flag values, and isValidFlag accepts only 1 or 2, rejecting zero, negatives
 * and anything above 2.
 */
package com.spire.pdf.packages;

public class ShortFlags2
{
    public static final short FLAG_ONE = 0x1;
    public static final short FLAG_TWO = 0x2;

    public static boolean isValidFlag(short flags)
    {
        return flags >= FLAG_ONE && flags <= FLAG_TWO;
    }
}
