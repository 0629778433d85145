package com.spire.pdf.packages;

/**
 * Holds a value that setters assign to it.
 * Its other static methods read the library's hidden strings: they stay hidden, each
 * returns its text as it is.
 */
public class ValueHolder6 {
    private Object value;

    public Object getValue() {
        return value;
    }

    /** Assigns the value to the holder. */
    public static void assign(ValueHolder6 holder, Object value) {
        holder.value = value;
    }

    public static String decode(String text) {
        return text;
    }

    public static String decodeString(String text) {
        return text;
    }
}
