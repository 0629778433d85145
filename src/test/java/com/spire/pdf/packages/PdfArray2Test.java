package com.spire.pdf.packages;

import static org.junit.Assert.assertEquals;

import java.awt.geom.Rectangle2D;
import org.junit.Test;

/**
 * A rectangle as a PDF array (ISO 32000-1 7.9.5): the coordinates of two opposite corners,
 * [llx lly urx ury], as toRect reads such an array back.
 */
public class PdfArray2Test {

    private static void assertCorners(Rectangle2D expected, PdfArray2 array) {
        double[] corners = {expected.getMinX(), expected.getMinY(), expected.getMaxX(), expected.getMaxY()};
        assertEquals(4, array.size());
        for (int i = 0; i < 4; i++) {
            assertEquals(corners[i], ((PdfNumber2) array.get(i)).floatValue(), 1e-4);
        }
    }

    @Test
    public void rectanglesAreWrittenAsTheirCornersAndReadBack() {
        PdfArray2 box = PdfArray2.fromFloatRect(new PdfRectangle2(-50.5f, -200, 1050, 1000));
        assertCorners(new Rectangle2D.Float(-50.5f, -200, 1050, 1000), box);
        PdfRectangle2 read = box.toRect();
        assertEquals(-50.5f, read.getX(), 1e-4);
        assertEquals(-200, read.getY(), 1e-4);
        assertEquals(1050, read.getWidth(), 1e-4);
        assertEquals(1000, read.getHeight(), 1e-4);

        assertCorners(new java.awt.Rectangle(-160, -249, 1175, 1137), PdfArray2.fromIntRect(new Rectangle3(-160, -249, 1175, 1137)));
    }
}
