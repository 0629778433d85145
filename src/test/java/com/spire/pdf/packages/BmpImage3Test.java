/*
 * Builds a 3 x 2 bitmap, sets one pixel and checks that ImageIO reads the bytes from getPixels as
 * a whole file with that size and colour.
 */
package com.spire.pdf.packages;

import static org.junit.Assert.assertEquals;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import javax.imageio.ImageIO;
import org.junit.Test;

/** The 32-bit bitmap BmpImage3 makes, as the JDK's BMP reader reads it. */
public class BmpImage3Test {

    @Test
    public void aWideBitmapIsReadWithItsSizeAndItsPixelsInPlace() throws Exception {
        BmpImage3 bitmap = new BmpImage3(3, 2);
        // Samples are passed as blue, green, red, so 0x33, 0x22, 0x11 read back as RGB 0x112233.
        bitmap.setPixel(0, 1, (byte) 0x33, (byte) 0x22, (byte) 0x11);
        BufferedImage read = ImageIO.read(new ByteArrayInputStream(bitmap.getPixels()));
        assertEquals(3, read.getWidth());
        assertEquals(2, read.getHeight());
        assertEquals(0x112233, read.getRGB(0, 1) & 0xffffff);
    }
}
