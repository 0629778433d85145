package com.spire.pdf.packages;

/**
 * A character map subtable of format 4, segment mapping to delta values: format, length and
 * language, twice the segment count and the search fields, then the segments' end codes, a pad,
 * their start codes, id deltas and id range offsets, and the glyph id array the offsets point into.
 */
public class FuncEntryItem extends EntryItem {
    private static final int SEG_COUNT_X2_OFFSET = 6;
    private static final int END_CODES_OFFSET = 14;

    public FuncEntryItem(AnnotationSettings data, CmapKey key) {
        super(data, key);
    }

    @Override
    public int getGlyphId(int codePoint) {
        AnnotationSettings data = getSequence();
        int segCountX2 = data.readUInt16(SEG_COUNT_X2_OFFSET);
        int startCodes = END_CODES_OFFSET + segCountX2 + 2;
        int idDeltas = startCodes + segCountX2;
        int idRangeOffsets = idDeltas + segCountX2;
        for (int segment = 0; segment < segCountX2; segment += 2) {
            if (codePoint > data.readUInt16(END_CODES_OFFSET + segment)) {
                continue;
            }
            int startCode = data.readUInt16(startCodes + segment);
            if (codePoint < startCode) {
                return 0;
            }
            int idDelta = data.readShort(idDeltas + segment);
            int idRangeOffset = data.readUInt16(idRangeOffsets + segment);
            if (idRangeOffset == 0) {
                return (codePoint + idDelta) & 0xFFFF;
            }
            int glyph = data.readUInt16(idRangeOffsets + segment + idRangeOffset + (codePoint - startCode) * 2);
            return glyph == 0 ? 0 : (glyph + idDelta) & 0xFFFF;
        }
        return 0;
    }
}
