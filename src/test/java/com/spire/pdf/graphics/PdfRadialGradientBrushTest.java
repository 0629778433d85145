package com.spire.pdf.graphics;

import static org.junit.Assert.assertEquals;

import com.spire.pdf.packages.PdfArray2;
import com.spire.pdf.packages.PdfDictionary5;
import com.spire.pdf.packages.PdfNumber2;
import com.spire.pdf.packages.PdfReference2;
import com.spire.pdf.packages.Point4;
import org.junit.Test;

/**
 * A radial gradient through several colours is a stitching function (ISO 32000-1 7.10.4) of
 * exponential ones (7.10.3), one for each pair of neighbouring colours: its C0 the first colour's
 * and its C1 the second's DeviceRGB components, each 0 to 1.
 */
public class PdfRadialGradientBrushTest {

    private static void assertComponents(int[] rgb, PdfArray2 components) {
        for (int c = 0; c < 3; c++) {
            assertEquals("component " + c, rgb[c] / 255f, ((PdfNumber2) components.get(c)).floatValue(), 1e-3);
        }
    }

    @Test
    public void eachPairOfNeighbouringColoursIsBlendedFromTheFirstToTheSecond() {
        int[][] colours = {{255, 128, 0}, {0, 64, 255}, {51, 51, 51}};
        PdfRGBColor[] stops = new PdfRGBColor[colours.length];
        for (int i = 0; i < colours.length; i++) {
            stops[i] = new PdfRGBColor(colours[i][0], colours[i][1], colours[i][2]);
        }
        PdfRadialGradientBrush brush = new PdfRadialGradientBrush(new Point4(0, 0), 0f, new Point4(0, 0), 50f,
                stops, new Float[]{0f, 0.5f, 1f});
        PdfArray2 functions = (PdfArray2) brush.getFunction().getDictionary().get("Functions");
        assertEquals(2, functions.size());
        for (int i = 0; i < 2; i++) {
            PdfDictionary5 blend = (PdfDictionary5) ((PdfReference2) functions.get(i)).getObject();
            assertComponents(colours[i], (PdfArray2) blend.get("C0"));
            assertComponents(colours[i + 1], (PdfArray2) blend.get("C1"));
        }
    }
}
