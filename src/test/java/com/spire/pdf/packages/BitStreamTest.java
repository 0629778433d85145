package com.spire.pdf.packages;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * Image samples packed as a PDF image's data is (ISO 32000-1, 8.9.3): each sample in the given
 * number of bits, high-order bit first, and read back sample by sample.
 */
public class BitStreamTest {

    private static byte[] written(BitStream stream) {
        InputSource data = stream.getStream();
        byte[] bytes = new byte[(int) data.getSize()];
        data.seek(0L, 0);
        data.read(bytes, 0, bytes.length);
        return bytes;
    }

    @Test
    public void samplesAreWrittenHighBitFirst() {
        BitStream out = new BitStream();
        out.writeBits(0x5, 4);
        out.writeBits(0x3, 4);
        out.writeBits(0x01, 8);
        out.writeBits(0xABC, 12);
        out.writeBits(0x5, 4);
        assertArrayEquals(new byte[] {0x53, 0x01, (byte) 0xAB, (byte) 0xC5}, written(out));
    }

    @Test
    public void samplesAcrossByteBoundsReadBackAsWritten() throws Exception {
        BitStream in = new BitStream(new byte[] {0x53, 0x01, (byte) 0xAB, (byte) 0xC5});
        assertEquals(5, in.readBitsChecked(4));
        assertEquals(3, in.readBitsChecked(4));
        assertEquals(1, in.readBitsChecked(8));
        assertEquals(0xABC, in.readBitsChecked(12));
        assertEquals(5, in.readBitsChecked(4));
    }
}
