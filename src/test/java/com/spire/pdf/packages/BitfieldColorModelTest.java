package com.spire.pdf.packages;

import static org.junit.Assert.assertEquals;

import java.awt.image.BufferedImage;
import java.awt.image.DirectColorModel;
import java.io.ByteArrayInputStream;
import javax.imageio.ImageIO;
import org.junit.Test;

/**
 * A 32-bit bitmap written out whole: its image is made under the default packed ARGB model,
 * the library's PNG writer encodes it and the JDK's reader gives back the same pixels. A pixel's
 * parts come out of ColorModel.packArgb in ARGB order, as the JDK's DirectColorModel of the same
 * masks gives them.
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

    @Test
    public void packedPixelsGiveTheirArgbAsTheJdkModelDoes() {
        int[][] masks = {{0xFF0000, 0xFF00, 0xFF, 0xFF000000}, {0xF800, 0x7E0, 0x1F, 0}};
        for (int[] m : masks) {
            int bits = m[3] == 0 ? 16 : 32;
            ColorModel model = new BitfieldColorModel(bits, m[0], m[1], m[2], m[3]);
            DirectColorModel jdk = new DirectColorModel(bits, m[0], m[1], m[2], m[3]);
            for (int pixel : new int[] {0x80112233, 0xFF00C0FF, 0x01FE7F80, 0xF81F, 0x07E0, 0x1234}) {
                int value = bits == 16 ? pixel & 0xFFFF : pixel;
                assertEquals(Integer.toHexString(value), jdk.getRGB(value), model.packArgb(value));
            }
        }
    }
}
