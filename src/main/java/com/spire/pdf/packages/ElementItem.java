package com.spire.pdf.packages;

/**
 * A character map subtable of format 10, the trimmed array: format and a reserved field, 32-bit
 * length and language, then the first character code and the number of codes, and the glyphs of
 * that run of codes, 16 bits each.
 */
public class ElementItem extends EntryItem {
    private static final int START_CODE_OFFSET = 12;
    private static final int CODE_COUNT_OFFSET = 16;
    private static final int GLYPH_ARRAY_OFFSET = 20;

    public ElementItem(AnnotationSettings data, CmapKey key) {
        super(data, key);
    }

    @Override
    public int getGlyphId(int codePoint) {
        long index = codePoint - getSequence().readUInt32(START_CODE_OFFSET);
        if (index < 0 || index >= getSequence().readUInt32(CODE_COUNT_OFFSET)) {
            return 0;
        }
        return getSequence().readUInt16(GLYPH_ARRAY_OFFSET + (int) index * 2);
    }
}
