package com.spire.pdf.packages;

/** Writes numbers as text in a given radix. */
public final class Base16Codec {

    private Base16Codec() {
    }

    /** The digits of the value in the radix, lower case, with a minus sign when it is negative. */
    public static String intToRadixString(int value, int radix) {
        return Integer.toString(value, radix);
    }
}
