/*
 * Converts between 64-bit integers and text. Parsing always ends in parse, and pattern formatting
 * in formatLongWithPattern. The provider arguments are ignored throughout.
 */
package com.spire.pdf.packages;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

// Parses and formats 64-bit integers. A number style of 512 or more (hex-number: 515) reads
// hexadecimal digits; other styles read decimal ones with an optional sign; white space around
// is allowed. Formats: none or G (plain), Dn (at least n digits), Xn or xn (hexadecimal, at
// least n digits), Nn (grouped, n decimals), Fn (n decimals), else a pattern such as 0000000000.
// The culture given is the invariant one in every call, so the digits are plain ASCII.
public final class LongFormatter {

    private static final int HEX_SPECIFIER = 512;

    private LongFormatter() {
    }

    /**
     * Trims, then tests only bit 512 of the style: 515 reads unsigned hexadecimal, so
     * "FFFFFFFFFFFFFFFF" gives -1, and 7 reads decimal; bad digits throw NumberFormatException.
     */
    public static long parse(String text, int style) {
        String digits = text.trim();
        if ((style & HEX_SPECIFIER) != 0) {
            return Long.parseUnsignedLong(digits, 16);
        }
        // A leading plus is removed here; a leading minus is left for Long.parseLong.
        if (digits.startsWith("+")) {
            digits = digits.substring(1);
        }
        return Long.parseLong(digits);
    }

    /**
     * Clearing bit 512 turns style 515 into 3, so hex digits such as "1F" then fail.
     */
    public static long parseDecimal(String text, int style) {
        return parse(text, style & ~HEX_SPECIFIER);
    }

    public static long parseStyled(String text, int style, Object provider) {
        return parse(text, style);
    }

    public static boolean tryParse(String text, long[] result) {
        return tryParse(text, 7, null, result);
    }

    /**
     * Any runtime failure, such as bad digits or null text, stores 0 and returns false.
     */
    public static boolean tryParse(String text, int style, Object provider, long[] result) {
        try {
            result[0] = parse(text, style);
            return true;
        } catch (RuntimeException e) {
            result[0] = 0L;
            return false;
        }
    }

    public static String format(long value) {
        return Long.toString(value);
    }

    public static String format(long value, Object provider) {
        return Long.toString(value);
    }

    public static String formatDefault(long value, Object provider) {
        return Long.toString(value);
    }

    public static String formatLongWithLocale(long value, Object provider) {
        return Long.toString(value);
    }

    public static String toHexString(long value) {
        return Long.toHexString(value);
    }

    public static String formatWithMode(long value, String format) {
        return format(value, format, null);
    }

    /**
     * Locale.ROOT symbols keep the output ASCII: 42 with "0000000000" gives "0000000042".
     */
    public static String formatLongWithPattern(long value, String pattern) {
        return new DecimalFormat(pattern, DecimalFormatSymbols.getInstance(Locale.ROOT)).format(value);
    }

    public static String format(long value, String format, Object provider) {
        if (format == null || format.isEmpty() || format.equalsIgnoreCase("G")) {
            return Long.toString(value);
        }
        // The first character picks the kind, and the rest must be all digits or the whole string
        // is a pattern; "00" falls to the default branch.
        char kind = format.charAt(0);
        String rest = format.substring(1);
        boolean standard = rest.isEmpty() || rest.chars().allMatch(Character::isDigit);
        if (!standard) {
            return formatLongWithPattern(value, format);
        }
        // Precision -1 means none was given; digits past the int range make parseInt throw.
        int precision = rest.isEmpty() ? -1 : Integer.parseInt(rest);
        switch (kind) {
            case 'D':
            case 'd': {
                // The sign is taken off before padding so the zeros go after it: -42 with "D5"
                // gives "-00042".
                String digits = value < 0 ? Long.toString(value).substring(1) : Long.toString(value);
                StringBuilder text = new StringBuilder();
                for (int i = digits.length(); i < precision; i++) {
                    text.append('0');
                }
                return (value < 0 ? "-" : "") + text + digits;
            }
            case 'X':
            case 'x': {
                // 255 with "X4" gives "00FF"; negatives come out in two's complement, so -1 gives
                // sixteen F digits.
                String digits = Long.toHexString(value);
                if (kind == 'X') {
                    digits = digits.toUpperCase(Locale.ROOT);
                }
                StringBuilder text = new StringBuilder();
                for (int i = digits.length(); i < precision; i++) {
                    text.append('0');
                }
                return text + digits;
            }
            case 'N':
            case 'n':
                // Two decimals by default: 1234567 with "N" gives "1,234,567.00"; BigDecimal keeps
                // all 64 bits exact.
                return String.format(Locale.ROOT, "%,." + (precision < 0 ? 2 : precision) + "f", new BigDecimal(value));
            case 'F':
            case 'f':
                return String.format(Locale.ROOT, "%." + (precision < 0 ? 2 : precision) + "f", new BigDecimal(value));
            default:
                return formatLongWithPattern(value, format);
        }
    }
}
