package com.spire.pdf.packages;

import static org.junit.Assert.assertEquals;

import java.awt.Rectangle;
import java.awt.geom.Area;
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
}
