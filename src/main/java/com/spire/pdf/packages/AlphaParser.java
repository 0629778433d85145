package com.spire.pdf.packages;

import java.math.BigDecimal;

/**
 * Tests floating values for the special values and writes them as plain decimal text, without an
 * exponent, as CSS and HTML take them.
 */
public final class AlphaParser {
    private AlphaParser() {
    }

    public static boolean isNaN(double value) {
        return Double.isNaN(value);
    }

    public static boolean isNegativeInfinity(double value) {
        return value == Double.NEGATIVE_INFINITY;
    }

    public static boolean isPositiveInfinity(double value) {
        return value == Double.POSITIVE_INFINITY;
    }

    /**
     * The value as plain decimal text with a point, without an exponent or trailing zeros.
     */
    public static String formatFloatPlain(float value, CultureInfo culture) {
        return plain(value);
    }

    /**
     * The value as plain decimal text. The .NET format pattern given is not applied: its
     * text is hidden.
     */
    public static String formatWithPattern(float value, String pattern) {
        return plain(value);
    }

    private static String plain(float value) {
        if (Float.isNaN(value) || Float.isInfinite(value)) {
            return Float.toString(value);
        }
        String text = new BigDecimal(Float.toString(value)).stripTrailingZeros().toPlainString();
        return text.equals("-0") ? "0" : text;
    }
}
