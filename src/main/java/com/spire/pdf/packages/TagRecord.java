package com.spire.pdf.packages;

/**
 * A record of a table's list of tagged entries: the entry's four-letter tag and
 * the offset of its data.
 */
public class TagRecord {
    public final String tag;
    public final int offset;

    public TagRecord(String tag, int offset) {
        this.tag = tag;
        this.offset = offset;
    }
}
