package com.spire.pdf.packages;

/**
 * A named text style of a document template, written out as its name.
 */
public class TextAttributeSet {
    private final String name;

    public TextAttributeSet(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return this.name;
    }
}
