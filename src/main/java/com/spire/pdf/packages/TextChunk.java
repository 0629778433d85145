package com.spire.pdf.packages;

/**
 * A piece of text that a text element makes a run of.
 */
public class TextChunk {
    private final String text;

    public TextChunk(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return this.text;
    }
}
