/*
 * Writes a 2 x 1 image through BitmapWriter into an in-memory sink and has ImageIO parse the
 * bytes, checking the width and the one pixel that was set; a second test pins two values of the
 * 8-bit to 16-bit sample lookup.
 */
package com.spire.pdf.packages;

import static org.junit.Assert.assertEquals;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.ByteOrder;
import javax.imageio.ImageIO;
import org.junit.Test;

/** The Windows bitmaps BitmapWriter writes, as the JDK's BMP reader reads them. */
public class BitmapWriterTest {

    @Test
    public void anRgbImageIsWrittenAsABitmapOfItsPixels() throws Exception {
        final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Only the write methods are used: they append to the array ImageIO later parses, while
        // the read methods throw so any read by the writer fails the test.
        OutputSink sink = new OutputSink() {
            @Override
            public void write(int b) {
                bytes.write(b);
            }

            @Override
            public void write(byte[] b, int off, int len) {
                bytes.write(b, off, len);
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }

            @Override
            public int readRawByte() {
                throw new UnsupportedOperationException();
            }

            @Override
            public int read(byte[] b, int off, int len) {
                throw new UnsupportedOperationException();
            }
        };
        // Bitmap header fields are little-endian, so the order is set before anything is written.
        sink.setByteOrder(ByteOrder.LITTLE_ENDIAN);
        Image image = new Image(2, 1, 1);
        image.setPixel(1, 0, 0xFF112233);
        BitmapWriter.writeBitmap(image, 0, 0, sink);
        BufferedImage read = ImageIO.read(new ByteArrayInputStream(bytes.toByteArray()));
        assertEquals(2, read.getWidth());
        // Alpha is masked off, so only red, green and blue of the pixel at x 1 are compared.
        assertEquals(0x112233, read.getRGB(1, 0) & 0xffffff);
    }

    @Test
    public void lookupUnsignedGivesTheSixteenBitLevelOfAnEightBitSample() {
        assertEquals(0, BitmapWriter.lookupUnsigned((byte) 0));
        assertEquals(8192, BitmapWriter.lookupUnsigned((byte) 255));
    }
}
