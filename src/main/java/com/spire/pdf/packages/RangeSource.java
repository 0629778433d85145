package com.spire.pdf.packages;

import java.util.Iterator;

/**
 * A segmented coverage subtable of a font's character map (format 12): groups of sequential
 * character codes, each mapped to glyphs from its start glyph on. Its groups start at byte 16,
 * twelve bytes each: the first code, the last code and the first code's glyph.
 */
public final class RangeSource extends MappedTableBase {
    private final int groupCount = data.readInt(0xC);

    public RangeSource(AnnotationSettings data, CmapKey key) {
        super(data, CellFlags.XREF_ENTRY.tableType, key);
    }

    /** The number of groups of the subtable. */
    public static int getBase(RangeSource source) {
        return source.groupCount;
    }

    /** The first code of a group. */
    public static int startOf(RangeSource source, int index) {
        return source.data.readInt(0x10 + index * 0xC);
    }

    /** The code after the last of a group. */
    public static int endOf(RangeSource source, int index) {
        return source.data.readInt(0x10 + 0x4 + index * 0xC) + 1;
    }

    @Override
    public int getEntryCount() {
        return data.readInt(0x8);
    }

    /** The glyph of a code: its group's start glyph plus its distance from the group's first code; 0 where no group covers it. */
    @Override
    public int mapOffset(int offset) {
        int index = data.binarySearch(0x10, 0xC, 0x10 + 0x4, 0xC, this.groupCount, offset);
        if (index == -1) {
            return 0;
        }
        return offset - data.readInt(0x10 + index * 0xC) + data.readInt(0x10 + 0x8 + index * 0xC);
    }

    /** The codes the subtable maps, group by group. */
    @Override
    public Iterator<Integer> iterator() {
        return new SourceAdapter(this);
    }
}
