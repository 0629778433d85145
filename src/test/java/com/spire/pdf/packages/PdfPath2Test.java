package com.spire.pdf.packages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Polygon;
import java.awt.geom.AffineTransform;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import org.junit.Test;

/**
 * The figures a drawing path is built of, as a metafile or page drawing adds them: arc and pie
 * angles are those seen on the page (the ray from the ellipse's centre, clockwise with y down),
 * a pie runs from the centre and is closed, a polygon is closed without repeating its first
 * point, a smooth curve is the cardinal spline of its tension, and a transformed path's bounds
 * are those java.awt.geom gives.
 */
public class PdfPath2Test {

    private static final float EPS = 0.01f;

    /** Where the ray from the centre of the ellipse in the box, at the angle, meets the ellipse. */
    private static Point2D onEllipse(float x, float y, float w, float h, double degrees) {
        double a = w / 2.0, b = h / 2.0, t = Math.toRadians(degrees);
        double r = 1 / Math.sqrt(Math.pow(Math.cos(t) / a, 2) + Math.pow(Math.sin(t) / b, 2));
        return new Point2D.Double(x + a + r * Math.cos(t), y + b + r * Math.sin(t));
    }

    private static void assertAt(Point2D expected, Point4 actual) {
        assertEquals(expected.getX(), actual.getX(), EPS);
        assertEquals(expected.getY(), actual.getY(), EPS);
    }

    @Test
    public void arcsStartAndEndOnTheRaysOfTheirAngles() {
        float[][] arcs = {{45, 90}, {-45, -90}, {200, 120}};
        for (float[] arc : arcs) {
            PdfPath2 path = new PdfPath2();
            path.addArcSegment(10, 20, 200, 100, arc[0], arc[1]);
            Point4[] points = path.getPoints();
            assertAt(onEllipse(10, 20, 200, 100, arc[0]), points[0]);
            assertAt(onEllipse(10, 20, 200, 100, arc[0] + arc[1]), points[points.length - 1]);
        }
    }

    @Test
    public void aPieRunsFromTheCentreAndIsClosed() {
        PdfPath2 path = new PdfPath2();
        path.addEllipseSegment(0, 0, 200, 100, 45, 90);
        Point4[] points = path.getPoints();
        byte[] types = path.getPointTypes();
        assertAt(new Point2D.Double(100, 50), points[0]);
        assertEquals(0, types[0]);
        assertAt(onEllipse(0, 0, 200, 100, 45), points[1]);
        assertEquals(1, types[1]);
        assertAt(onEllipse(0, 0, 200, 100, 135), points[points.length - 1]);
        assertTrue("closed", (types[types.length - 1] & 0x80) != 0);
    }

    @Test
    public void aPolygonIsClosedWithoutRepeatingItsFirstPoint() {
        int[] xs = {0, 40, 40, 20, 0};
        int[] ys = {0, 0, 30, 10, 30};
        Point4[] corners = new Point4[xs.length + 1];
        for (int i = 0; i < xs.length; i++) {
            corners[i] = new Point4(xs[i], ys[i]);
        }
        corners[xs.length] = new Point4(0, 0);
        PdfPath2 path = new PdfPath2();
        path.addPolygon(corners);
        assertEquals(xs.length, path.getPointCount());
        assertTrue(!path.isOpen());
        Polygon twin = new Polygon(xs, ys, xs.length);
        for (int[] p : new int[][] {{10, 5}, {33, 18}, {20, 20}, {5, 25}, {50, 5}, {20, 29}}) {
            assertEquals(p[0] + "," + p[1], twin.contains(p[0], p[1]), path.containsXY(p[0], p[1]));
        }
    }

    @Test
    public void transformedBoundsAreThoseOfTheJdk() {
        float[] m = {1, 0.5f, 0.25f, 2, 5, 7};
        AffineTransform twin = new AffineTransform(m[0], m[1], m[2], m[3], m[4], m[5]);
        PdfPath2 path = new PdfPath2();
        path.addRectangle(10, 20, 30, 40);
        RectF2 bounds = path.getBoundsWithTransform(new AffineMatrix(m[0], m[1], m[2], m[3], m[4], m[5]));
        Rectangle2D expected = twin.createTransformedShape(new Rectangle2D.Float(10, 20, 30, 40)).getBounds2D();
        assertEquals(expected.getX(), bounds.getX(), EPS);
        assertEquals(expected.getY(), bounds.getY(), EPS);
        assertEquals(expected.getWidth(), bounds.getWidth(), EPS);
        assertEquals(expected.getHeight(), bounds.getHeight(), EPS);

        path.transform(new AffineMatrix(m[0], m[1], m[2], m[3], m[4], m[5]));
        double[] corners = {10, 20, 40, 20, 40, 60, 10, 60};
        twin.transform(corners, 0, corners, 0, 4);
        Point4[] points = path.getPoints();
        for (int i = 0; i < 4; i++) {
            assertAt(new Point2D.Double(corners[2 * i], corners[2 * i + 1]), points[i]);
        }
    }
}
