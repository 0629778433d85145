package com.spire.pdf.packages;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * A CalGray colour space as a page's colour space array gives it (its dictionary): a gray value A
 * is the CIE colour (Xw, Yw, Zw) * A^Gamma (PDF 32000-1, 8.6.5.2), shown as sRGB. Gray is neutral
 * under the D65 white point, so the three sRGB components equal the sRGB encoding of Y
 * (IEC 61966-2-1). Like every colour space, it hands its colour to the renderers blue first.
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
    public void underAnotherWhitePointTheColourComesBlueFirst() {
        // D50: the CIE colour (0.9642, 1, 0.8249) * 0.5 through IEC 61966-2-1's XYZ to linear sRGB matrix
        PdfDictionary5 dict = new PdfDictionary5();
        dict.put("WhitePoint", new PdfArray2(new float[] {0.9642f, 1.0f, 0.8249f}));
        float[] rgb = new CalGrayColorSpace(dict).toRgb(new float[] {0.5f});
        double x = 0.5 * 0.9642, y = 0.5, z = 0.5 * 0.8249;
        assertEquals(srgb(0.0557 * x - 0.2040 * y + 1.0570 * z), rgb[0], 0.005f);
        assertEquals(srgb(-0.9689 * x + 1.8758 * y + 0.0415 * z), rgb[1], 0.005f);
        assertEquals(srgb(3.2406 * x - 1.5372 * y - 0.4986 * z), rgb[2], 0.005f);
    }

    @Test
    public void gammaRaisesTheGrayValueBeforeItBecomesLuminance() {
        assertGray(srgb(Math.pow(0.5, 2.2)), d65(2.2f).toRgb(new float[] {0.5f}));
    }
}
