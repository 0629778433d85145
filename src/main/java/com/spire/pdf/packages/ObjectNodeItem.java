package com.spire.pdf.packages;

/**
 * A character map subtable of format 0, the byte encoding table: format, length and language,
 * then the glyphs of the 256 one-byte character codes, one byte each.
 */
public class ObjectNodeItem extends EntryItem {
    private static final int GLYPH_ARRAY_OFFSET = 6;
    private static final int CODE_COUNT = 256;

    public ObjectNodeItem(AnnotationSettings data, CmapKey key) {
        super(data, key);
    }

    @Override
    public int getGlyphId(int codePoint) {
        if (codePoint < 0 || codePoint >= CODE_COUNT) {
            return 0;
        }
        return getSequence().readUnsignedByte(GLYPH_ARRAY_OFFSET + codePoint);
    }
}
