package com.spire.pdf.packages;

/**
 * A value passed by reference: a method sets {@link #value} for its caller to read.
 * Its static methods read the library's hidden strings: they stay hidden, each
 * returns its text as it is.
 */
public class ValueHolder5<T> {
    public T value;

    public ValueHolder5(T value) {
        this.value = value;
    }

    public static String decode(String text) {
        return text;
    }

    public static String decodeString(String text) {
        return text;
    }

    public static String decodeText(String text) {
        return text;
    }
}
