/*
 * Checks that MemoryStream zero-fills bytes left by truncating and regrowing or by writing past
 * the end, and that readFrom seeks from the start, the current position or the end, rejecting a
 * negative position or an unknown origin.
 */
package com.spire.pdf.packages;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

/** MemoryStream keeps a growable byte store with a stream's position, length and seek rules. */
public class MemoryStreamTest {

    @Test
    public void zeroFillsTheGapsThatTruncatingAndSeekingLeave() {
        MemoryStream stream = new MemoryStream();
        stream.write(new byte[] {1, 2, 3, 4, 5, 6, 7, 8, 9, 10}, 0, 10);
        // Cuts the ten bytes to four; bytes 5 to 10 never come back.
        stream.setOffset(4);
        assertEquals(4, stream.getLength());
        stream.setPosition(8);
        // Writing at 8 past length 4 fills positions 4 to 7 with zeros, giving length 9.
        stream.writeByte((byte) 9);
        assertArrayEquals(new byte[] {1, 2, 3, 4, 0, 0, 0, 0, 9}, stream.toByteArray());
        stream.setOffset(3);
        // Shrinking to 3 drops the old 4, so regrowing to 5 adds two zeros.
        stream.setOffset(5);
        assertArrayEquals(new byte[] {1, 2, 3, 0, 0}, stream.toByteArray());
        stream.setPosition(7);
        stream.write(new byte[] {7, 8}, 0, 2);
        assertArrayEquals(new byte[] {1, 2, 3, 0, 0, 0, 0, 7, 8}, stream.toByteArray());
    }

    @Test
    public void readsAndSeeksFromEachOrigin() {
        MemoryStream stream = new MemoryStream(2);
        stream.write(new byte[] {10, 20, 30, 40, 50}, 0, 5);
        assertEquals(1, stream.readFrom(1, 0));
        // Origin 1 counts from the current position: 1 + 2 = 3.
        assertEquals(3, stream.readFrom(2, 1));
        byte[] buffer = new byte[4];
        // Only positions 3 and 4 remain, so two bytes land at buffer[1] and buffer[2].
        assertEquals(2, stream.read(buffer, 1, 4));
        assertArrayEquals(new byte[] {0, 40, 50, 0}, buffer);
        assertEquals(-1, stream.readByte());
        assertEquals(0, stream.read(buffer, 0, 4));
        // Origin 2 counts from the end: 5 - 2 = 3.
        assertEquals(3, stream.readFrom(-2, 2));
        assertEquals(40, stream.readByte());
        assertThrows(PdfException.class, () -> stream.readFrom(-1, 0));
        // Position 4 after reading 40, minus 5, is -1.
        assertThrows(PdfException.class, () -> stream.readFrom(-5, 1));
        assertThrows(IllegalArgumentException.class, () -> stream.readFrom(0, 3));
    }
}
