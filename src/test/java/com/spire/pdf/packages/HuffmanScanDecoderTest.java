package com.spire.pdf.packages;

import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;
import org.junit.Test;

/** Progressive JPEGs (T.81 G.1: DC first and refinement scans, AC first and refinement scans with EOB runs), read as a DCTDecode image is. */
public class HuffmanScanDecoderTest {

    // edges give the AC bands values to refine; the colour's tint is even, as the JDK smooths chroma when it scales it up
    private static int sample(int x, int y) {
        return (x / 3 + y / 5) % 2 == 0 ? 40 + 4 * x : 210 - 3 * y;
    }

    @Test
    public void decodesProgressiveGreyAndColourAsTheJdkDoes() throws Exception {
        BufferedImage grey = new BufferedImage(24, 16, BufferedImage.TYPE_BYTE_GRAY);
        // The JDK writes colour as YCbCr, the chroma sampled 2 x 2 (4:2:0), its DC scans interleaved
        BufferedImage colour = new BufferedImage(33, 17, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 17; y++) {
            for (int x = 0; x < 33; x++) {
                int v = sample(x, y);
                if (x < 24 && y < 16) {
                    grey.getRaster().setSample(x, y, 0, v);
                }
                colour.setRGB(x, y, (v + 30) << 16 | v << 8 | (v - 20));
            }
        }
        assertTrue(JpegDecoderTest.largestDifference(grey, 0, true) <= 3);
        assertTrue(JpegDecoderTest.largestDifference(colour, 0, true) <= 3);
    }

    @Test
    public void restartsAfterEachRestartInterval() throws Exception {
        // T.81: at a restart marker (RSTm) the decoder drops the bits that pad the interval's last byte and starts its DC predictions and EOB run over
        BufferedImage colour = new BufferedImage(40, 24, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 24; y++) {
            for (int x = 0; x < 40; x++) {
                int v = sample(x, y);
                colour.setRGB(x, y, (v + 30) << 16 | v << 8 | (v - 20));
            }
        }
        assertTrue(JpegDecoderTest.largestDifference(colour, 2, true) <= 3);
    }
}
