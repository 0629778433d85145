package com.spire.pdf.packages;

import static org.junit.Assert.assertArrayEquals;

import java.io.ByteArrayOutputStream;
import org.junit.Test;

/**
 * The bitmap writer's alpha variant writes a 64-bit bitmap: each channel as the 16-bit linear
 * level (8192 for full) that the bitmap decoder reads back as the 8-bit level.
 */
public class BmpWriterTest {

    @Test
    public void wideRowsHoldEachChannelAsItsSixteenBitLevel() throws Exception {
        Image picture = new Image(1, 1, 1);
        picture.setRGB(0, 0, 0xFF8000FF);
        Image alpha = new Image(1, 1, 10);
        alpha.getPixels().setSample(0, 0, 0, 255);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        CachedOutputStream sink = new CachedOutputStream(out);
        BmpWriter.writeWideRows(picture.getPixels(), alpha.getPixels(), sink);
        sink.close();
        // blue, green, red and alpha, low byte first: 255 is 8192 and 128 is 1768
        assertArrayEquals(new byte[] {0x00, 0x20, 0, 0, (byte) 0xE8, 0x06, 0x00, 0x20}, out.toByteArray());
    }
}
