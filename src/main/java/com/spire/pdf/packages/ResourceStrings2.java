package com.spire.pdf.packages;

/**
 * Formats numbers as text in invariant form and reads them back. Also looks up the library's hidden strings, which
 * stay hidden: each lookup returns its argument as it is.
 */
public class ResourceStrings2 {
    public static String valueOf(long value) {
        return Long.toString(value);
    }

    public static String formatValue(long value) {
        return Long.toString(value);
    }

    /**
     * Reads a whole number written in invariant form, spaces around it allowed.
     */
    public static long parseLong(String text) {
        return Long.parseLong(text.trim());
    }

    /**
     * Reads a whole number into result[0]; false, leaving it as it was, where the text is none.
     */
    public static boolean tryParseLong(String text, long[] result) {
        try {
            result[0] = parseLong(text);
            return true;
        } catch (NumberFormatException | NullPointerException e) {
            return false;
        }
    }

    public static String decodeString(String text) {
        return text;
    }

    public static String getResourceString(String text) {
        return text;
    }
}
