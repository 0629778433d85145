package com.spire.pdf.packages;

/**
 * The header that starts each record of an index subtable: the record's
 * format (2 bytes), the image format (2 bytes) and the offset of its image
 * data (4 bytes). The record's own fields follow it.
 */
public final class SegmentRecordHeader {
    /** Bytes in the header: the offsets table of a record starts this far in. */
    public static final int headerSize = 8;

    private SegmentRecordHeader() {
    }
}
