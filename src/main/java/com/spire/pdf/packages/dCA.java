package com.spire.pdf.packages;

/**
 * A cmap subtable read in place from the font's bytes, at the offset its table record gives:
 * a subclass reads its format's header and maps character codes to glyphs.
 */
public abstract class dCA {
    /** The font's bytes. */
    protected final IBA nestingDepth;
    /** The record of the subtable: where it starts. */
    protected final TableWriter3 tableEntry;

    protected dCA(IBA ttf, TableWriter3 entry) {
        this.nestingDepth = ttf;
        this.tableEntry = entry;
    }

    /** The length the subtable's header gives. */
    public abstract long getLocaOffset();

    /** The language the subtable's header gives. */
    public abstract long getCmapOffset();

    /** The glyph of the character code; 0 where the subtable does not map it. */
    public abstract long glyphOffset(long index);

    /** The glyphs of all the codes, indexed by code. */
    public abstract long[] buildGlyphTable();

    /** The glyph of the character code at the position, the code read big- or little-endian. */
    public abstract long readIndex(byte[] value, long startIndex, boolean reverseBytes);

    /** The number of bytes the character code at the position takes. */
    public abstract long getEntrySize(byte[] value, long offset);
}
