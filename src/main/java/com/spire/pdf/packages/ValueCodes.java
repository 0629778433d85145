/*
 * Eight int constants, 0 through 7, each named after its own value, so the names add no meaning
 * beyond the numbers.
 */
package com.spire.pdf.packages;

/**
 * Defines integer code values.
 */
public interface ValueCodes
{
    public static final int VALUE_3 = 3;

    public static final int VALUE_7 = 7;

    public static final int VALUE_4 = 4;

    public static final int VALUE_0 = 0;

    public static final int VALUE_1 = 1;

    public static final int VALUE_6 = 6;
    public static final int VALUE_2 = 2;
    public static final int VALUE_5 = 5;
}
