package com.spire.pdf.packages;

/**
 * Looks up the library's hidden strings. They stay hidden: each lookup returns its argument
 * as it is.
 */
public class StringResolverB {
    public static String decode(String text) {
        return text;
    }

    public static String resolve(String text) {
        return text;
    }
}
