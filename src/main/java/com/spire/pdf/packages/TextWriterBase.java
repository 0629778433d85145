package com.spire.pdf.packages;

/**
 * Builds a text piece by piece: plain appends, lines, name-value pairs written
 * one after the other, and the piece that ends it. Writers call a line under
 * either of its names.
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

    public void writeLine(String value) {
        appendLine(value);
    }

    /** Appends the piece that ends the text. */
    public void writeEnd(String value) {
        this.text.append(value);
    }

    public void appendPair(String name, String value) {
        this.text.append(name).append(value);
    }
}
