package com.spire.pdf.packages;

import static org.junit.Assert.assertEquals;

import java.awt.Rectangle;
import java.awt.geom.Area;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Path2D;
import java.awt.geom.Rectangle2D;
import org.junit.Test;

/**
 * Areas (the regions clips are made of) from rectangles, ellipses and polygons under both fill
 * rules, and their union, intersection, difference and exclusive or: the points they hold and
 * their bounds, against java.awt.geom.Area.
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
    public void shapesBecomeTheRegionsTheyEnclose() {
        assertSameRegion("rectangle", rectangle(10, 20, 30, 40), new Area(new Rectangle2D.Double(10, 20, 30, 40)));

        PdfPath2 ellipse = new PdfPath2();
        ellipse.addEllipse(10, 20, 100, 50);
        assertSameRegion("ellipse", new PathShape2(ellipse.getBuilder()), new Area(new Ellipse2D.Double(10, 20, 100, 50)));

        // a five-pointed star: its middle is outside by the even-odd rule (0), inside by the nonzero rule (1)
        for (int rule = 0; rule < 2; rule++) {
            PdfPath2 star = new PdfPath2(rule);
            Point4[] points = new Point4[5];
            Path2D.Double expected = new Path2D.Double(rule == 0 ? Path2D.WIND_EVEN_ODD : Path2D.WIND_NON_ZERO);
            for (int i = 0; i < 5; i++) {
                double angle = Math.toRadians(-90 + i * 144);
                points[i] = new Point4((float) (50 + 40 * Math.cos(angle)), (float) (50 + 40 * Math.sin(angle)));
                if (i == 0) {
                    expected.moveTo(points[i].getX(), points[i].getY());
                } else {
                    expected.lineTo(points[i].getX(), points[i].getY());
                }
            }
            expected.closePath();
            star.addPolygon(points);
            assertSameRegion("star, rule " + rule, new PathShape2(star.getBuilder()), new Area(expected));
        }
    }

    @Test
    public void regionsCombine() {
        Area first = new Area(new Rectangle2D.Double(10, 20, 30, 40));
        Area second = new Area(new Rectangle2D.Double(25, 40, 30, 40));

        PathShape2 union = rectangle(10, 20, 30, 40);
        union.union(rectangle(25, 40, 30, 40));
        Area expected = new Area(first);
        expected.add(second);
        assertSameRegion("union", union, expected);

        PathShape2 intersection = rectangle(10, 20, 30, 40);
        intersection.intersect(rectangle(25, 40, 30, 40));
        expected = new Area(first);
        expected.intersect(second);
        assertSameRegion("intersection", intersection, expected);

        PathShape2 difference = rectangle(10, 20, 30, 40);
        difference.subtract(rectangle(25, 40, 30, 40));
        expected = new Area(first);
        expected.subtract(second);
        assertSameRegion("difference", difference, expected);

        PathShape2 either = rectangle(10, 20, 30, 40);
        either.exclusiveOr(rectangle(25, 40, 30, 40));
        expected = new Area(first);
        expected.exclusiveOr(second);
        assertSameRegion("exclusive or", either, expected);
    }

    @Test
    public void aRectangularRegionIsKnownAsOne() {
        PathShape2 overlapping = rectangle(10, 20, 30, 40);
        overlapping.union(rectangle(25, 40, 30, 40));
        Area expectedOverlapping = new Area(new Rectangle2D.Double(10, 20, 30, 40));
        expectedOverlapping.add(new Area(new Rectangle2D.Double(25, 40, 30, 40)));
        assertEquals(new Area(new Rectangle2D.Double(10, 20, 30, 40)).isRectangular(), rectangle(10, 20, 30, 40).isRectangle());
        assertEquals(expectedOverlapping.isRectangular(), overlapping.isRectangle());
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
}
