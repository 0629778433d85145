package com.spire.pdf.packages;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** JPEG headers (ITU-T T.81 B.2) as the image decoder reads them. */
public class JpegParserTest {

    private static JpegImage parse(int... data) {
        byte[] bytes = new byte[data.length];
        for (int i = 0; i < data.length; i++) {
            bytes[i] = (byte) data[i];
        }
        return JpegParser.buildImage(new ExifSerializer(new ByteArrayStream(bytes)), null);
    }

    @Test
    public void takesTheSizeFromTheFrameHeader() {
        // SOI; SOF0: 8 bits, 3 lines, 5 samples a line, three components; SOS; EOI
        JpegImage image = parse(0xFF, 0xD8,
                0xFF, 0xC0, 0, 17, 8, 0, 3, 0, 5, 3, 1, 0x22, 0, 2, 0x11, 1, 3, 0x11, 1,
                0xFF, 0xDA, 0, 12, 3, 1, 0, 2, 0x11, 3, 0x11, 0, 0x3F, 0,
                0xFF, 0xD9);
        assertEquals(5, image.getWidth());
        assertEquals(3, image.getHeight());
    }

    @Test(timeout = 20000)
    public void refusesDataWithoutAnImage() {
        int failures = 0;
        // the last two end inside the length of their DHT segment, and inside the segment
        for (int[] data : new int[][]{{'%', 'P', 'D', 'F'}, {0xFF, 0xD8}, {0xFF, 0xD8, 0xFF, 0xC4, 0}, {0xFF, 0xD8, 0xFF, 0xC4, 0, 0xB5}}) {
            try {
                parse(data);
            } catch (JpegFormatException expected) {
                failures++;
            }
        }
        assertEquals(4, failures);
    }
}
