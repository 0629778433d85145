package com.spire.pdf.packages;

import static com.spire.pdf.packages.CodePageEncodingTest.bytes;
import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;

/**
 * RGB pixels converted to CMYK pixels as ImageConverterFactory picks the converter: three-byte
 * pixels whose first byte is red (ColorBlendTransform) and four-byte pixels whose third byte is
 * red (CmykToRgbConverter3). Greys and primaries by ISO 32000-1 10.3.5: c = 1 - red, m = 1 -
 * green, y = 1 - blue, k = min(c, m, y), and k taken from c, m and y.
 */
public class ColorBlendTransformTest {

    private static byte[] toCmyk(PixelFormat source, byte[] pixels, int count) {
        int sourceBytes = source.getBitsPerPixel() / 8;
        Rectangle area = new Rectangle(0, 0, count, 1);
        TileDecoder converter = ImageConverterFactory.createConverter(count, 1, count * sourceBytes, null, source, area,
                null, PixelFormat.createRgba8888Variant4(), count * 4, 0, null, null, 0);
        byte[] cmyk = new byte[count * 4];
        converter.writeRows(area, pixels, 0, cmyk, 0);
        return cmyk;
    }

    @Test
    public void rgbPixelsBecomeCmyk() {
        // white, black, grey 0x80 (k = 127/255), red
        byte[] expected = bytes(0, 0, 0, 0, 0, 0, 0, 255, 0, 0, 0, 127, 0, 255, 255, 0);
        assertArrayEquals(expected, toCmyk(PixelFormat.createRgb888Variant2(),
                bytes(255, 255, 255, 0, 0, 0, 128, 128, 128, 255, 0, 0), 4));
        assertArrayEquals(expected, toCmyk(PixelFormat.createRgba8888Variant1(),
                bytes(255, 255, 255, 255, 0, 0, 0, 255, 128, 128, 128, 255, 0, 0, 255, 255), 4));
    }
}
