package com.spire.pdf.packages;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Writes a length in points as an XSL-FO attribute value, such as "12pt" or "10.5pt".
 */
public final class LengthFormatter {
    private LengthFormatter() {
    }

    public static String format(double points) {
        DecimalFormat number = new DecimalFormat("0.##", DecimalFormatSymbols.getInstance(Locale.ROOT));
        return number.format(points) + "pt";
    }

    public static String formatSize(double points) {
        return format(points);
    }

    public static String formatPoints(double points) {
        return format(points);
    }
}
