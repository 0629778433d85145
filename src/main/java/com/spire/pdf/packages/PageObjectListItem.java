package com.spire.pdf.packages;

/**
 * A character map subtable of format 8, mixed 16-bit and 32-bit coverage: format and a reserved
 * field, 32-bit length and language, the 8192-byte is32 bit array (which 16-bit values start a
 * 32-bit code), the number of groups, and the groups (start code, end code, start glyph id, 32
 * bits each) in order of their codes.
 */
public class PageObjectListItem extends EntryItem {
    private static final int GROUP_COUNT_OFFSET = 12 + 8192;
    private static final int GROUPS_OFFSET = GROUP_COUNT_OFFSET + 4;
    private static final int GROUP_SIZE = 12;

    public PageObjectListItem(AnnotationSettings data, CmapKey key) {
        super(data, key);
    }

    @Override
    public int getGlyphId(int codePoint) {
        AnnotationSettings data = getSequence();
        long code = codePoint & 0xFFFFFFFFL;
        long groups = data.readUInt32(GROUP_COUNT_OFFSET);
        for (int i = 0; i < groups; i++) {
            int group = GROUPS_OFFSET + i * GROUP_SIZE;
            long startCode = data.readUInt32(group);
            if (code < startCode) {
                return 0;
            }
            if (code <= data.readUInt32(group + 4)) {
                return (int) (data.readUInt32(group + 8) + (code - startCode));
            }
        }
        return 0;
    }
}
