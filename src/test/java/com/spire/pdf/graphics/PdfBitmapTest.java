package com.spire.pdf.graphics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.spire.pdf.packages.PdfArray2;
import com.spire.pdf.packages.PdfBitmap4;
import com.spire.pdf.packages.PdfName;
import com.spire.pdf.packages.PdfNumber2;
import com.spire.pdf.packages.PdfStream;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;

import javax.imageio.ImageIO;

import org.junit.Test;

/**
 * An image drawn from a bitmap is saved as an image XObject whose data is what its filter says:
 * DCTDecode data is a JPEG file (ISO 32000-1, 7.4.8), as the JDK's JPEG reader reads it, of the
 * bitmap's size, with a colour space.
 */
public class PdfBitmapTest {

    @Test
    public void savesABitmapAsJpegDataUnderDctDecode() throws Exception {
        PdfImage image = PdfImage.fromImage(PdfBitmap4.getBuffer(new PdfBitmap4(4, 3, PdfBitmap4.FORMAT_ARGB)), false);
        image.save();

        PdfStream stream = image.getResource();
        PdfArray2 filter = (PdfArray2) stream.get("Filter");
        assertEquals(1, filter.size());
        assertEquals("DCTDecode", ((PdfName) filter.get(0)).getValue());
        assertEquals(4, ((PdfNumber2) stream.get("Width")).intValue());
        assertEquals(3, ((PdfNumber2) stream.get("Height")).intValue());
        assertNotNull(stream.get("ColorSpace"));

        byte[] data = stream.getBuffer().toArray();
        assertEquals("jpeg", ImageIO.getImageReaders(ImageIO.createImageInputStream(new ByteArrayInputStream(data)))
                .next().getFormatName().toLowerCase());
        BufferedImage decoded = ImageIO.read(new ByteArrayInputStream(data));
        assertEquals(4, decoded.getWidth());
        assertEquals(3, decoded.getHeight());
    }
}
