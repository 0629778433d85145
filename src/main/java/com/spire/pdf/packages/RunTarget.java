package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.List;

/**
 * The "glyf" table of a font subset while it is built: the data of the subset's glyphs, in the
 * order of their new glyph ids, each padded to an even length so that either form of the "loca"
 * table ({@link CellTarget}) can give its offset.
 */
public class RunTarget {
    private final List<byte[]> glyphs = new ArrayList<byte[]>();

    /** The glyphs of the table so far, to which the subsetter adds the next ones. */
    public List<byte[]> getList() {
        return this.glyphs;
    }

    /** The glyph of the table made from the glyph's data: its bytes, padded to an even length. */
    public byte[] wrap(AnnotationSettings data) {
        int length = data == null ? 0 : data.length();
        byte[] glyph = new byte[(length + 1) & ~1];
        if (length > 0) {
            data.readBytes(0, glyph, 0, length);
        }
        return glyph;
    }

    /** The offset of each glyph in the table, then the table's end: one more offset than glyphs. */
    public int[] toArray() {
        int[] offsets = new int[this.glyphs.size() + 1];
        for (int i = 0; i < this.glyphs.size(); i++) {
            offsets[i + 1] = offsets[i] + this.glyphs.get(i).length;
        }
        return offsets;
    }
}
