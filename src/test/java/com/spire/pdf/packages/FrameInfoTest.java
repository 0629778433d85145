package com.spire.pdf.packages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import javax.imageio.ImageIO;
import org.junit.Test;

/** The sequential JPEG decompressor that an image's data is read back with (StreamCodec2 into a bitmap, as ImageData2 does). */
public class FrameInfoTest {

    // Writes the picture as a baseline JPEG with the JDK (a restart marker every so many MCUs, unless 0), decompresses it
    // into a BMP as ImageData2 does and tells the largest channel difference to the JDK's own decode
    private static int largestDifference(BufferedImage picture, int restartInterval) throws Exception {
        byte[] jpeg = JpegDecoderTest.jdkJpeg(picture, restartInterval, false);
        BufferedImage expected = ImageIO.read(new ByteArrayInputStream(jpeg));

        ByteArrayStream bitmap = new ByteArrayStream();
        new StreamCodec2().writeTo(new ByteArrayStream(jpeg), new OutputCollector(bitmap));
        BufferedImage decoded = ImageIO.read(new ByteArrayInputStream(bitmap.toArray()));
        assertEquals(picture.getWidth(), decoded.getWidth());
        assertEquals(picture.getHeight(), decoded.getHeight());
        int largest = 0;
        for (int y = 0; y < picture.getHeight(); y++) {
            for (int x = 0; x < picture.getWidth(); x++) {
                // a grey image's colours, as getRGB gives them, are gamma-corrected: compare its samples
                boolean grey = expected.getRaster().getNumBands() == 1;
                int got = grey ? decoded.getRaster().getSample(x, y, 0) * 0x010101 : decoded.getRGB(x, y);
                int wanted = grey ? expected.getRaster().getSample(x, y, 0) * 0x010101 : expected.getRGB(x, y);
                for (int shift = 0; shift < 24; shift += 8) {
                    largest = Math.max(largest, Math.abs((got >> shift & 255) - (wanted >> shift & 255)));
                }
            }
        }
        return largest;
    }

    // edges, and a tint that stays even, as the JDK smooths chroma when it scales it up
    private static BufferedImage picture(int type, int width, int height) {
        BufferedImage picture = new BufferedImage(width, height, type);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int v = (x / 3 + y / 5) % 2 == 0 ? 40 + 4 * x : 210 - 3 * y;
                picture.setRGB(x, y, (v + 30) << 16 | v << 8 | (v - 20));
            }
        }
        return picture;
    }

    @Test
    public void decodesGreyIntoAPalettedBitmap() throws Exception {
        assertTrue(largestDifference(picture(BufferedImage.TYPE_BYTE_GRAY, 19, 13), 0) <= 2);
    }

    @Test
    public void decodesSubsampledColourAcrossRestartIntervals() throws Exception {
        // 4:2:0 YCbCr, a width and height that end in part MCUs, and a restart marker after every 3 MCUs
        assertTrue(largestDifference(picture(BufferedImage.TYPE_INT_RGB, 37, 21), 3) <= 2);
    }
}
