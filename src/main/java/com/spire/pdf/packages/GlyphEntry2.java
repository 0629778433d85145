package com.spire.pdf.packages;

/**
 * A glyph of a TrueType font as the font's tables give it: its index in the
 * font, the character it shows, its code in the font's encoding and its
 * advance width. A glyph the font does not have is empty: all of them zero.
 * Entries sort by glyph index.
 */
public class GlyphEntry2 implements Comparable<GlyphEntry2> {

    public int glyphIndex;
    public int charCode;
    public int glyphCode;
    public int advanceWidth;

    public boolean isEmpty() {
        return glyphIndex == 0 && charCode == 0 && glyphCode == 0 && advanceWidth == 0;
    }

    @Override
    public int compareTo(GlyphEntry2 other) {
        return Integer.compare(glyphIndex, other.glyphIndex);
    }
}
