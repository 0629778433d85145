package com.spire.pdf.packages;

import static org.junit.Assert.assertEquals;

import java.awt.geom.Rectangle2D;
import java.util.Random;
import org.junit.Test;

/**
 * The rectangles that shapes, text runs and clips measure themselves with (whole-number, float
 * and double): where a point lies about them, whether a line segment meets them, their union and
 * overlap, as java.awt.geom gives them. In the library's words containsRect tells whether a
 * rectangle meets this one and intersectsRect whether it lies within it.
 */
public class ClipBoundsTest {

    private static ClipBounds[] kinds(int x, int y, int w, int h) {
        return new ClipBounds[] {new IntRect(x, y, w, h), new FloatRectangle(x, y, w, h), new DoubleRect(x, y, w, h)};
    }

    private static void assertFrame(Rectangle2D expected, ClipBounds actual) {
        assertEquals(expected, new Rectangle2D.Double(actual.getX(), actual.getY(), actual.getWidth(), actual.getHeight()));
    }

    @Test
    public void outcodesAndSegmentsAreTheJdks() {
        Random random = new Random(5);
        for (int i = 0; i < 2000; i++) {
            int x = random.nextInt(20) - 10, y = random.nextInt(20) - 10, w = random.nextInt(12) - 1, h = random.nextInt(12) - 1;
            Rectangle2D awt = new Rectangle2D.Double(x, y, w, h);
            double x1 = random.nextInt(30) - 15 + 0.5, y1 = random.nextInt(30) - 15;
            double x2 = random.nextInt(30) - 15, y2 = random.nextInt(30) - 15 + 0.25;
            for (ClipBounds bounds : kinds(x, y, w, h)) {
                assertEquals(awt.outcode(x2, y1), bounds.computeOutcode(x2, y1));
                assertEquals(awt.intersectsLine(x1, y1, x2, y2), bounds.intersectsSegment(x1, y1, x2, y2));
                assertEquals(awt.contains(x2, y1), bounds.containsPoint(x2, y1));
            }
        }
    }

    @Test
    public void meetsHoldsJoinsAndOverlapsAsTheJdk() {
        Random random = new Random(6);
        for (int i = 0; i < 2000; i++) {
            int x = random.nextInt(20) - 10, y = random.nextInt(20) - 10, w = random.nextInt(12) - 1, h = random.nextInt(12) - 1;
            int ox = random.nextInt(20) - 10, oy = random.nextInt(20) - 10, ow = random.nextInt(10), oh = random.nextInt(10);
            Rectangle2D awt = new Rectangle2D.Double(x, y, w, h);
            Rectangle2D other = new Rectangle2D.Double(ox, oy, ow, oh);
            for (ClipBounds bounds : kinds(x, y, w, h)) {
                assertEquals(awt.intersects(other), bounds.containsRect(ox, oy, ow, oh));
                assertEquals(awt.contains(other), bounds.intersectsRect(ox, oy, ow, oh));
                ClipBounds o = new DoubleRect(ox, oy, ow, oh);
                assertFrame(awt.createUnion(other), bounds.unionWith(o));
                assertFrame(awt.createIntersection(other), bounds.intersectWith(o));
            }
        }
    }
}
