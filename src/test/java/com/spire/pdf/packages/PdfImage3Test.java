package com.spire.pdf.packages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import javax.imageio.ImageIO;
import org.junit.Test;

/**
 * Image decoding with a listener added: the decoding is handed to the listener, with the image
 * being decoded, instead of the image's own filters; without one, a DCTDecode image is read as a JPEG file.
 */
public class PdfImage3Test {

    @Test
    public void anAddedListenerIsHandedTheImageBeingDecoded() {
        PdfImage3 image = new PdfImage3();
        PdfImage3[] handed = new PdfImage3[1];
        AbstractTask2 listener = new AbstractTask2() {
            @Override
            public void invoke(Object sender, ResultCallback args) {
                handed[0] = ((ImageTask) args).getImage();
            }
        };
        image.addListener(listener);
        try {
            image.decodeImage(false);
        } finally {
            image.removeListener(listener);
        }
        assertSame(image, handed[0]);
    }

    @Test
    public void aGreyDctDecodeImageIsDecodedAsTheJdkDoes() throws Exception {
        BufferedImage grey = new BufferedImage(16, 8, BufferedImage.TYPE_BYTE_GRAY);
        for (int y = 0; y < 8; y++) {
            for (int x = 0; x < 16; x++) {
                grey.getRaster().setSample(x, y, 0, 20 + 12 * x + 3 * y);
            }
        }
        byte[] bytes = JpegDecoderTest.jdkJpeg(grey, 0, false);
        BufferedImage expected = ImageIO.read(new ByteArrayInputStream(bytes));
        // without the JFIF APP0 segment, as DCT streams in PDF files often are
        int app0End = 4 + ((bytes[4] & 255) << 8 | bytes[5] & 255);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        jpeg.write(bytes, 0, 2);
        jpeg.write(bytes, app0End, bytes.length - app0End);
        PdfStream stream = new PdfStream();
        stream.setItem("Filter", new PdfName("DCTDecode"));
        stream.setItem("ColorSpace", new PdfName("DeviceGray"));
        stream.setItem("Width", new PdfNumber2(16));
        stream.setItem("Height", new PdfNumber2(8));
        stream.setItem("BitsPerComponent", new PdfNumber2(8));
        stream.setContent(jpeg.toByteArray());

        PdfBitmap4 decoded = (PdfBitmap4) new PdfImage3(null, stream).decodeImage(false);
        assertEquals(16, decoded.getWidth());
        for (int y = 0; y < 8; y++) {
            for (int x = 0; x < 16; x++) {
                int argb = decoded.getPixel(x, y).toArgb();
                int wanted = expected.getRaster().getSample(x, y, 0);
                assertEquals(0xFF, argb >>> 24);
                for (int shift = 0; shift < 24; shift += 8) {
                    assertTrue(Math.abs((argb >> shift & 255) - wanted) <= 3);
                }
            }
        }
    }
}
