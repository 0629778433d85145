package com.spire.pdf.packages;

/**
 * A slot of text in a {@link FixedCapacityCollection}, which fills each of its places with an
 * empty one.
 */
public class TextEntry {
    private final String text;

    public TextEntry(String text) {
        this.text = text;
    }
}
