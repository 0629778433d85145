/*
 * Five integer constants numbered one to five, shared through this interface.
 */
package com.spire.pdf.packages;

public abstract interface TypeCodes8
{
    public static final int CODE_ONE = 1;
    public static final int CODE_TWO = 2;
    public static final int CODE_THREE = 3;
    public static final int CODE_FOUR = 4;
    public static final int CODE_FIVE = 5;
}
