package com.spire.pdf.packages;

import static org.junit.Assert.assertEquals;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;

import javax.imageio.ImageIO;

import org.junit.Test;

/**
 * A page image made from a Windows bitmap's bytes (the format PdfImage2 and PdfBitmap2.fixBmpBytes
 * take as they are kept) decodes to the bitmap's pixels, as the JDK's BMP writer made them.
 */
public class PdfImage2Test {

    @Test
    public void decodesBitmapBytes() throws Exception {
        BufferedImage source = new BufferedImage(5, 3, BufferedImage.TYPE_3BYTE_BGR);
        for (int y = 0; y < 3; y++) {
            for (int x = 0; x < 5; x++) {
                source.setRGB(x, y, 0xFF000000 | x * 0x330000 | y * 0x0066 | 0x1100);
            }
        }
        ByteArrayOutputStream bmp = new ByteArrayOutputStream();
        ImageIO.write(source, "bmp", bmp);

        PdfImage2 image = new PdfImage2(new Point4(0, 0), new SizeVector(5, 3), bmp.toByteArray());
        Image decoded = image.getDecoder().toImage();

        assertEquals(5, decoded.getWidth());
        assertEquals(3, decoded.getHeight());
        for (int y = 0; y < 3; y++) {
            for (int x = 0; x < 5; x++) {
                assertEquals(Integer.toHexString(source.getRGB(x, y)), Integer.toHexString(decoded.getRGB(x, y)));
            }
        }
    }
}
