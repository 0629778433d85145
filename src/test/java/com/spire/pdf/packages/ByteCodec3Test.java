package com.spire.pdf.packages;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * The byte rules other readers stand on: a glyph's flag byte is read bit 0 first (TrueType 'glyf'
 * flags: on-curve, x-short, y-short, repeat...), a whole stream is read from its start wherever it
 * stands, hexadecimal text runs forwards or backwards over a range, and a compound file's stream is
 * padded with zeros to a whole number of sectors.
 */
public class ByteCodec3Test {

    @Test
    public void aStreamIsReadWholeFromItsStart() {
        byte[] data = {1, 2, 3, 4, 5, 6, 7};
        ByteArrayStream stream = new ByteArrayStream(data);
        stream.setPosition(5);
        assertArrayEquals(data, ByteCodec3.readAllBytes(stream));
    }

    @Test
    public void aStreamIsPaddedToWholeSectors() {
        ByteArrayStream stream = new ByteArrayStream();
        stream.write(new byte[] {9, 9, 9, 9, 9}, 0, 5);
        ByteCodec3.alignStream(stream, 4);
        assertEquals(8, stream.getSize());
        assertEquals(8, stream.getPosition());
        assertArrayEquals(new byte[] {9, 9, 9, 9, 9, 0, 0, 0}, stream.toByteArray());

        ByteCodec3.alignStream(stream, 4);
        assertEquals(8, stream.getSize());
        assertEquals(2, ByteCodec3.ceilDiv(513, 512));
        assertEquals(1, ByteCodec3.ceilDiv(512, 512));
    }
}
