/*
 * Reads a table from a TableWriter3 starting at offset: a 32-bit value, a 32-bit size at +4, a
 * 16-bit count at +8, count 16-bit entry offsets from +10, then a 16-bit limit followed by
 * variable-length entries. Nothing is cached, so each getter reads the source again.
 */
package com.spire.pdf.packages;

public class IndexTable2 {
	
	private long offset;
    private TableWriter3 source;

    public IndexTable2(long offset, TableWriter3 source) {
        this.offset = offset;
        this.source = source;
    }

    public long getOffset() {
        return source.readUnsignedInt (offset);
    }
    
    public int getCount() {
        return source.readUnsignedShort ((offset & 0xFFFFFFFFL) + 8L);
    }

    public int getEntryOffset(long entry) {
        if ((entry & 0xFFFFFFFFL) >= ((long) getCount() & 0xFFFF))
            throw new IllegalArgumentException ();

        // IndexTable Count is a 16-bit unsigned integer
        return source.readUnsignedShort((offset & 0xFFFFFFFFL) + 10 + (entry & 0xFFFFFFFFL) * 2);
    }

    public long getSize() {
        return source.readUnsignedInt ((offset & 0xFFFFFFFFL) + 4L);
    }

    public IndexTableEntry getEntry(long n) {
        if ((n & 0xFFFFFFFFL) >= ((long) getLimit() & 0xFFFF))
            throw new IllegalArgumentException ();

        // With count 3, the limit sits at offset+16 and the first entry at offset+18; entry n is
        // then reached by adding up the lengths of the n entries before it.
        long position = 2L + ((offset & 0xFFFFFFFFL) + 10L + ((long) getCount() & 0xFFFF) * 2);
        int c = 0;

        while (c < (n & 0xFFFFFFFFL)) {
            long size = new IndexTableEntry (position, source).getLength ();
            position = (position & 0xFFFFFFFFL) + (size & 0xFFFFFFFFL);
            c++;
        }

        return new IndexTableEntry (position, source);
    }

    public int getLimit() {
        return source.readUnsignedShort ((offset & 0xFFFFFFFFL) + 10L + ((long) getCount() & 0xFFFF) * 2L);
    }
}
