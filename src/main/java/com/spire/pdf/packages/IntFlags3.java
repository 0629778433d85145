package com.spire.pdf.packages;

/**
 * The Class IntFlags3.
 */
public class IntFlags3 {

    /**
     * The Constant MODE_NONE.
     */
    public static final int MODE_NONE = 0;

    /**
     * The Constant MODE_SINGLE.
     */
    public static final int MODE_SINGLE = 1;

    /**
     * The Constant MODE_DOUBLE.
     */
    public static final int MODE_DOUBLE = 2;

    /**
     * The Constant MODE_TRIPLE.
     */
    public static final int MODE_TRIPLE = 3;

    /**
     * The Constant MODE_QUAD.
     */
    public static final int MODE_QUAD = 4;

    /**
     * The Constant MODE_FIVE.
     */
    public static final int MODE_FIVE = 5;
}
