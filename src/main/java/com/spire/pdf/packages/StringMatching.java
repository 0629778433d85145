package com.spire.pdf.packages;

/**
 * Comparisons of the text of names.
 */
public final class StringMatching {

    private StringMatching() {
    }

    /** Whether the text begins with the same characters as the prefix; false where either is missing. */
    public static boolean startsWithSame(String text, String prefix) {
        return text != null && prefix != null && text.startsWith(prefix);
    }
}
