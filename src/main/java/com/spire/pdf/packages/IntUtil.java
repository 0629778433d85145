package com.spire.pdf.packages;

/**
 * A value record of a glyph positioning lookup (OpenType GPOS): the adjustments its value format
 * lists, two bytes each, at an offset of the table, with the offset of the subtable its device
 * table offsets count from. The size a value format gives a record is two bytes for each of the
 * eight format bits that is set.
 */
public class IntUtil {
    private final long offset;
    private final TableWriter3 source;
    private final long base;
    private final int format;

    public IntUtil(long offset, TableWriter3 source, long base, int format) {
        this.offset = offset;
        this.source = source;
        this.base = base;
        this.format = format;
    }

    /** The size in bytes of a value record of the value format. */
    public static int sizeOf(int format) {
        return 2 * Integer.bitCount(format & 0xFF);
    }

    public static int byteLength(int format) {
        return sizeOf(format);
    }

    public static int entrySizeOf(int format) {
        return sizeOf(format);
    }
}
