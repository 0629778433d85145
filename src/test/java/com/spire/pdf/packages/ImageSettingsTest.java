/*
 * Writes an APP0 segment through ImageSettings with a 3 x 1 thumbnail. It splices that segment in
 * place of the APP0 in a JDK-written JPEG. It then checks that the JDK reader finds one thumbnail
 * with the same size and pixel order.
 */
package com.spire.pdf.packages;

import static org.junit.Assert.assertEquals;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.stream.MemoryCacheImageInputStream;
import java.io.ByteArrayInputStream;
import org.junit.Test;

/** The JFIF APP0 segment a JPEG is written with, read back by the JDK's JPEG reader. */
public class ImageSettingsTest {

    @Test
    public void writesTheThumbnailWidthFirstAndItsPixelsRowByRow() throws Exception {
        // Three pixels in one row make an odd width, so writing height first or columns first
        // would show up in the readback.
        JpegImage thumbnail = new JpegImage(3, 1);
        thumbnail.writePixels(new Rectangle(0, 0, 3, 1), new int[] {0xFF0000, 0x00FF00, 0x0000FF});
        ImageSettings settings = new ImageSettings();
        settings.setThumbnail(thumbnail);
        ByteArrayStream app0 = new ByteArrayStream();
        ImageSettings.write(settings, new ShortWritingStream(app0));

        // a JDK JPEG, its own APP0 (after SOI) replaced by the one written
        ByteArrayOutputStream file = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "jpeg", file);
        byte[] jdk = file.toByteArray();
        // The JDK's APP0 marker starts right after SOI. Its length at bytes 4 and 5 counts itself
        // but not the marker, so a length of 16 ends the segment at byte 20.
        int app0End = 4 + ((jdk[4] & 255) << 8 | jdk[5] & 255);
        ByteArrayOutputStream spliced = new ByteArrayOutputStream();
        spliced.write(jdk, 0, 2);
        // This replaces bytes 2 up to app0End, marker included, so the written bytes must begin
        // with their own APP0 marker.
        spliced.write(app0.toArray());
        spliced.write(jdk, app0End, jdk.length - app0End);

        ImageReader reader = ImageIO.getImageReadersByFormatName("jpeg").next();
        reader.setInput(new MemoryCacheImageInputStream(new ByteArrayInputStream(spliced.toByteArray())));
        assertEquals(1, reader.getNumThumbnails(0));
        BufferedImage read = reader.readThumbnail(0, 0);
        assertEquals(3, read.getWidth());
        assertEquals(1, read.getHeight());
        // getRGB also returns the alpha byte, so the mask compares the colour alone.
        assertEquals(0xFF0000, read.getRGB(0, 0) & 0xFFFFFF);
        assertEquals(0x00FF00, read.getRGB(1, 0) & 0xFFFFFF);
        assertEquals(0x0000FF, read.getRGB(2, 0) & 0xFFFFFF);
    }
}
