package com.spire.pdf.packages;

/**
 * The "loca" table of a font subset while it is built: the offsets of the subset's glyphs in its
 * "glyf" table, as the glyph table's builder ({@link RunTarget#toArray()}) gives them once the
 * glyphs are in it, one more offset than there are glyphs.
 */
public class CellTarget {
    private int[] offsets = new int[] {0};

    /** Takes the glyph offsets, the last being the end of the last glyph. */
    public void store(int[] offsets) {
        this.offsets = offsets.clone();
    }

    /** The number of glyphs the offsets give (what the subset's "maxp" table counts). */
    public int getSize() {
        return Math.max(0, offsets.length - 1);
    }
}
