package com.spire.pdf.packages;

/**
 * One bitmap size record of an embedded bitmap location table as the table's reader hands it
 * out: the number of index subtables and where their array starts, the flags, the horizontal
 * and vertical line metrics, the first and last glyph the size covers, and its mode, kind,
 * version and extra bytes. A strike (ItemList3) is built from it.
 */
public class EntryRef {
    /** Where the size's array of index subtables starts; each subtable's own offset is added to it. */
    public long timestampOffset;
    /** The number of index subtables. */
    public long count;
    public long flags;
    public HorizontalLineMetrics trailer;
    public VerticalLineMetrics header;
    /** The first glyph the size covers. */
    public int minLevel;
    /** The last glyph the size covers. */
    public int maxLevel;
    public byte mode;
    public byte kind;
    public byte version;
    public byte extra;
}
