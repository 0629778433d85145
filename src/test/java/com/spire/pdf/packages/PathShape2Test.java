package com.spire.pdf.packages;

import static org.junit.Assert.assertEquals;

import java.awt.Rectangle;
import java.awt.geom.Area;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Rectangle2D;
import org.junit.Test;

/**
 * Areas (the regions clips are made of) against java.awt.geom.Area: their exclusive or, their
 * sameness, their transforms, and rectangles tested against them - as the library's shapes name
 * the two tests, containsRect tells whether a rectangle meets the area and intersectsRect whether
 * it lies within it; both start from the area's bounds.
 */
public class PathShape2Test {

    private static void assertSameRegion(String what, PathShape2 shape, Area expected) {
        Rectangle bounds = expected.getBounds();
        IntRect actual = shape.getTransform();
        assertEquals(what, bounds.x, actual.x);
        assertEquals(what, bounds.y, actual.y);
        assertEquals(what, bounds.width, actual.width);
        assertEquals(what, bounds.height, actual.height);
        for (double y = 0.5; y < 100; y++) {
            for (double x = 0.5; x < 120; x++) {
                assertEquals(what + " at " + x + "," + y, expected.contains(x, y), shape.containsPoint(x, y));
            }
        }
    }

    private static PathShape2 rectangle(int x, int y, int width, int height) {
        return new PathShape2(new Rectangle3(x, y, width, height).getNative());
    }

    @Test
    public void exclusiveOrKeepsWhatLiesInExactlyOne() {
        PathShape2 either = rectangle(10, 20, 30, 40);
        either.exclusiveOr(rectangle(25, 40, 30, 40));
        Area expected = new Area(new Rectangle2D.Double(10, 20, 30, 40));
        expected.exclusiveOr(new Area(new Rectangle2D.Double(25, 40, 30, 40)));
        assertSameRegion("exclusive or", either, expected);
    }

    @Test
    public void regionsApartAreNotTheSame() {
        // as java.awt.geom.Area.equals: the same only where nothing lies in exactly one of the two
        assertEquals(false, rectangle(10, 20, 30, 40).sameAs(rectangle(60, 70, 10, 10)));
        assertEquals(false, rectangle(10, 20, 30, 40).sameAs(rectangle(25, 40, 30, 40)));
    }

    @Test
    public void regionsAreTransformedWhole() {
        PdfPath2 ellipse = new PdfPath2();
        ellipse.addEllipse(10, 20, 60, 30);
        Area rectangleArea = new Area(new Rectangle2D.Double(10, 20, 30, 40));
        Area ellipseArea = new Area(new Ellipse2D.Double(10, 20, 60, 30));
        assertSameRegion("scaled rectangle", rectangle(10, 20, 30, 40).transformed(AffineMatrix3.getScaleInstance(2, 0.5)),
                rectangleArea.createTransformedArea(java.awt.geom.AffineTransform.getScaleInstance(2, 0.5)));
        assertSameRegion("turned ellipse",
                new PathShape2(ellipse.getBuilder()).transformed(AffineMatrix3.getRotateInstance(Math.toRadians(30), 40, 35)),
                ellipseArea.createTransformedArea(java.awt.geom.AffineTransform.getRotateInstance(Math.toRadians(30), 40, 35)));
    }

    @Test
    public void meetsRectanglesReachingPastItsBoundsAndHoldsThoseWithin() {
        PathShape2 area = new PathShape2(new OvalShape(0f, 0f, 10f, 6f));
        Area expected = new Area(new Ellipse2D.Double(0, 0, 10, 6));
        double[][] rectangles = {
            {4, 2, 2, 2},    // wholly inside
            {-5, 2, 6, 2},   // reaching in from past the left edge of the bounds
            {8.5, 0, 3, 1},  // over the bounds' top right corner, outside the ellipse
            {20, 2, 3, 3}    // away from it
        };
        for (double[] r : rectangles) {
            String at = r[0] + ", " + r[1] + ", " + r[2] + ", " + r[3];
            assertEquals("meets " + at, expected.intersects(r[0], r[1], r[2], r[3]),
                    area.containsRect(r[0], r[1], r[2], r[3]));
            assertEquals("holds " + at, expected.contains(r[0], r[1], r[2], r[3]),
                    area.intersectsRect(r[0], r[1], r[2], r[3]));
        }
    }
}
