package com.spire.pdf.packages;

/**
 * Builds a text piece by piece: plain appends, lines, and name-value pairs
 * written one after the other.
 */
public class TextWriterBase {
    private final StringBuilder text;

    public TextWriterBase(String initial) {
        this.text = new StringBuilder(initial);
    }

    public void append(String value) {
        this.text.append(value);
    }

    public void appendLine(String value) {
        this.text.append(value).append('\n');
    }

    public void appendPair(String name, String value) {
        this.text.append(name).append(value);
    }
}
