package com.spire.pdf.packages;

import java.util.regex.Pattern;

/**
 * Reads a floating-point number written with a dot as decimal separator: optional white space
 * around it, a sign, digits with a decimal point and an exponent (the float number style).
 */
public final class InvariantFloatParser {
    private static final Pattern FLOAT =
            Pattern.compile("\\s*[+-]?(\\d+\\.?\\d*|\\.\\d+)([eE][+-]?\\d+)?\\s*");

    private InvariantFloatParser() {
    }

    /** Puts the number in result[0] and tells whether the text held one; else result[0] is 0. */
    public static boolean tryParseFloatIn(String text, int styles, CultureInfo culture, float[] result) {
        if (text == null || !FLOAT.matcher(text).matches()) {
            result[0] = 0.0F;
            return false;
        }
        result[0] = Float.parseFloat(text.trim());
        return true;
    }
}
