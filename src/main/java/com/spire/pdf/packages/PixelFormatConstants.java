/*
 * Names the integer codes 0, 2, 4 and 6 as constants for types that implement the interface.
 */
package com.spire.pdf.packages;

public interface PixelFormatConstants
{
    public static final int CODE_FOUR = 4;
    public static final int CODE_ZERO = 0;
    public static final int CODE_TWO = 2;
    public static final int CODE_SIX = 6;
}
