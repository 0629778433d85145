package com.spire.pdf.packages;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.util.Locale;

/**
 * Writes numbers as the document formats want them: invariant digits, no
 * grouping, no trailing zeros, and hex pairs for colour parts.
 */
public final class HexFormat {
    private static final int FLOAT_DECIMALS = 6;
    private static final MathContext DOUBLE_DIGITS = new MathContext(15, RoundingMode.HALF_EVEN);

    private HexFormat() {
    }

    /** A float with at most six decimals, trailing zeros dropped. */
    public static String formatNumber(float value) {
        if (Float.isNaN(value) || Float.isInfinite(value)) {
            return Float.toString(value);
        }
        return plain(new BigDecimal(Float.toString(value)).setScale(FLOAT_DECIMALS, RoundingMode.HALF_UP));
    }

    /** A length already scaled to the page (a synthetic bold's stroke width), as {@link #formatNumber(float)}. */
    public static String formatScaled(float value) {
        return formatNumber(value);
    }

    public static String formatFloat(float value) {
        return formatNumber(value);
    }

    public static String format(float value) {
        return formatNumber(value);
    }

    public static String formatValue(float value) {
        return formatNumber(value);
    }

    public static String formatNumber(int value) {
        return Integer.toString(value);
    }

    public static String formatInt(int value) {
        return Integer.toString(value);
    }

    public static String format(int value) {
        return Integer.toString(value);
    }

    /** A colour part of 0 to 255 as its fraction of full strength. */
    public static String formatComponent(int component) {
        return formatNumber(component / 255.0F);
    }

    /** Up to fifteen significant digits, without an exponent. */
    public static String formatDouble(double value) {
        return formatDecimal(value);
    }

    /** Reads a number written in the invariant form these methods write. */
    public static double parseValue(String text) {
        return Double.parseDouble(text.trim());
    }

    public static String formatDecimal(double value) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return Double.toString(value);
        }
        return plain(new BigDecimal(value).round(DOUBLE_DIGITS));
    }

    public static String formatPlain(double value) {
        return formatDecimal(value);
    }

    /** Up to fifteen significant digits with an exponent, as 1.5E+12. */
    public static String formatExponential(double value) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return Double.toString(value);
        }
        String text = String.format(Locale.ROOT, "%.14E", value);
        int e = text.indexOf('E');
        String mantissa = text.substring(0, e);
        if (mantissa.indexOf('.') >= 0) {
            mantissa = mantissa.replaceAll("0+$", "").replaceAll("\\.$", "");
        }
        int exponent = Integer.parseInt(text.substring(e + 1));
        return mantissa + "E" + (exponent < 0 ? "-" : "+") + String.format(Locale.ROOT, "%02d", Math.abs(exponent));
    }

    /** The value rounded to at most the given decimals, trailing zeros dropped. */
    public static String formatDigits(double value, int decimals) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return Double.toString(value);
        }
        return plain(new BigDecimal(value).setScale(Math.max(0, decimals), RoundingMode.HALF_UP));
    }

    /** The date pattern used where a number formatted as a date names none. */
    public static String getDefaultDateFormat() {
        return "MM/dd/yyyy";
    }

    /** Two upper-case hex digits for a colour part of 0 to 255. */
    public static String toHex(int component) {
        return String.format(Locale.ROOT, "%02X", component & 0xFF);
    }

    private static String plain(BigDecimal value) {
        BigDecimal stripped = value.stripTrailingZeros();
        if (stripped.signum() == 0) {
            return "0";
        }
        return stripped.toPlainString();
    }
}
