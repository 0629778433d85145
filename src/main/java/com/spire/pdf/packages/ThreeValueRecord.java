/*
 * Table entry that, besides what FixedTableEntry parses, reads three unsigned 32-bit values at
 * offsets 8, 12 and 16 from the entry start.
 */
package com.spire.pdf.packages;

public class ThreeValueRecord extends FixedTableEntry
{
    public long valueAt8;
    public long valueAt12;
    public long valueAt16;

    public ThreeValueRecord(int format, byte[] bytes, int off, int len)
    {
        super(format, bytes, off, len);
        // The offsets are relative to off, so the entry needs bytes through off + 19; the long
        // fields hold values up to 2^32-1 without going negative.
        valueAt8 = ByteReader3.readUInt32(bytes, off + 8);
        valueAt12 = ByteReader3.readUInt32(bytes, off + 12);
        valueAt16 = ByteReader3.readUInt32(bytes, off + 16);
    }

    @Override
    public String toString()
    {
        // Lists the three values after the base text in reverse offset order, the value at 16
        // first.
        return (new StringBuilder()).insert(0, "[").append(super.toString()).append(StringDecoder.decode("")).append(valueAt16).append(FontUtils.decode("")).append(valueAt12).append(StringDecoder.decode("")).append(valueAt8).append(FontUtils.decode("")).toString();
    }
}
