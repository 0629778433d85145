package com.spire.pdf.packages;

/**
 * The text of a length written to a formatting-objects attribute: the number in invariant
 * digits, without trailing zeros.
 */
public final class NumberFactory {
    private NumberFactory() {
    }

    public static String create(float value) {
        return HexFormat.formatNumber(value);
    }

    public static String create(double value) {
        return HexFormat.formatDecimal(value);
    }
}
