package com.spire.pdf.packages;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * A CalGray colour space as a page's colour space array gives it (its dictionary): a gray value A
 * is the CIE colour (Xw, Yw, Zw) * A^Gamma (PDF 32000-1, 8.6.5.2), shown as sRGB. Gray is neutral
 * under the D65 white point, so the three sRGB components equal the sRGB encoding of Y
 * (IEC 61966-2-1).
 */
public class CalGrayColorSpaceTest {

    private static float srgb(double y) {
        return (float) (y <= 0.0031308 ? 12.92 * y : 1.055 * Math.pow(y, 1 / 2.4) - 0.055);
    }

    private static CalGrayColorSpace d65(Float gamma) {
        PdfDictionary5 dict = new PdfDictionary5();
        dict.put("WhitePoint", new PdfArray2(new float[] {0.9505f, 1.0f, 1.089f}));
        if (gamma != null) {
            dict.put("Gamma", new PdfNumber2(gamma.floatValue()));
        }
        return new CalGrayColorSpace(dict);
    }

    private static void assertGray(float expected, float[] rgb) {
        assertEquals(3, rgb.length);
        for (float component : rgb) {
            assertEquals(expected, component, 0.005f);
        }
    }

    @Test
    public void grayLevelsAreNeutralUnderTheWhitePoint() {
        CalGrayColorSpace space = d65(null);
        assertGray(1f, space.toRgb(new float[] {1f}));
        assertGray(srgb(0.5), space.toRgb(new float[] {0.5f}));
        assertGray(0f, space.toRgb(new float[] {0f}));
    }

    @Test
    public void gammaRaisesTheGrayValueBeforeItBecomesLuminance() {
        assertGray(srgb(Math.pow(0.5, 2.2)), d65(2.2f).toRgb(new float[] {0.5f}));
    }
}
