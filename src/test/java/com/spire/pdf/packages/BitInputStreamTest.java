package com.spire.pdf.packages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import org.junit.Test;

/**
 * The bit reader under the TIFF strip and tile decoders (TIFF 6.0, FillOrder 1): samples of
 * fewer than 8 bits are taken from the high bits of a byte first, 16, 24 and 32-bit samples are
 * big-endian; a row starts on a whole byte again after resetBitBuffer.
 */
public class BitInputStreamTest {

    private static BitInputStream over(int... values) {
        byte[] data = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            data[i] = (byte) values[i];
        }
        return new BitInputStream(new ByteArrayInputStream(data));
    }

    @Test
    public void readsHighBitsFirstAndWholeSamplesBigEndian() throws IOException {
        BitInputStream bits = over(0xB2, 0x12, 0x34, 0xAB, 0xCD, 0xEF, 1, 2, 3, 4, 0xC0, 0x7F);
        assertEquals(0x5, bits.readBits(3));
        assertEquals(0x12, bits.readBits(5));
        assertEquals(0x1234, bits.readBits(16));
        assertEquals(0xABCDEF, bits.readBits(24));
        assertEquals(0x01020304, bits.readBits(32));
        assertEquals(1, bits.readBits(1));
        bits.resetBitBuffer();
        assertEquals(0x7F, bits.readBits(8));
        assertEquals(12, bits.getBytesConsumed());
    }

    @Test
    public void aSampleMayNotCrossAByteNorAWholeByteStartInsideOne() {
        BitInputStream crossing = over(0xFF, 0xFF);
        BitInputStream unaligned = over(0xFF, 0xFF);
        try {
            crossing.readBits(6);
            crossing.readBits(4);
            fail("a 4-bit sample read across the byte boundary");
        } catch (IOException expected) {
        }
        try {
            unaligned.readBits(2);
            unaligned.readBits(8);
            fail("a byte read with bits of the last one left");
        } catch (IOException expected) {
        }
    }
}
