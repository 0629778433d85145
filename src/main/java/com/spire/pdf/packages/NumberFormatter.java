package com.spire.pdf.packages;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Writes numbers under a format string: empty or "G" for the shortest form, a standard letter
 * with an optional precision (D, X, F, N, E, P), or a custom pattern such as "0.00". Digits are
 * invariant, whatever the format provider.
 */
public final class NumberFormatter {
    private NumberFormatter() {
    }

    public static String format(String format, Object value, Object provider) {
        BigDecimal number;
        if (value instanceof Byte || value instanceof Short || value instanceof Integer || value instanceof Long) {
            number = BigDecimal.valueOf(((Number) value).longValue());
        } else if (value instanceof DecimalValue) {
            number = ((DecimalValue) value).toBigDecimalCopy(null);
        } else if (value instanceof BigDecimal) {
            number = (BigDecimal) value;
        } else {
            double d = ((Number) value).doubleValue();
            if (Double.isNaN(d) || Double.isInfinite(d)) {
                return Double.toString(d);
            }
            number = value instanceof Float ? new BigDecimal(value.toString()) : new BigDecimal(d);
        }
        if (format == null || format.isEmpty() || format.equalsIgnoreCase("G")) {
            return value instanceof Float ? HexFormat.formatNumber(((Float) value).floatValue())
                    : value instanceof Double ? HexFormat.formatDecimal(((Double) value).doubleValue())
                    : number.stripTrailingZeros().toPlainString();
        }
        char kind = format.charAt(0);
        String rest = format.substring(1);
        if (!rest.chars().allMatch(Character::isDigit)) {
            return pattern(value, number, format);
        }
        int precision = rest.isEmpty() ? -1 : Integer.parseInt(rest);
        switch (Character.toUpperCase(kind)) {
            case 'F':
                return number.setScale(precision < 0 ? 2 : precision, RoundingMode.HALF_UP).toPlainString();
            case 'N':
                return String.format(Locale.ROOT, "%,." + (precision < 0 ? 2 : precision) + "f", number);
            case 'E':
                return String.format(Locale.ROOT, "%." + (precision < 0 ? 6 : precision) + (kind == 'E' ? "E" : "e"), number)
                        .replaceFirst("([Ee][+-])(\\d\\d)$", "$10$2");
            case 'P':
                return String.format(Locale.ROOT, "%,." + (precision < 0 ? 2 : precision) + "f %%", number.movePointRight(2));
            case 'D':
                return LongFormatter.format(number.longValue(), format, provider);
            case 'X':
                return LongFormatter.format(number.longValue() & (value instanceof Byte ? 0xFFL : value instanceof Short ? 0xFFFFL
                        : value instanceof Integer ? 0xFFFFFFFFL : -1L), format, provider);
            default:
                return pattern(value, number, format);
        }
    }

    /** The value, a boxed number, under the given format. */
    public static String format(Object value, String format, Object provider) {
        return format(format, value, provider);
    }

    public static String format(float value) {
        return HexFormat.formatNumber(value);
    }

    public static String formatFloat(Float value, Object provider) {
        return format(null, value, provider);
    }

    public static String toDecimalString(int value) {
        return Integer.toString(value);
    }

    // A custom pattern rounds as .NET's does: a double to 15 significant digits (a float to 7), then a half away from zero.
    private static String pattern(Object value, BigDecimal number, String pattern) {
        DecimalFormat format = new DecimalFormat(pattern, DecimalFormatSymbols.getInstance(Locale.ROOT));
        format.setRoundingMode(RoundingMode.HALF_UP);
        // a comma between digit placeholders groups by three wherever it stands, as .NET reads it
        format.setGroupingSize(3);
        return format.format(value instanceof Double || value instanceof Float
                ? number.round(new java.math.MathContext(value instanceof Float ? 7 : 15)) : number);
    }
}
