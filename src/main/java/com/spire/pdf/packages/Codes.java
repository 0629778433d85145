/*
 * Collects six integer constants, zero and the even values four through twelve, for shared
 * reference.
 */
package com.spire.pdf.packages;

public interface Codes {
    public static final int VALUE_0 = 0;
    public static final int VALUE_4 = 4;
    public static final int VALUE_6 = 6;
    public static final int VALUE_8 = 8;
    public static final int VALUE_10 = 10;
    public static final int VALUE_12 = 12;
}
