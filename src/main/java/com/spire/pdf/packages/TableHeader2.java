package com.spire.pdf.packages;

/**
 * A record of five values a bitmap-strike lookup reads at one offset of the
 * font table: its first four bytes one at a time, then the value from the
 * fifth byte on. Class-range tables and glyph patterns keep copies of it.
 */
public class TableHeader2 {
    public long version;
    public long checksum;
    public int platformId;
    public int encodingId;
    public long offset;

    public TableHeader2() {
    }

    /** Returns a copy with the same values. */
    public Object deepClone() {
        TableHeader2 copy = new TableHeader2();
        copy.version = this.version;
        copy.checksum = this.checksum;
        copy.platformId = this.platformId;
        copy.encodingId = this.encodingId;
        copy.offset = this.offset;
        return copy;
    }
}
