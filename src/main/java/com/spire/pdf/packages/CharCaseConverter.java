package com.spire.pdf.packages;

/**
 * Changes the case of single chars by the invariant rules.
 */
public final class CharCaseConverter {

    private CharCaseConverter() {
    }

    public static char toUpper(char c) {
        return Character.toUpperCase(c);
    }

    public static char toLower(char c) {
        return Character.toLowerCase(c);
    }
}
