package com.spire.pdf.packages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.awt.geom.Rectangle2D;
import org.junit.Test;

/**
 * A rectangle as a PDF array (ISO 32000-1 7.9.5): the coordinates of two opposite corners,
 * [llx lly urx ury], as toRect reads such an array back. An array of references (a page tree's
 * Kids, a page's Annots) finds and removes the reference to one object, not to an equal one.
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

    private static PdfDictionary5 blankPage() {
        PdfDictionary5 page = new PdfDictionary5();
        page.put("Type", new PdfName("Page"));
        page.put("MediaBox", PdfArray2.fromFloatRect(new PdfRectangle2(0, 0, 595, 842)));
        return page;
    }

    @Test
    public void aReferenceIsFoundByTheObjectItRefersToNotByAnEqualOne() {
        // ISO 32000-1 7.3.10: each indirect object is an object of its own, however alike two are;
        // PdfSection.indexOf and the annotation removal look a new reference up this way
        PdfDictionary5 first = blankPage();
        PdfDictionary5 second = blankPage();
        PdfArray2 kids = new PdfArray2();
        PdfReference2 toFirst = new PdfReference2(first);
        PdfReference2 toSecond = new PdfReference2(second);
        kids.add(toFirst);
        kids.add(toSecond);

        assertEquals(1, kids.indexOf(new PdfReference2(second)));
        assertEquals(0, kids.indexOf(new PdfReference2(first)));
        assertEquals(-1, kids.indexOf(new PdfReference2(blankPage())));

        kids.remove(new PdfReference2(second));
        assertEquals(1, kids.size());
        assertSame(toFirst, kids.getItem(0));
    }
}
