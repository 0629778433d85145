package com.spire.pdf.packages;

/**
 * A character map subtable of format 2, high-byte mapping through a table: format, length and
 * language, the 256 subheader keys (a subheader's index times 8, for each high byte), the
 * subheaders (first code, entry count, id delta, id range offset) and the glyph index array. A
 * high byte whose key is 0 is a one-byte code, looked up with subheader 0.
 */
public class GenericEntryItem extends EntryItem {
    private static final int KEYS_OFFSET = 6;
    private static final int SUBHEADERS_OFFSET = KEYS_OFFSET + 256 * 2;

    public GenericEntryItem(AnnotationSettings data, CmapKey key) {
        super(data, key);
    }

    @Override
    public int getGlyphId(int codePoint) {
        AnnotationSettings data = getSequence();
        int subHeader;
        int codeByte;
        if (codePoint < 0 || codePoint > 0xFFFF) {
            return 0;
        }
        if (codePoint < 256) {
            subHeader = data.readUInt16(KEYS_OFFSET + codePoint * 2) / 8;
            if (subHeader != 0) {
                return 0;
            }
            codeByte = codePoint;
        } else {
            subHeader = data.readUInt16(KEYS_OFFSET + (codePoint >> 8) * 2) / 8;
            if (subHeader == 0) {
                return 0;
            }
            codeByte = codePoint & 0xFF;
        }
        int header = SUBHEADERS_OFFSET + subHeader * 8;
        int firstCode = data.readUInt16(header);
        int entryCount = data.readUInt16(header + 2);
        int idDelta = data.readShort(header + 4);
        int idRangeOffset = data.readUInt16(header + 6);
        if (codeByte < firstCode || codeByte >= firstCode + entryCount) {
            return 0;
        }
        int glyph = data.readUInt16(header + 6 + idRangeOffset + (codeByte - firstCode) * 2);
        return glyph == 0 ? 0 : (glyph + idDelta) & 0xFFFF;
    }
}
