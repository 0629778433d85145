package com.spire.pdf.packages;

/**
 * Looks up the library's hidden strings. They stay hidden: each lookup returns its argument
 * as it is.
 */
public final class StringDecryptor3 {
    private StringDecryptor3() {
    }

    public static String decrypt(String text) {
        return text;
    }
}
