/*
 * Reads one character-map subtable laid out like the OpenType format 8 mixed 16/32-bit table. It
 * has fields at offsets 2, 4 and 8, a code bitmap from offset 12, a group count at 8204 and
 * 12-byte groups from 8208, all relative to tableRecord.nestingDepth read as unsigned. readCode
 * asks getCodeLength whether the next code takes 2 or 4 bytes by testing the bitmap bit of the
 * first 16-bit value. It then assembles the code in the chosen byte order and passes it to
 * mapCharCode, which scans the groups in stored order.
 */
package com.spire.pdf.packages;

public class OpenTypeCmapTable extends CmapSubtableBase
{
    public OpenTypeCmapTable(FontFile file, TableWriter3 dir)
    {
        super(file, dir);
    }

    public int getFormat()
    {
        return reader.readUShort((tableRecord.nestingDepth & 0xffffffffL) + 2);
    }

    @Override
    public long getHeaderOffset()
    {
        return reader.readUInt32
                           ((tableRecord.nestingDepth & 0xffffffffL) +
                                                 4);
    }

    @Override
    public long getTableSize()
    {
        return reader.readUInt32
                           ((tableRecord.nestingDepth &
                                                  0xffffffffL) + 8);
    }

    // the group count follows the 8192-byte lead-code bitmap
    public long getEntryCount()
    {
        return reader.readUInt32
                           ((tableRecord.nestingDepth &
                                                  0xffffffffL) + 8204);
    }

    @Override
    public long[] getRangeTable()
    {
        return null;
    }

    // each group record is 12 bytes long and follows the group count
    public OffsetReader getSubtableEntry(long index)
    {
        // Both sides are masked to compare them as unsigned 32-bit values, so an index at or past
        // the count throws; index 2, for example, maps to base + 8208 + 24 = base + 8232.
        if ((index & 0xffffffffL) >=
                (getEntryCount() & 0xffffffffL))
        {
            throw new IllegalArgumentException();
        }

        return new OffsetReader((tableRecord.nestingDepth &
                                               0xffffffffL) + 8208L +
                                                   (index &
                                              0xffffffffL) * 12,
                                         reader);
    }

    @Override
    public long getCodeLength(byte[] in, long startPos)
    {
        // The first two bytes are read little-endian whatever isSurrogate says, so 0x41 0x00 gives
        // 0x0041, and that value picks the bitmap bit that decides between a 4-byte and a 2-byte
        // code.
        int glyphIndex = (in[(int)(startPos & 0xffffffffL)] & 0xff) +
        ((in[(int)((startPos & 0xffffffffL) + 1)] & 0xff) << 8) & 0xffff;

        return (long)(((isGlyphPresent(glyphIndex))
                       ? 4L
                       : 2L) & 0xffffffffL);
    }

    @Override
    public long readCode(byte[] in, long startPos,
            boolean isSurrogate)
    {
        long charCode = 0L;
        if ((getCodeLength(in, startPos) &
                                                 0xffffffffL) == 2)
        {
            // With isSurrogate the two bytes are taken big-endian, otherwise little-endian, so
            // 0x12 0x34 gives 0x1234 or 0x3412.
            charCode = (long)((isSurrogate)
                                          ? (((in[(int)(startPos & 0xffffffffL)] & 0xff) << 8) +
                                             (in[(int)((startPos &
                                                                       0xffffffffL) + 1)] &
                                              0xff) & 0xffff)
                                          : ((in[(int)(startPos & 0xffffffffL)] & 0xff) +
                                             ((in[(int)((startPos &
                                                                            0xffffffffL) + 1)] &
                                                   0xff) << 8) & 0xffff));
        }
        else
        {
            char low;
            char high;
            // A 4-byte code is two 16-bit halves, each in the same byte order as the 2-byte case,
            // and the first half becomes the low 16 bits.
            if (isSurrogate)
            {
                low = (char)(((in[(int)(startPos & 0xffffffffL)] & 0xff) << 8) +
                             (in[(int)((startPos & 0xffffffffL) + 1)] & 0xff));
                high = (char)(((in[(int)((startPos & 0xffffffffL) + 2)] & 0xff) << 8) +
                              (in[(int)((startPos & 0xffffffffL) + 3)] & 0xff));
            }
            else
            {
                low = (char)((in[(int)(startPos & 0xffffffffL)] & 0xff) +
                             ((in[(int)((startPos & 0xffffffffL) + 1)] & 0xff) << 8));
                high = (char)((in[(int)((startPos & 0xffffffffL) + 2)] & 0xff) +
                              ((in[(int)((startPos & 0xffffffffL) + 3)] & 0xff) << 8));
            }
            // Halves 0x0001 then 0x0002 yield 0x00020001.
            charCode = low + (high << 16);
        }

        return mapCharCode(charCode);
    }

    @Override
    public long mapCharCode(long codepoint)
    {
        long code = 0L;
        long entryIndex = 0L;
        // The first group whose inclusive range holds the code wins, and the group count is read
        // again on every pass.
        while ((entryIndex & 0xffffffffL) <
                (getEntryCount() & 0xffffffffL))
        {
            OffsetReader r = getSubtableEntry(entryIndex);
            if ((codepoint & 0xffffffffL) >=
                    (r.readAt() &
                                                  0xffffffffL) &&
                    (codepoint & 0xffffffffL) <=
                        (r.readAtPlus4() &
                                                           0xffffffffL))
            {
                // The code's distance from the range start is added to the group's base value, so
                // a range of 0x100 to 0x1FF with base 50 maps 0x105 to 55.
                return ((r.readAtPlus8() &
                                                      0xffffffffL) +
                                                     ((codepoint &
                                                              0xffffffffL) - (r.readAt() & 0xffffffffL)));
            }

            entryIndex = 1 + (long)((entryIndex) & 0xffffffffL);
        }

        // Zero comes back when no group covers the code, including when the group count is zero.
        return code;
    }

    // one bit per 16-bit code, starting 12 bytes into the subtable
    public boolean isGlyphPresent(int index)
    {
        // The byte holding bit index/8 is read, and the bit within it counts from the low end, so
        // index 0x41 reads the byte at offset 12 + 8 = 20 and tests mask 1 << 1 = 2.
        byte[] p = new byte[1];

        p[0] = (byte)reader.readByte
                           ((tableRecord.nestingDepth & 0xffffffffL) + 12 +
                                                 (long)((index & 0xffff) / 8
                                             ));
        int offset = (int)((index & 0xffff) % 8);
        int mask = 1 << offset;
        byte maskByte = (byte)(mask & 0xff);
        return (p[0] & 0xff & 0xff & maskByte) != 0;
    }
}
