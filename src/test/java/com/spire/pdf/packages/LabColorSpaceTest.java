package com.spire.pdf.packages;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;

/**
 * CIE L*a*b* colours (PDF 32000-1, 8.6.5.4) to RGB, given back in reverse order (b, g, r)
 * as the other colour spaces give it.
 */
public class LabColorSpaceTest {

    @Test
    public void convertsThroughTheWhitePoint() {
        PdfDictionary5 dictionary = new PdfDictionary5();
        dictionary.put("WhitePoint", new PdfArray2(new float[]{0.9505f, 1f, 1.089f}));
        LabColorSpace space = new LabColorSpace(dictionary);
        assertArrayEquals(new float[]{1, 1, 1}, space.toRgb(new float[]{100, 0, 0}), 0.001f);
        assertArrayEquals(new float[]{0, 0, 0}, space.toRgb(new float[]{0, 0, 0}), 0.001f);
        // sRGB red is L*a*b* (53.24, 80.09, 67.20) under D65
        assertArrayEquals(new float[]{0, 0, 1}, space.toRgb(new float[]{53.2408f, 80.0925f, 67.2032f}), 0.01f);
        // L* 50 takes the cube, L* 5 the straight line below 6/29: sRGB 0.4663 and 0.0660
        assertArrayEquals(new float[]{0.4663f, 0.4663f, 0.4663f}, space.toRgb(new float[]{50, 0, 0}), 0.001f);
        assertArrayEquals(new float[]{0.0660f, 0.0660f, 0.0660f}, space.toRgb(new float[]{5, 0, 0}), 0.001f);
    }

    @Test
    public void givesTheBlackPointForAValueOfOtherLength() {
        PdfDictionary5 dictionary = new PdfDictionary5();
        dictionary.put("BlackPoint", new PdfArray2(new float[]{0.1f, 0.2f, 0.3f}));
        LabColorSpace space = new LabColorSpace(dictionary);
        assertArrayEquals(new float[]{0.1f, 0.2f, 0.3f}, space.toRgb(new float[]{50, 0}), 0f);
    }
}
