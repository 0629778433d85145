package com.spire.pdf.packages;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;

/**
 * A CalRGB colour space as a page's colour space array gives it (PDF 32000-1, 8.6.5.3): each
 * component is raised to its gamma and mapped through the matrix to CIE XYZ, then shown as sRGB,
 * the components handed back blue first as the renderers take every colour space's colours.
 * With sRGB's own matrix (IEC 61966-2-1) under the D65 white point and gamma 1, a colour comes out
 * as the sRGB encoding of its linear components.
 */
public class CalRgbColorSpace3Test {

    private static float srgb(double linear) {
        return (float) (linear <= 0.0031308 ? 12.92 * linear : 1.055 * Math.pow(linear, 1 / 2.4) - 0.055);
    }

    private static CalRgbColorSpace3 space(float[] gamma) {
        PdfDictionary5 dict = new PdfDictionary5();
        dict.put("WhitePoint", new PdfArray2(new float[] {0.9505f, 1.0f, 1.089f}));
        dict.put("Matrix", new PdfArray2(new float[] {0.4124f, 0.2126f, 0.0193f, 0.3576f, 0.7152f, 0.1192f,
                0.1805f, 0.0722f, 0.9505f}));
        if (gamma != null) {
            dict.put("Gamma", new PdfArray2(gamma));
        }
        return new CalRgbColorSpace3(dict);
    }

    @Test
    public void sRgbsMatrixUnderD65GivesTheSRgbEncodingBlueFirst() {
        CalRgbColorSpace3 space = space(null);
        assertArrayEquals(new float[] {1, 1, 1}, space.toRgb(new float[] {1, 1, 1}), 0.01f);
        assertArrayEquals(new float[] {0, 0, 1}, space.toRgb(new float[] {1, 0, 0}), 0.01f);
        assertArrayEquals(new float[] {1, 0, 0}, space.toRgb(new float[] {0, 0, 1}), 0.01f);
        assertArrayEquals(new float[] {srgb(0.2), srgb(0.5), srgb(0.8)},
                space.toRgb(new float[] {0.8f, 0.5f, 0.2f}), 0.01f);
    }

    @Test
    public void eachComponentIsRaisedToItsGamma() {
        CalRgbColorSpace3 space = space(new float[] {2.2f, 1.8f, 1.0f});
        assertArrayEquals(new float[] {srgb(0.5), srgb(Math.pow(0.5, 1.8)), srgb(Math.pow(0.5, 2.2))},
                space.toRgb(new float[] {0.5f, 0.5f, 0.5f}), 0.01f);
    }
}
