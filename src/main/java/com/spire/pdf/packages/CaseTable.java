package com.spire.pdf.packages;

/**
 * The culture-independent upper and lower case of characters.
 */
public final class CaseTable {
    private CaseTable() {
    }

    public static char toUpper(char c) {
        return Character.toUpperCase(c);
    }

    public static char toLower(char c) {
        return Character.toLowerCase(c);
    }
}
