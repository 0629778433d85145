package com.spire.pdf.packages;

/** Case folding of single characters, beyond ASCII too, for comparisons that ignore case. */
public final class UnicodeFolder {

    private UnicodeFolder() {
    }

    public static char toUpper(char c) {
        return Character.toUpperCase(c);
    }

    public static char toLower(char c) {
        return Character.toLowerCase(c);
    }
}
