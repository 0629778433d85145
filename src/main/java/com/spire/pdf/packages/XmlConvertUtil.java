package com.spire.pdf.packages;

import java.util.regex.Pattern;

/** Reads numbers as XML Schema writes them (xsd:double), the counterpart of XmlNumbers. */
public final class XmlConvertUtil {

    private static final Pattern DOUBLE = Pattern.compile("[+-]?(\\d+(\\.\\d*)?|\\.\\d+)([eE][+-]?\\d+)?");

    private XmlConvertUtil() {
    }

    /**
     * The xsd:double the text gives, white space around it aside: INF, -INF and NaN for the
     * special values, else a decimal with an optional exponent.
     */
    public static double toDouble(String text) {
        String value = text.trim();
        if ("INF".equals(value)) {
            return Double.POSITIVE_INFINITY;
        }
        if ("-INF".equals(value)) {
            return Double.NEGATIVE_INFINITY;
        }
        if ("NaN".equals(value)) {
            return Double.NaN;
        }
        if (!DOUBLE.matcher(value).matches()) {
            throw new NumberFormatException(value);
        }
        return Double.parseDouble(value);
    }
}
