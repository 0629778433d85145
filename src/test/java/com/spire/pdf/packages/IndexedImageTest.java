package com.spire.pdf.packages;

import static org.junit.Assert.assertEquals;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import javax.imageio.ImageIO;
import org.junit.Test;

/**
 * An 8-bit palette image, its pixels set from ARGB colours, written out by the library's own
 * encoders and read back by the JDK's readers.
 */
public class IndexedImageTest {

    private static Image paletteImage() {
        int[] colours = new int[256];
        colours[0] = 0xFF112233;
        colours[1] = 0xFFC0D0E0;
        Image image = new Image(2, 1, 13, new IndexedImage(8, 256, colours, 0, false, -1, 0));
        image.setRGB(0, 0, 0xFF112233);
        image.setRGB(1, 0, 0xFFC0D0E0);
        return image;
    }

    private static void assertPixels(byte[] file) throws Exception {
        BufferedImage read = ImageIO.read(new ByteArrayInputStream(file));
        assertEquals(0xFF112233, read.getRGB(0, 0));
        assertEquals(0xFFC0D0E0, read.getRGB(1, 0));
    }

    @Test
    public void paletteImageEncodedAsPngKeepsItsPixels() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageEncoder.write(paletteImage(), "png", out);
        assertPixels(out.toByteArray());
    }

    /** The bitmap writer of metafile records lays the palette out blue, green, red, as the file format has it. */
    @Test
    public void paletteImageWrittenAsBmpKeepsItsPixels() throws Exception {
        assertPixels(new BmpImage2(paletteImage(), false, null).bmpBytes);
    }
}
