package com.spire.pdf.packages;

import static org.junit.Assert.assertEquals;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import javax.imageio.ImageIO;
import org.junit.Test;

/**
 * A GIF written by ImageEncoder.write starts with the GIF89a header its logical screen descriptor carries
 * (GIF89a specification, 17: signature "GIF", version "89a"; the writer adds a graphic control extension, which
 * the version 89a brings), so the JDK reads back the image it was given.
 */
public class GifLogicalScreenTest {

    @Test
    public void aWrittenGifIsReadBackByTheJdk() throws Exception {
        Image image = new Image(19, 7, 1);
        for (int y = 0; y < 7; y++) {
            for (int x = 0; x < 19; x++) {
                image.setRGB(x, y, 0xFF000000 | (x * 13) << 16 | (y * 30) << 8 | 77);
            }
        }
        ByteArrayOutputStream file = new ByteArrayOutputStream();
        assertEquals(true, ImageEncoder.write(image, "gif", file));
        byte[] bytes = file.toByteArray();
        assertEquals("GIF89a", new String(bytes, 0, 6, "US-ASCII"));
        BufferedImage read = ImageIO.read(new ByteArrayInputStream(bytes));
        assertEquals(19, read.getWidth());
        assertEquals(7, read.getHeight());
        for (int y = 0; y < 7; y++) {
            for (int x = 0; x < 19; x++) {
                assertEquals("(" + x + ", " + y + ")", image.getRGB(x, y), read.getRGB(x, y));
            }
        }
    }
}
