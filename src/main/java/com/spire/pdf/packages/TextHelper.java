package com.spire.pdf.packages;

/**
 * String helpers.
 */
public final class TextHelper {

    private TextHelper() {
    }

    /** The two strings joined, a null one counting as empty. */
    public static String concat(String first, String second) {
        return (first == null ? "" : first) + (second == null ? "" : second);
    }
}
