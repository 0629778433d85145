package com.spire.pdf.packages;

import java.math.BigDecimal;
import java.math.MathContext;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Writes and reads floating-point numbers in the library's invariant form: '.' as the
 * decimal point, general form with up to 15 significant digits, and custom patterns such
 * as "0.00" or "#,##0".
 */
public final class DoubleFormatter {
    private static final DecimalFormatSymbols INVARIANT = DecimalFormatSymbols.getInstance(Locale.US);

    private DoubleFormatter() {
    }

    public static boolean isFiniteValue(double value) {
        return !Double.isNaN(value) && !Double.isInfinite(value);
    }

    public static boolean isPositiveInfinity(double value) {
        return value == Double.POSITIVE_INFINITY;
    }

    public static boolean isNegativeInfinity(double value) {
        return value == Double.NEGATIVE_INFINITY;
    }

    public static int hashOf(double value) {
        return Double.valueOf(value).hashCode();
    }

    /** The general form: 15 significant digits, fixed notation for exponents from -4 to 14, else exponent notation. */
    public static String formatGeneral(double value) {
        return formatGeneral(value, 15);
    }

    // The general form with the given significant digits: fixed notation for exponents from -4 to precision - 1.
    private static String formatGeneral(double value, int precision) {
        if (Double.isNaN(value)) {
            return "NaN";
        }
        if (Double.isInfinite(value)) {
            return value > 0 ? "Infinity" : "-Infinity";
        }
        if (value == 0) {
            return "0";
        }
        BigDecimal d = new BigDecimal(value).round(new MathContext(precision)).stripTrailingZeros();
        int exponent = d.precision() - d.scale() - 1;
        if (exponent >= -4 && exponent < precision) {
            return d.toPlainString();
        }
        String digits = d.unscaledValue().abs().toString();
        StringBuilder sb = new StringBuilder();
        if (d.signum() < 0) {
            sb.append('-');
        }
        sb.append(digits.charAt(0));
        if (digits.length() > 1) {
            sb.append('.').append(digits, 1, digits.length());
        }
        sb.append('E').append(exponent < 0 ? '-' : '+');
        String e = Integer.toString(Math.abs(exponent));
        sb.append(e.length() < 2 ? "0" + e : e);
        return sb.toString();
    }

    public static String format(double value) {
        return formatGeneral(value);
    }

    public static String format(double value, CultureInfo culture) {
        return formatGeneral(value);
    }

    /** A standard format (F, N, E or G with a precision) or else a custom pattern. */
    public static String format(double value, String format) {
        if (format == null || format.length() == 0) {
            return formatGeneral(value);
        }
        char kind = Character.toUpperCase(format.charAt(0));
        String rest = format.substring(1);
        if ("FNEG".indexOf(kind) >= 0 && rest.matches("\\d*")) {
            int precision = rest.length() == 0 ? -1 : Integer.parseInt(rest);
            switch (kind) {
                case 'F':
                    if (!isFiniteValue(value)) {
                        return formatGeneral(value);
                    }
                    return new BigDecimal(value).setScale(precision < 0 ? 2 : precision, BigDecimal.ROUND_HALF_EVEN).toPlainString();
                case 'N':
                    return new DecimalFormat("#,##0" + decimals(precision < 0 ? 2 : precision), INVARIANT).format(value);
                case 'E':
                    String scientific = String.format(Locale.US, "%." + (precision < 0 ? 6 : precision) + "E", value)
                            .replaceFirst("E([+-])(\\d\\d)$", "E$10$2");
                    return format.charAt(0) == 'e' ? scientific.replace('E', 'e') : scientific;
                default:
                    String general = formatGeneral(value, precision <= 0 ? 15 : precision);
                    return format.charAt(0) == 'g' ? general.replace('E', 'e') : general;
            }
        }
        return formatWithPattern(value, format);
    }

    private static String decimals(int count) {
        StringBuilder sb = new StringBuilder(count == 0 ? "" : ".");
        for (int i = 0; i < count; i++) {
            sb.append('0');
        }
        return sb.toString();
    }

    /** The value by a custom pattern, as .NET writes a double: to 15 significant digits, then a half away from zero. */
    public static String formatWithPattern(double value, String pattern) {
        DecimalFormat format = new DecimalFormat(pattern, INVARIANT);
        format.setRoundingMode(java.math.RoundingMode.HALF_UP);
        // a comma between digit placeholders groups by three wherever it stands, as .NET reads it
        format.setGroupingSize(3);
        return isFiniteValue(value) && value != 0 ? format.format(new BigDecimal(value).round(new MathContext(15))) : format.format(value);
    }

    /** The number the text writes, read with the number styles and the provider's culture. */
    public static double parseStyled(String text, int styles, FormatProvider2 provider) {
        return DoubleParser.parseOrThrow(text, styles, provider);
    }

    /** The same as {@link #parseStyled(String, int, FormatProvider2)}. */
    public static double parseDouble(String text, int styles, FormatProvider2 provider) {
        return parseStyled(text, styles, provider);
    }

    /** The value written the general way of the provider's culture. */
    public static String formatDouble(Double value, FormatProvider2 provider) {
        return NumberFormatter.format(null, value, PrintSettings.getInstance(provider));
    }

    /** The value written with the format string and the settings' culture. */
    public static String formatNumber(double value, String format, PrintSettings settings) {
        return NumberFormatter.format(format, value, settings);
    }

    public static double parseDouble(String text) {
        return parse(text, CultureInfo.getCachedInvariant());
    }

    public static double parse(String text, CultureInfo culture) {
        String s = text.trim();
        if (s.equals("Infinity") || s.equals("-Infinity") || s.equals("NaN")) {
            return Double.parseDouble(s);
        }
        if (!s.matches("[+-]?(\\d[\\d,]*)?(\\.\\d*)?([eE][+-]?\\d+)?") || s.matches("[+-]?\\.?([eE].*)?")) {
            throw new NumberFormatException(text);
        }
        return Double.parseDouble(s.replace(",", ""));
    }

    public static double parse(String text, int styles, CultureInfo culture) {
        return parse(text, culture);
    }

    public static double parseWithFormat(String text, CultureInfo culture) {
        return parse(text, culture);
    }

    /** Parses text into result[0]; false, with 0 there, when it is not a number. */
    public static boolean tryParse(String text, int styles, CultureInfo culture, double[] result) {
        try {
            result[0] = parse(text, styles, culture);
            return true;
        } catch (RuntimeException e) {
            result[0] = 0;
            return false;
        }
    }

    public static boolean parseNumber(String text, int styles, CultureInfo culture, double[] result) {
        return tryParse(text, styles, culture, result);
    }
}
