package com.spire.pdf.packages;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * The extension band an axial shading's mesh (PdfShading.buildAxialMesh) adds beyond each end of
 * its axis: bounded by the line through the end point perpendicular to the axis, along which an
 * axial shading's colour stays the same (ISO 32000-1 8.7.4.5.3), filled with that end's colour.
 */
public class ShapeBorderTest {

    private static final PdfColor RED = PdfColor.fromArgb(255, 255, 0, 0);

    /** The band before an axis from (startX, startY) along (dx, dy), on a 100 x 50 page. */
    private static ShapeBorder bandBefore(Shading shading, float startX, float startY, float dx, float dy) {
        ShapeBorder band = new ShapeBorder(0, 0, startX, startY, dx, dy, RED);
        band.appendSegments(shading, 100, 50, true);
        return band;
    }

    @Test
    public void bandEndsOnTheLineThroughTheStartPerpendicularToTheAxis() {
        Shading shading = new Shading();
        // a horizontal axis from (30, 10): the band's edge is the vertical x = 30
        ShapeBorder horizontal = bandBefore(shading, 30, 10, 40, 0);
        assertEquals(30, horizontal.points[0].getX(), 0f);
        assertEquals(0, horizontal.points[0].getY(), 0f);
        assertEquals(30, horizontal.points[1].getX(), 0f);
        assertEquals(50, horizontal.points[1].getY(), 0f);
        // it is filled with the start colour
        assertEquals(2, shading.segments.size());
        assertEquals(0xFFFF0000, ((ColoredAnnotation) shading.segments.get(1)).getColor().toArgb());

        // an axis from (10, 10) along (40, 30): 40 (x - 10) + 30 (y - 10) = 0 meets x = 0 at
        // y = 23.3 and x = 100 at y = -110
        ShapeBorder sloped = bandBefore(new Shading(), 10, 10, 40, 30);
        assertEquals(0, sloped.points[0].getX(), 0f);
        assertEquals(23, sloped.points[0].getY(), 0f);
        assertEquals(100, sloped.points[1].getX(), 0f);
        assertEquals(-110, sloped.points[1].getY(), 0f);
    }

    @Test
    public void theBandIsFilledWithItsEndsColourWhereTheShadingIsDrawn() {
        // the graphics processor adds a shading's parts to the page content (handleNode: applyTo)
        Shading shading = new Shading();
        bandBefore(shading, 30, 10, 40, 0);
        PdfContentNode page = new PdfContentNode();
        shading.applyTo(page, 1, 50);
        assertEquals(1, page.getCount());
        assertEquals(0xFFFF0000, ((ColoredAnnotation) ((DrawItem) page.getItem(0)).getPaint()).getColor().toArgb());
    }
}
