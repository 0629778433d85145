/*
 * Reads unsigned 16-bit values from source at offset: a format field, a count at offset+2, then
 * count two-byte entries from offset+4, each read on request.
 */
package com.spire.pdf.packages;

public class ShortIndexTable {
    private long offset;
    private TableWriter3 source;

    public ShortIndexTable(long offset, TableWriter3 source)
    {
        this.offset = offset;
        this.source = source;
    }

    public int getFormat()
    {
        return source.readUShort(offset);
    }

    public int getCount()
    {
        return source.readUShort((offset & 0xFFFFFFFFL) + 2);
    }

    public long getSize()
    {
        // A count of 3 gives 3*2+4 = 10 bytes.
        return (getCount() & 0xFFFF) * 2 + 4;
    }

    public int getEntry(long num)
    {
        if((num & 0xFFFFFFFFL) >=  (getCount() & 0xFFFF))
        {
            throw new IllegalArgumentException();
        } 
        return source.readUShort((offset & 0xFFFFFFFFL) +4 + (num & 0xFFFFFFFFL) * 2);
    }

}
