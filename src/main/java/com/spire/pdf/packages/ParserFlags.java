/*
 * Integer flag constants: FOUR_A and FOUR_B share the value 4, and SIX is 4 + 2, FOUR with TWO.
 */
package com.spire.pdf.packages;

public final class ParserFlags {
    public final ViewerLabels source;

    public static final int NONE = 0;

    public static final int TWO = 2;

    public static final int FOUR_B = 4;

    public static final int SIX = 4 + 2;

    public static final int FOUR_A = 4;

    private ParserFlags(ViewerLabels source) {
        this.source = source;
    }
}
