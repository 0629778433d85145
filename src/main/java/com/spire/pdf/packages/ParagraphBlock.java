package com.spire.pdf.packages;

/**
 * The paragraph block being written: the property entries (position, size) its glyph runs get.
 */
public class ParagraphBlock {
    private final CompositeGlyph2 glyphs = new CompositeGlyph2();

    public CompositeGlyph2 getGlyphs() {
        return this.glyphs;
    }
}
