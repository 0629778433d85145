package com.spire.pdf.packages;

/**
 * Parses and formats 16-bit integers as text, the way IntegerHelper does for
 * 32-bit ones; a parsed value outside the 16-bit range is an overflow.
 */
public final class ShortFormatter {
    private ShortFormatter() {
    }

    public static short parseStyled(String text, int style, FormatProvider2 provider) {
        int value = IntegerHelper.parseRadixWithLocale(text, style, provider);
        if (value < Short.MIN_VALUE || value > Short.MAX_VALUE) {
            throw new OverflowException();
        }
        return (short) value;
    }

    public static String format(short value, FormatProvider2 provider) {
        return IntegerHelper.formatIntWithLocale(value, provider);
    }
}
