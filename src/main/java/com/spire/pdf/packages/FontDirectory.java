/*
 * Reads a font table directory: a 32-bit version, four 16-bit header fields, then one UInt32Quad
 * record per table.
 */
package com.spire.pdf.packages;

/**
 * OpenType directory.
 */
public class FontDirectory
{
    /**
     * OpenType "true type" marker.
     */
    private long sfntVersion;

    public ShortValue numTables;

    private ShortValue searchRange;

    private ShortValue entrySelector;

    private ShortValue rangeShift;

    public UInt32Quad[] tables;


    public void read(InputSource s) throws Exception
    {
        InputReader rd = new InputReader(s);

        sfntVersion = rd.readUInt32();
        // When the first value equals 0x66637474 the directory lies elsewhere: the 32-bit offset
        // stored at byte 12 is read and the version is read again from there.
        if ((sfntVersion & 0xFFFFFFFFL) == 0x66637474L)
        {
            rd.getBaseStream().readFrom(12L, 0);
            byte[] intBytes = rd.readBytes(4);
            // Assembles the offset big-endian, e.g. bytes 00 00 01 00 give 256; the mask on the
            // seek keeps a first byte of 0x80 or more from giving a negative position.
            long fontOffset = ((intBytes[0] & 0x000000FF) << 24) + ((intBytes[1] & 0x000000FF) << 16) + ((intBytes[2] & 0x000000FF) << 8) + ((intBytes[3] & 0x000000FF) << 0);
            rd.getBaseStream().readFrom(fontOffset & 0xFFFFFFFFL, 0);
            sfntVersion= rd.readUInt32();
        }

        numTables = ShortValue.valueOf(rd.readUInt16() & 0xFFFF);
        searchRange = ShortValue.valueOf(rd.readUInt16() & 0xFFFF);
        entrySelector = ShortValue.valueOf(rd.readUInt16() & 0xFFFF);
        rangeShift = ShortValue.valueOf(rd.readUInt16() & 0xFFFF);

        // numTables, 0 to 65535, sizes the array; the entries are read from s itself rather than
        // through rd.
        tables = new UInt32Quad[ShortValue.toInt(numTables)];
        for (int i = 0; i < ShortValue.toInt(numTables); i++)
        {
            UInt32Quad w = new UInt32Quad();
            w.readFrom(s);
            tables[i] = w;
        }
    }
}
