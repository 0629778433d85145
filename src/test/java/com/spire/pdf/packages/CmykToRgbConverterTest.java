package com.spire.pdf.packages;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;

/**
 * Grey pixels converted to CMYK pixels as ImageConverterFactory picks the converter
 * (CmykToRgbConverter). ISO 32000-1 10.3.3: a grey is black alone, k = 1 - grey, and c, m, y
 * stay 0.
 */
public class CmykToRgbConverterTest {

    @Test
    public void greyPixelsBecomeBlackAlone() {
        Rectangle area = new Rectangle(0, 0, 3, 1);
        TileDecoder converter = ImageConverterFactory.createConverter(3, 1, 3, null, PixelFormat.createGray8Variant0(),
                area, null, PixelFormat.createRgba8888Variant4(), 12, 0, null, null, 0);
        byte[] cmyk = new byte[12];
        converter.writeRows(area, new byte[] {(byte) 255, 0, (byte) 128}, 0, cmyk, 0);
        // white, black, grey 0x80 (k = 127/255)
        assertArrayEquals(new byte[] {0, 0, 0, 0, 0, 0, 0, (byte) 255, 0, 0, 0, 127}, cmyk);
    }
}
