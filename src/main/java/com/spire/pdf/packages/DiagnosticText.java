package com.spire.pdf.packages;

// Holds hidden strings of the library; they stay hidden, so each one is handed back as it is.
public class DiagnosticText {

    public static String decodeString(String value) {
        return value;
    }

    public static String decodeText(String value) {
        return value;
    }

    public static String getString(String value) {
        return value;
    }

    public static String message(String value) {
        return value;
    }

    public static String xorString(String value) {
        return value;
    }

    // Byte values are unsigned here: 0xFF formats and parses as 255.
    public static String format(byte value, String format) {
        return formatByte(value, format);
    }

    public static String format(Byte value, FormatProvider2 provider) {
        return NumberFormatter.format(null, value & 0xFF, provider);
    }

    public static String formatByte(byte value, String format) {
        return NumberFormatter.format(format, value & 0xFF, PrintSettings.getDefault());
    }

    public static String formatByte(byte value, String format, CultureInfo culture) {
        return NumberFormatter.format(format, value & 0xFF, culture);
    }

    public static byte parseStyled(String text, int styles, FormatProvider2 provider) {
        int value = NumberParser.parseOrThrow(text, styles, provider);
        if (value < 0 || value > 255) {
            throw new OverflowException();
        }
        return (byte) value;
    }
}
