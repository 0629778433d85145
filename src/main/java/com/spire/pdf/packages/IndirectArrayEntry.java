package com.spire.pdf.packages;

/**
 * A character map subtable of format 13, many-to-one range mappings: format and a reserved
 * field, 32-bit length and language, the number of groups, then the groups, each a first and a
 * last character code and the one glyph that every code of the range maps to.
 */
public class IndirectArrayEntry extends EntryItem {
    private static final int GROUP_COUNT_OFFSET = 12;
    private static final int GROUPS_OFFSET = 16;

    public IndirectArrayEntry(AnnotationSettings data, CmapKey key) {
        super(data, key);
    }

    @Override
    public int getGlyphId(int codePoint) {
        AnnotationSettings data = getSequence();
        long groups = data.readUInt32(GROUP_COUNT_OFFSET);
        for (int i = 0; i < groups; i++) {
            int group = GROUPS_OFFSET + i * 12;
            if (codePoint >= data.readUInt32(group) && codePoint <= data.readUInt32(group + 4)) {
                return (int) data.readUInt32(group + 8);
            }
        }
        return 0;
    }
}
