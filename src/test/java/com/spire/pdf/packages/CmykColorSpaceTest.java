package com.spire.pdf.packages;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * The CMYK colour space CMYK pixels are turned into RGB with and back: the inks and black scale
 * linear light ((1 - C)(1 - K) ...), which the sRGB transfer function of IEC 61966-2-1 encodes
 * (linear below 0.0031308, 1.055 v^(1/2.4) - 0.055 above) and decodes; black is the ink all three
 * channels share.
 */
public class CmykColorSpaceTest {

    private static final float E = 1e-5f;

    private static double encode(double v) {
        return v <= 0.0031308 ? 12.92 * v : 1.055 * Math.pow(v, 1 / 2.4) - 0.055;
    }

    @Test
    public void cmykTurnsIntoSrgbThroughLinearLight() {
        PixelArrayFactory cmyk = CmykColorSpace.getInstance();
        // convertFromRgb takes the four CMYK components and gives sRGB
        assertArrayEquals(new float[] {1, 1, 1}, cmyk.convertFromRgb(new float[] {0, 0, 0, 0}), E);
        assertArrayEquals(new float[] {0, 0, 0}, cmyk.convertFromRgb(new float[] {0, 0, 0, 1}), E);
        assertArrayEquals(new float[] {0, 1, 1}, cmyk.convertFromRgb(new float[] {1, 0, 0, 0}), E);
        float[] rgb = cmyk.convertFromRgb(new float[] {0.5f, 0.25f, 0, 0.5f});
        assertEquals(encode(0.25), rgb[0], E);
        assertEquals(encode(0.375), rgb[1], E);
        assertEquals(encode(0.5), rgb[2], E);
        // the linear segment near black
        assertEquals(12.92 * 0.002, cmyk.convertFromRgb(new float[] {0, 0, 0, 0.998f})[0], E);
    }

    @Test
    public void srgbTurnsIntoCmykWithTheSharedInkAsBlack() {
        PixelArrayFactory cmyk = CmykColorSpace.getInstance();
        // convertToXyz takes sRGB and gives the four CMYK components
        assertArrayEquals(new float[] {0, 1, 1, 0}, cmyk.convertToXyz(new float[] {1, 0, 0}), E);
        assertArrayEquals(new float[] {0, 0, 0, 0}, cmyk.convertToXyz(new float[] {1, 1, 1}), E);
        assertArrayEquals(new float[] {0, 0, 0, 1}, cmyk.convertToXyz(new float[] {0, 0, 0}), E);
        for (float[] c : new float[][] {{0.2f, 0.5f, 0.8f}, {0.9f, 0.01f, 0.3f}, {0.5f, 0.5f, 0.5f}}) {
            float[] back = cmyk.convertFromRgb(cmyk.convertToXyz(c.clone()));
            assertArrayEquals(c, back, 1e-4f);
        }
    }
}
