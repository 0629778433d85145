package com.spire.pdf.packages;

import static org.junit.Assert.assertArrayEquals;

import java.awt.image.BufferedImage;
import java.awt.image.DataBufferByte;
import java.io.ByteArrayInputStream;
import java.nio.ByteBuffer;
import java.util.Random;
import javax.imageio.ImageIO;
import org.junit.Test;

/**
 * The LZW compressor the TIFF writer packs each strip with (as TiffImageWriter makes it: 8-bit
 * symbols, codes high bit first, the width growing one code early, Clear when 12-bit codes run
 * out): each strip, put in a one-strip 8-bit grey TIFF, reads back through the JDK's TIFF reader
 * as the bytes it was made from.
 */
public class LzwEncoderTest {

    /** A big-endian TIFF of one strip: the nine fields a grey LZW image needs, then the strip. */
    private static byte[] greyLzwTiff(byte[] strip, int width, int height) {
        int dataAt = 8 + 2 + 9 * 12 + 4;
        ByteBuffer b = ByteBuffer.allocate(dataAt + strip.length);
        b.put((byte) 'M').put((byte) 'M').putShort((short) 42).putInt(8).putShort((short) 9);
        int[][] fields = {{256, width}, {257, height}, {258, 8}, {259, 5}, {262, 1}, {273, dataAt},
            {277, 1}, {278, height}, {279, strip.length}};
        for (int[] f : fields) {
            boolean offsetOrCount = f[0] == 273 || f[0] == 279;
            b.putShort((short) f[0]).putShort((short) (offsetOrCount ? 4 : 3)).putInt(1);
            if (offsetOrCount) {
                b.putInt(f[1]);
            } else {
                b.putShort((short) f[1]).putShort((short) 0);
            }
        }
        return b.putInt(0).put(strip).array();
    }

    @Test
    public void stripsReadBackThroughTheJdkTiffReader() throws Exception {
        Random random = new Random(3);
        // a few bytes; runs up to 12-bit codes; enough noise to fill the table and send Clear
        for (int[] size : new int[][] {{7, 3}, {300, 40}, {1000, 100}}) {
            byte[] pixels = new byte[size[0] * size[1]];
            for (int i = 0; i < pixels.length; i++) {
                pixels[i] = (byte) (random.nextInt(4) == 0 ? random.nextInt(256) : i / 7 % 50);
            }
            byte[] strip = new LzwEncoder(8, 77, true).compress(pixels);
            BufferedImage image = ImageIO.read(new ByteArrayInputStream(greyLzwTiff(strip, size[0], size[1])));
            assertArrayEquals(size[0] + "x" + size[1], pixels,
                    ((DataBufferByte) image.getRaster().getDataBuffer()).getData());
        }
    }
}
