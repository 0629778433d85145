package com.spire.pdf.packages;

/**
 * A character map subtable of format 12, the segmented coverage: format and a reserved field,
 * 32-bit length and language, the number of groups, then the groups in code order, each a first
 * and a last character code and the glyph of the first code; the codes of a group map to
 * consecutive glyphs.
 */
public class SegmentedCoverageItem extends EntryItem {
    private static final int GROUP_COUNT_OFFSET = 12;
    private static final int GROUPS_OFFSET = 16;
    private static final int GROUP_SIZE = 12;

    public SegmentedCoverageItem(AnnotationSettings data, CmapKey key) {
        super(data, key);
    }

    @Override
    public int getGlyphId(int codePoint) {
        long code = codePoint & 0xFFFFFFFFL;
        int low = 0;
        int high = (int) getSequence().readUInt32(GROUP_COUNT_OFFSET) - 1;
        while (low <= high) {
            int mid = (low + high) >>> 1;
            int group = GROUPS_OFFSET + mid * GROUP_SIZE;
            long startCode = getSequence().readUInt32(group);
            long endCode = getSequence().readUInt32(group + 4);
            if (code < startCode) {
                high = mid - 1;
            } else if (code > endCode) {
                low = mid + 1;
            } else {
                return (int) (getSequence().readUInt32(group + 8) + (code - startCode));
            }
        }
        return 0;
    }
}
