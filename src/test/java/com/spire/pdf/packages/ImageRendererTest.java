package com.spire.pdf.packages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import javax.imageio.ImageIO;
import org.junit.Test;

/**
 * A picture written as JPEG by ImageEncoder.write (the JPEG writer ImageRenderer) is a JFIF YCbCr
 * JPEG the JDK reads back in the picture's size and colours (JFIF 1.02, 7: RGB to YCbCr), each half
 * where it was drawn.
 */
public class ImageRendererTest {

    @Test
    public void aColourPictureIsReadBackByTheJdkInItsColours() throws Exception {
        int[] halves = {0xFFC81E28, 0xFF2080E0};
        Image image = new Image(32, 16, 1);
        for (int y = 0; y < 16; y++) {
            for (int x = 0; x < 32; x++) {
                image.setRGB(x, y, halves[x / 16]);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        assertEquals(true, ImageEncoder.write(image, "JPEG", out));
        BufferedImage read = ImageIO.read(new ByteArrayInputStream(out.toByteArray()));
        assertEquals(32, read.getWidth());
        assertEquals(16, read.getHeight());
        assertEquals(3, read.getRaster().getNumBands());
        for (int y = 0; y < 16; y++) {
            for (int x : new int[] {0, 5, 10, 21, 26, 31}) {
                int want = halves[x / 16], got = read.getRGB(x, y);
                for (int shift = 0; shift <= 16; shift += 8) {
                    int difference = Math.abs((want >> shift & 255) - (got >> shift & 255));
                    assertTrue(String.format("(%d, %d): %06x for %06x", x, y, got, want), difference <= 6);
                }
            }
        }
    }
}
