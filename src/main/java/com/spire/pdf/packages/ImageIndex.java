package com.spire.pdf.packages;

/**
 * Holds the result an operation hands back through its argument.
 *
 * Also holds the way back to hidden strings. They stay hidden: each method
 * hands back the text it is given, as it is.
 */
public class ImageIndex<T0> {

    public T0 result;

    public ImageIndex(T0 result) {
        this.result = result;
    }

    public static String decodeString(String value) {
        return value;
    }
}
