package com.spire.pdf.packages;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

/**
 * YCbCr to RGBA as the image converter factory picks it (JFIF: R = Y + 1.402 (Cr - 128),
 * G = Y - 0.34414 (Cb - 128) - 0.71414 (Cr - 128), B = Y + 1.772 (Cb - 128)), rounded and
 * clamped to 0..255, alpha opaque.
 */
public class YCbCrConverterTest {

    private static byte[] convert(int... ycc) {
        int width = ycc.length / 3;
        TileDecoder converter = ImageConverterFactory.createConverter(width, 1, width * 3, null,
                PixelFormat.createRgb888Variant3(), new Rectangle(0, 0, width, 1), null,
                PixelFormat.createRgba8888Variant2(), width * 4, 0, null, null, 0);
        assertSame(YCbCrConverter.class, converter.getClass());
        byte[] source = new byte[ycc.length];
        for (int i = 0; i < ycc.length; i++) {
            source[i] = (byte) ycc[i];
        }
        byte[] target = new byte[width * 4];
        converter.decodeRow(source, 0, width, 1, width * 3, target, 0, width * 4);
        return target;
    }

    @Test
    public void convertsPrimariesAndGray() {
        assertArrayEquals(new byte[] {
                (byte) 254, 0, 0, (byte) 255,
                0, (byte) 255, 1, (byte) 255,
                0, 0, (byte) 254, (byte) 255,
                (byte) 128, (byte) 128, (byte) 128, (byte) 255},
                convert(76, 85, 255, 150, 44, 21, 29, 255, 107, 128, 128, 128));
    }

    @Test
    public void clampsOutOfRangeResults() {
        // R = 255 + 178.1 and R = 0 - 179.5 fall outside 0..255; G 208.4 and 47.7, B 28.2 and 225.0;
        // then G 302.7 and B 480.0, G -46.7 and B -226.8 fall outside it too
        assertArrayEquals(new byte[] {(byte) 255, (byte) 208, 28, (byte) 255, 0, 48, (byte) 225, (byte) 255,
                76, (byte) 255, (byte) 255, (byte) 255, (byte) 178, 0, 0, (byte) 255},
                convert(255, 0, 255, 0, 255, 0, 255, 255, 0, 0, 0, 255));
    }
}
