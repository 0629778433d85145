package com.spire.pdf.packages;

/**
 * A cell of a table's text: the string that the resource writer keeps once in its string table.
 */
public class TextCell {
    private final String text;

    public TextCell(String text) {
        this.text = text;
    }

    public String getText() {
        return this.text;
    }
}
