package com.spire.pdf.packages;

import static org.junit.Assert.assertEquals;

import java.awt.Polygon;
import java.awt.Rectangle;
import java.awt.geom.Area;
import org.junit.Test;

/**
 * The clip region that the renderer keeps (ClipShape): a rectangular region is told from any
 * other as java.awt.geom.Area.isRectangular tells them, and its bounds are read from its
 * rectangles, not from a mask drawn of it.
 */
public class ClipShapeTest {

    private static void assertBounds(Rectangle expected, PdfRectangle2 bounds) {
        assertEquals(expected.getX(), bounds.getX(), 1e-6);
        assertEquals(expected.getY(), bounds.getY(), 1e-6);
        assertEquals(expected.getWidth(), bounds.getWidth(), 1e-6);
        assertEquals(expected.getHeight(), bounds.getHeight(), 1e-6);
    }

    @Test
    public void rectangularRegionsAreToldFromOthers() {
        Area expected = new Area(new Rectangle(10, 10, 80, 80));
        ClipShape clip = new ClipShape(new Rectangle3(10, 10, 80, 80));
        assertEquals(expected.isRectangular(), clip.getClipType() == PartKind.RECTANGLE);

        expected.intersect(new Area(new Rectangle(50, 40, 100, 100)));
        clip.setClipRect(new PdfRectangle2(50, 40, 100, 100));
        assertEquals(expected.isRectangular(), clip.getClipType() == PartKind.RECTANGLE);
        assertBounds(expected.getBounds(), ClipShape.getClipBounds(clip));

        Area triangle = new Area(new Polygon(new int[] {10, 90, 10}, new int[] {10, 10, 90}, 3));
        PdfPath2 path = new PdfPath2();
        path.addPolygon(new Point4[] {new Point4(10, 10), new Point4(90, 10), new Point4(10, 90)});
        assertEquals(triangle.isRectangular(), new ClipShape(path).getClipType() == PartKind.RECTANGLE);
    }
}
