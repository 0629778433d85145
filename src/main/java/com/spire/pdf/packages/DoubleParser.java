package com.spire.pdf.packages;

import java.util.regex.Pattern;

/**
 * Parses a double written in the invariant form: optional surrounding white space,
 * a sign, digits with a decimal point; an exponent and thousands separators (",")
 * only where the number style allows them.
 */
public final class DoubleParser {

    /** The number-style flags that allow thousands separators and an exponent. */
    private static final int ALLOW_THOUSANDS = 0x40;
    private static final int ALLOW_EXPONENT = 0x80;

    private static final Pattern NUMBER = Pattern.compile("[+-]?(\\d+\\.?\\d*|\\.\\d+)([eE][+-]?\\d+)?");

    private DoubleParser() {
    }

    /** The number the text holds; throws where it holds none. */
    public static double parseOrThrow(String s, int style, FormatProvider2 formatProvider) {
        double[] result = new double[1];
        RuntimeException[] error = new RuntimeException[1];
        if (!tryParseCore(s, style, formatProvider, false, result, error)) {
            throw error[0];
        }
        return result[0];
    }

    /**
     * Parses the text into result[0]; on failure leaves the reason in exc[0] (unless
     * tryParse, where only the answer counts) and answers false.
     */
    public static boolean tryParseCore(String s, int style, FormatProvider2 formatProvider, boolean tryParse,
            double[] result, RuntimeException[] exc) {
        result[0] = 0.0;
        if (s == null) {
            if (!tryParse) {
                exc[0] = new IllegalArgumentException("s");
            }
            return false;
        }
        String text = s.trim();
        if ((style & ALLOW_THOUSANDS) != 0) {
            text = text.replace(",", "");
        }
        if (!NUMBER.matcher(text).matches() || (style & ALLOW_EXPONENT) == 0 && text.matches(".*[eE].*")) {
            if (!tryParse) {
                exc[0] = NumberParser.createFormatException();
            }
            return false;
        }
        result[0] = Double.parseDouble(text);
        return true;
    }
}
