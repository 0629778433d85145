package com.spire.pdf.packages;

import static org.junit.Assert.assertEquals;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import javax.imageio.ImageIO;
import org.junit.Test;

/**
 * A 32-bit bitmap written out whole: its image is made under the default packed ARGB model,
 * the library's PNG writer encodes it and the JDK's reader gives back the same pixels.
 */
public class BitfieldColorModelTest {

    @Test
    public void bitmapEncodedAsPngKeepsItsPixels() throws Exception {
        PdfBitmap4 bitmap = new PdfBitmap4(2, 1);
        bitmap.setPixel(0, 0, PdfColor.fromArgbInt(0xFF112233));
        bitmap.setPixel(1, 0, PdfColor.fromArgbInt(0x80C0D0E0));
        BufferedImage read = ImageIO.read(new ByteArrayInputStream(bitmap.encode("png")));
        assertEquals(0xFF112233, read.getRGB(0, 0));
        assertEquals(0x80C0D0E0, read.getRGB(1, 0));
    }
}
