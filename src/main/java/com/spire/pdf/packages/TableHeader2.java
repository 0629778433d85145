package com.spire.pdf.packages;

/**
 * The five one-byte values that an embedded-bitmap glyph record starts with (the glyph's small
 * metrics), in the order they are written: id, flags, offset, reserved and size. Glyph patterns
 * keep a copy of it.
 */
public class TableHeader2 {
    public byte id;
    public byte flags;
    public byte offset;
    public byte reserved;
    public byte size;

    public TableHeader2() {
    }

    /** Returns a copy with the same values. */
    public Object deepClone() {
        TableHeader2 copy = new TableHeader2();
        copy.id = this.id;
        copy.flags = this.flags;
        copy.offset = this.offset;
        copy.reserved = this.reserved;
        copy.size = this.size;
        return copy;
    }
}
