package com.spire.pdf.packages;

/**
 * The main text of a Word binary document as the visitors append it; a paragraph's end is a position in it.
 */
public class DocumentText {
    private final StringBuilder text = new StringBuilder();

    public void append(String value) {
        this.text.append(value);
    }

    public int getLength() {
        return this.text.length();
    }

    /** The character at a character position. */
    public char glyphAt(long position) {
        return this.text.charAt((int) position);
    }

    public long getOffset() {
        return this.text.length();
    }
}
