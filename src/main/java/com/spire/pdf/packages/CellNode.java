package com.spire.pdf.packages;

/**
 * A character map subtable of format 14, the Unicode variation sequences: for each variation
 * selector, the base characters whose sequence takes the default glyph and those mapped to a
 * glyph of their own. It maps sequences of a character and a selector, never a character alone,
 * so a lone code point finds no glyph in it.
 */
public class CellNode extends EntryItem {

    public CellNode(AnnotationSettings data, CmapKey key) {
        super(data, key);
    }

    @Override
    public int getGlyphId(int codePoint) {
        return 0;
    }
}
