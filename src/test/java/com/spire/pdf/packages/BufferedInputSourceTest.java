package com.spire.pdf.packages;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

/**
 * The buffered source a GIF is read through: bytes come out in the order of the source it wraps,
 * across its blocks, byte by byte or in runs; its position is the bytes taken, not the bytes read
 * ahead; at the end it gives -1 and the bytes that are left.
 */
public class BufferedInputSourceTest {

    private static byte[] data(int length) {
        byte[] data = new byte[length];
        for (int i = 0; i < length; i++) {
            data[i] = (byte) (i * 7 + (i >> 8));
        }
        return data;
    }

    @Test
    public void readsAcrossBlocksAndCountsOnlyWhatItHandsOut() {
        byte[] data = data(10);
        BufferedInputSource source = new BufferedInputSource(new ByteArrayStream(data), 4);
        assertEquals(data[0] & 0xFF, source.readByte());
        assertEquals(1, source.getPosition());
        byte[] run = new byte[6];
        assertEquals(6, source.read(run, 0, 6));
        assertArrayEquals(Arrays.copyOfRange(data, 1, 7), run);
        assertEquals(7, source.getPosition());
        assertEquals(3, source.read(run, 0, 6));
        assertArrayEquals(Arrays.copyOfRange(data, 7, 10), Arrays.copyOf(run, 3));
        assertEquals(-1, source.readByte());
    }
}
