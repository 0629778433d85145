package com.spire.pdf.packages;

/**
 * The base of the bullets of lists. The static lookup returns the library's hidden strings as
 * they are: they stay hidden.
 */
public abstract class BulletBase {
    public static String decode(String text) {
        return text;
    }
}
