package com.spire.pdf.packages;

/**
 * A glyph's entry in a standard font's width table: its name, its advance
 * width in glyph space units and the name it is also known by.
 */
public class GlyphWidthEntry {
    private final String name;
    private final float width;
    private final String alias;

    public GlyphWidthEntry(String name, float width, String alias) {
        this.name = name;
        this.width = width;
        this.alias = alias;
    }
}
