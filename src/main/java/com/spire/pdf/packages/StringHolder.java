package com.spire.pdf.packages;

/**
 * A named constant: a text and the number it stands for. Its static lookup returns the library's
 * hidden strings as they are: they stay hidden.
 */
public class StringHolder {
    protected final String text;
    protected final int value;

    public StringHolder(String text, int value) {
        this.text = text;
        this.value = value;
    }

    public static String decodeValue(String text) {
        return text;
    }
}
