package com.spire.pdf.packages;

/**
 * A {@link TypedDataRecord} of type {@code 0xc0}.
 * <p>
 * It also holds the eight one-byte values of an embedded bitmap's big glyph metrics (height,
 * width, horizontal bearings and advance, vertical bearings and advance), in the order the
 * record stores them: tag, flags, size, offset, length, checksum, id and reserved. Index
 * subtables of format 5 and the glyph images of formats 6, 7 and 9 carry them.
 */
public class HeaderRecord extends TypedDataRecord
{
    public byte tag;
    public byte flags;
    public byte size;
    public byte offset;
    public byte length;
    public byte checksum;
    public byte id;
    public byte reserved;

    public HeaderRecord()
    {
        super(0xc0);
    }

    /** Returns a copy with the same eight values. */
    public Object deepClone()
    {
        HeaderRecord copy = new HeaderRecord();
        copy.tag = this.tag;
        copy.flags = this.flags;
        copy.size = this.size;
        copy.offset = this.offset;
        copy.length = this.length;
        copy.checksum = this.checksum;
        copy.id = this.id;
        copy.reserved = this.reserved;
        return copy;
    }
}
