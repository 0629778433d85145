package com.spire.pdf.packages;

/**
 * Looks up the library's hidden strings. They stay hidden: each lookup returns its argument
 * as it is.
 */
public class StringLookup {
    public static String decode(String text) {
        return text;
    }

    public static String decodeString(String text) {
        return text;
    }

    public static String decryptString(String text) {
        return text;
    }

    /** Whether the list holds an item at the given index. */
    public static boolean hasIndex(com.spire.ms.System.Collections.Generic.IGenericList<?> list, int index) {
        return index >= 0 && index < list.size();
    }
}
