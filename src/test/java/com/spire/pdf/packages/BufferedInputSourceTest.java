package com.spire.pdf.packages;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

/**
 * The buffered source a GIF is read through: bytes come out in the order of the source it wraps,
 * across its blocks; its position is the bytes taken, not the bytes read ahead; moving it, or
 * skipping from where it stands, lands on the wrapped source's byte; at the end it gives -1 and
 * the bytes that are left.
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

    @Test
    public void movingOrSkippingLandsOnTheWrappedSourcesByte() {
        byte[] data = data(5000);
        BufferedInputSource source = new BufferedInputSource(new ByteArrayStream(data));
        source.readByte();
        source.readByte();
        source.readFrom(1000, 1);
        assertEquals(1002, source.getPosition());
        assertEquals(data[1002] & 0xFF, source.readByte());
        source.setPosition(4999);
        assertEquals(data[4999] & 0xFF, source.readByte());
        source.setPosition(3);
        assertEquals(data[3] & 0xFF, source.readByte());
    }
}
