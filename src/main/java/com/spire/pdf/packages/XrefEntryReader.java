package com.spire.pdf.packages;

public class XrefEntryReader extends Layout2
{
    public long offset;

    /** The number of glyphs listed: the 32-bit count right after the index subtable's header. */
    public final long entryCount;

    public XrefEntryReader(long offset, TableWriter3 reader)
    {
        super(offset, reader);
        this.entryCount = reader.readUInt32(offset + headerSize);
    }
    
    public  XrefEntry readEntry(long idx)
    {
        // entries are 4 bytes wide and start 4 bytes past the header: a 16-bit glyph id, then its 16-bit offset
        XrefEntry entry = new XrefEntry((int) idx,
                reader.readUInt16((super.baseOffset & 0xffffffffL) + (Layout2.headerSize & 0xffffffffL) + 4L + (idx & 0xffffffffL) * 4L),
                reader.readUInt16((super.baseOffset & 0xffffffffL) + (Layout2.headerSize & 0xffffffffL) + 4L + (idx & 0xffffffffL) * 4L + 2L));
        return entry;               
    }

}
