package com.spire.pdf.packages;

/**
 * Joins strings, a null string counting as empty.
 */
public final class ConcatUtils {

    private ConcatUtils() {
    }

    public static String concat2(String first, String second) {
        return (first == null ? "" : first) + (second == null ? "" : second);
    }
}
