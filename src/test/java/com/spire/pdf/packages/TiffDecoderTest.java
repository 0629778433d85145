package com.spire.pdf.packages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import org.junit.Test;

/**
 * The TIFF 6.0 header and first IFD as the image reader takes them: byte order mark, a SHORT or
 * LONG width and height held in the entry, and RATIONAL resolutions (numerator / denominator)
 * held at an offset.
 */
public class TiffDecoderTest {

    private static byte[] tiff(ByteOrder order) {
        ByteBuffer b = ByteBuffer.allocate(78).order(order);
        byte mark = (byte) (order == ByteOrder.LITTLE_ENDIAN ? 'I' : 'M');
        b.put(mark).put(mark).putShort((short) 42).putInt(8).putShort((short) 4);
        b.putShort((short) 256).putShort((short) 3).putInt(1).putShort((short) 640).putShort((short) 0);
        b.putShort((short) 257).putShort((short) 4).putInt(1).putInt(70000);
        b.putShort((short) 282).putShort((short) 5).putInt(1).putInt(62);
        b.putShort((short) 283).putShort((short) 5).putInt(1).putInt(70);
        b.putInt(62, 3).putInt(66, 2).putInt(70, 7227).putInt(74, 100);
        return b.array();
    }

    @Test
    public void readsSizeAndResolutionInBothByteOrders() {
        for (ByteOrder order : new ByteOrder[] {ByteOrder.LITTLE_ENDIAN, ByteOrder.BIG_ENDIAN}) {
            byte[] data = tiff(order);
            assertTrue(TiffDecoder.isTiffBytes(data));
            TiffDecoder decoder = new TiffDecoder(new ByteArrayStream(data));
            assertEquals(640, decoder.getWidth());
            assertEquals(70000, decoder.getHeight());
            assertEquals(1.5, decoder.getXResolution(), 1e-9);
            assertEquals(72.27, decoder.getYResolution(), 1e-9);
        }
    }

    @Test
    public void ignoresOtherDataAndVersions() {
        assertFalse(TiffDecoder.isTiffBytes("%PDF-1.4".getBytes()));
        // a version other than 42 (BigTIFF's 43): the IFD is not read, the size is the default
        byte[] bigTiff = tiff(ByteOrder.LITTLE_ENDIAN);
        bigTiff[2] = 43;
        TiffDecoder decoder = new TiffDecoder(new ByteArrayStream(bigTiff));
        assertEquals(100, decoder.getWidth());
        assertEquals(100, decoder.getHeight());
        assertEquals(0.0, decoder.getXResolution(), 0.0);
    }
}
