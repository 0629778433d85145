package com.spire.pdf.packages;

/**
 * A character map subtable of format 6, the trimmed table: format, length and language, then the
 * first character code and the number of codes, and the glyphs of that run of codes, 16 bits each.
 */
public class FlagEntryItem extends EntryItem {
    private static final int FIRST_CODE_OFFSET = 6;
    private static final int CODE_COUNT_OFFSET = 8;
    private static final int GLYPH_ARRAY_OFFSET = 10;

    public FlagEntryItem(AnnotationSettings data, CmapKey key) {
        super(data, key);
    }

    @Override
    public int getGlyphId(int codePoint) {
        int index = codePoint - getSequence().readUInt16(FIRST_CODE_OFFSET);
        if (index < 0 || index >= getSequence().readUInt16(CODE_COUNT_OFFSET)) {
            return 0;
        }
        return getSequence().readUInt16(GLYPH_ARRAY_OFFSET + index * 2);
    }
}
