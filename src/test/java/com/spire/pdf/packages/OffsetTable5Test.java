package com.spire.pdf.packages;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** An EBLC index subtable of format 3: an 8-byte header, then one 16-bit offset a glyph and one more. */
public class OffsetTable5Test {

    @Test
    public void sizeOnceReadIsTheBytesItWrites() {
        byte[] subtable = {0, 3, 0, 1, 0, 0, 1, 0, 0, 0, 0, 10, 0, 25};
        OffsetTable5 table = OffsetTable5.ofBuffer(ByteBuffer3.wrap(subtable), 0, 5, 6);
        assertEquals(15, table.getValue(6));
        assertEquals(8 + 3 * 2, table.getCount());
        ByteBuffer3 out = ByteBuffer3.allocate(32);
        assertEquals(subtable.length, table.fillBuffer(out));
        byte[] written = new byte[subtable.length];
        out.readBytes(0, written, 0, written.length);
        assertArrayEquals(subtable, written);
    }
}
