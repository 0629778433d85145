package com.spire.pdf.packages;

import java.math.BigDecimal;
import java.util.Locale;

/**
 * Writes numbers and colours the way XML attributes hold them: invariant digits, no
 * trailing zeros, INF and NaN for the special values; a colour as eight hex digits.
 */
public final class XmlNumbers {
    private XmlNumbers() {
    }

    public static String formatDouble(double value) {
        if (Double.isNaN(value)) {
            return "NaN";
        }
        if (Double.isInfinite(value)) {
            return value > 0 ? "INF" : "-INF";
        }
        if (value == 0) {
            return "0";
        }
        return new BigDecimal(Double.toString(value)).stripTrailingZeros().toPlainString();
    }

    public static String formatFloat(float value) {
        if (Float.isNaN(value) || Float.isInfinite(value)) {
            return formatDouble(value);
        }
        if (value == 0) {
            return "0";
        }
        return new BigDecimal(Float.toString(value)).stripTrailingZeros().toPlainString();
    }

    /** The colour's alpha, red, green and blue as eight upper-case hex digits. */
    public static String formatArgb(int argb) {
        return String.format(Locale.ROOT, "%08X", argb);
    }
}
