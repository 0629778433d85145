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
        // entries are 4 bytes wide and start 4 bytes past the header; all values are treated as unsigned 32-bit
        XrefEntry entry = new XrefEntry((int) idx,
                reader.readUInt32((super.baseOffset & 0xffffffffL) + (Layout2.headerSize & 0xffffffffL) + 4L + (idx & 0xffffffffL) * 4L),
                (int) reader.readUInt32((super.baseOffset & 0xffffffffL) + (Layout2.headerSize & 0xffffffffL) + 4L + (idx & 0xffffffffL) * 4L + 2L));
        return entry;               
    }

}
