package com.spire.pdf.packages;

/**
 * Reads the library's hidden strings. They stay hidden: each method returns its text as it is.
 */
public final class TagStringDecryptor {
    private TagStringDecryptor() {
    }

    public static String decrypt(String text) {
        return text;
    }
}
