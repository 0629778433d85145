/*
 * Declares named even integer constants from 0 to 12 in steps of two.
 */
package com.spire.pdf.packages;

public interface Flags5 {
    public static final int ZERO = 0;
    public static final int TWO = 2;
    public static final int FOUR = 4;
    public static final int SIX = 6;
    public static final int EIGHT = 8;
    public static final int TEN = 10;
    public static final int TWELVE = 12;
}
