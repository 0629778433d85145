/*
 * Integer size constants: zero and the multiples of four from 4 to 16.
 */
package com.spire.pdf.packages;

public interface SizeConstants
{
    public static final int NONE = 0;
    public static final int LENGTH_4 = 4;
    public static final int LENGTH_8 = 8;
    public static final int LENGTH_12 = 12;
    public static final int LENGTH_16 = 16;
}
