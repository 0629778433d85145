/*
 * Three single-bit flag values, 1, 2 and 4, which can be combined with bitwise OR without
 * overlapping.
 */
package com.spire.pdf.packages;

public class FlagConstants5 {
    public static final int FLAG_4 = 4;
    public static final int FLAG_2 = 2;
    public static final int FLAG_1 = 1;
}
