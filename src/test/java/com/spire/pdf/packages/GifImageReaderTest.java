package com.spire.pdf.packages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Random;
import javax.imageio.ImageIO;
import org.junit.Test;

/**
 * A GIF's image block as the GIF reader takes it from the file (ImageEncoder.read, through the block parser): its
 * LZW data comes in sub-blocks, each led by its length, up to an empty one (GIF89a 15 and 22), and the reader steps
 * over them to the block that follows, whatever their lengths.
 */
public class GifImageReaderTest {

    @Test
    public void readsPastDataSubBlocksAsLongAsTheImageSeparator() throws Exception {
        // 16 x 8 of noise, its data cut again into sub-blocks of 44 bytes, the value of the image separator ','
        BufferedImage picture = new BufferedImage(16, 8, BufferedImage.TYPE_BYTE_INDEXED);
        Random noise = new Random(3);
        for (int y = 0; y < 8; y++) {
            for (int x = 0; x < 16; x++) {
                picture.setRGB(x, y, new int[] {0xFF0000, 0x00FF00, 0x0000FF, 0xFFFFFF}[noise.nextInt(4)]);
            }
        }
        ByteArrayOutputStream jdk = new ByteArrayOutputStream();
        ImageIO.write(picture, "gif", jdk);
        byte[] file = jdk.toByteArray();
        int block = 13 + 3 * (2 << (file[10] & 7)); // after the header, the logical screen and its colour table
        assertEquals(0x2C, file[block]);
        ByteArrayOutputStream codes = new ByteArrayOutputStream();
        for (int at = block + 11; file[at] != 0; at += (file[at] & 0xFF) + 1) {
            codes.write(file, at + 1, file[at] & 0xFF);
        }
        byte[] data = codes.toByteArray();
        assertTrue(data.length > 44);
        ByteArrayOutputStream gif = new ByteArrayOutputStream();
        gif.write(file, 0, block + 11);
        for (int from = 0; from < data.length; from += 44) {
            gif.write(Math.min(44, data.length - from));
            gif.write(data, from, Math.min(44, data.length - from));
        }
        gif.write(0);
        gif.write(0x3B);

        BufferedImage expected = ImageIO.read(new ByteArrayInputStream(gif.toByteArray()));
        Image image = ImageEncoder.read(new ByteArrayInputStream(gif.toByteArray()));
        for (int y = 0; y < 8; y++) {
            for (int x = 0; x < 16; x++) {
                assertEquals("pixel " + x + "," + y, expected.getRGB(x, y), image.getRGB(x, y));
            }
        }
    }
}
