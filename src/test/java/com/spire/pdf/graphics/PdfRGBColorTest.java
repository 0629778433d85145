package com.spire.pdf.graphics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.spire.pdf.packages.ColorSpaceType3;
import com.spire.pdf.packages.PdfArray2;
import com.spire.pdf.packages.PdfNumber2;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

/**
 * A colour holds both device forms: CMYK from RGB by k = 1 - max(r, g, b), c = (1 - r - k) / (1 - k)
 * (likewise m, y), and RGB from CMYK (a content stream's k operator) by r = 255 (1 - c)(1 - k).
 */
public class PdfRGBColorTest {

    private static void assertComponents(PdfArray2 components, float... expected) {
        assertEquals(expected.length, components.size());
        for (int i = 0; i < expected.length; i++) {
            assertEquals(expected[i], ((PdfNumber2) components.getItem(i)).floatValue(), 1e-5f);
        }
    }

    @Test
    public void rgbAndCmykFormsFollowEachOther() {
        PdfRGBColor rgb = new PdfRGBColor((byte) 51, (byte) 102, (byte) 204);
        assertComponents(rgb.getComponents(ColorSpaceType3.RGB), 0.2f, 0.4f, 0.8f);
        assertComponents(rgb.getComponents(ColorSpaceType3.CMYK), 0.75f, 0.5f, 0f, 0.2f);
        // Black has no hue: only k.
        assertComponents(new PdfRGBColor((byte) 0, (byte) 0, (byte) 0).getComponents(ColorSpaceType3.CMYK), 0f, 0f, 0f, 1f);

        PdfRGBColor cmyk = new PdfRGBColor(0f, 0.5f, 1f, 0.2f);
        assertEquals(204, cmyk.getR() & 255);
        assertEquals(102, cmyk.getG() & 255);
        assertEquals(0, cmyk.getB() & 255);
        assertComponents(cmyk.getComponents(ColorSpaceType3.CMYK), 0f, 0.5f, 1f, 0.2f);
    }

    /** Equal colours have one hash, so a set holds them once. */
    @Test
    public void equalColoursAreOneKeyInASet() {
        Set<PdfRGBColor> colours = new HashSet<PdfRGBColor>();
        colours.add(new PdfRGBColor((byte) 51, (byte) 102, (byte) 204));
        colours.add(new PdfRGBColor((byte) 51, (byte) 102, (byte) 204));
        assertEquals(1, colours.size());
        assertTrue(colours.contains(new PdfRGBColor((byte) 51, (byte) 102, (byte) 204)));
    }
}
