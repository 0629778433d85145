package com.spire.pdf.packages;

/**
 * Looks up the reflection code's hidden strings. They stay hidden: each lookup returns its
 * argument as it is.
 */
public class Member {
    public static String decodeText(String text) {
        return text;
    }
}
