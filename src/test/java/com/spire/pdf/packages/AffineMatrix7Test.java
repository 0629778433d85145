package com.spire.pdf.packages;

import static org.junit.Assert.assertEquals;

import java.awt.geom.AffineTransform;
import java.awt.geom.Point2D;
import org.junit.Test;

/**
 * The matrices a page's text is placed with (PageContentProcessor: the text rendering matrix is the
 * text matrix times the CTM, ISO 32000-1 9.4.4), held as [a b c d e f]: a product applies the left
 * matrix first, a point maps to (a x + c y + e, b x + d y + f), and a vector maps back through
 * the inverse, as java.awt.geom.AffineTransform gives them.
 */
public class AffineMatrix7Test {

    private static final double[] TEXT = {12, 0, 2.5, 10, 72, 700};
    private static final double[] CTM = {0, 1.5, -0.75, 0, 612, 40};

    private static AffineTransform jdk(double[] m) {
        return new AffineTransform(m[0], m[1], m[2], m[3], m[4], m[5]);
    }

    @Test
    public void pointsMapForwardAndVectorsBack() throws Exception {
        AffineMatrix7 m = new AffineMatrix7(TEXT.clone()).multiply(new AffineMatrix7(CTM.clone()));
        AffineTransform expected = jdk(CTM);
        expected.concatenate(jdk(TEXT));
        double[] x = new double[1];
        double[] y = new double[1];
        m.transformPoint(3, -4, x, y);
        Point2D p = expected.transform(new Point2D.Double(3, -4), null);
        assertEquals(p.getX(), x[0], 1e-9);
        assertEquals(p.getY(), y[0], 1e-9);
        m.transformVector(3, -4, x, y);
        Point2D v = expected.deltaTransform(new Point2D.Double(3, -4), null);
        assertEquals(v.getX(), x[0], 1e-9);
        assertEquals(v.getY(), y[0], 1e-9);
        m.inverseTransformVector(5, 7, x, y);
        Point2D back = expected.createInverse().deltaTransform(new Point2D.Double(5, 7), null);
        assertEquals(back.getX(), x[0], 1e-9);
        assertEquals(back.getY(), y[0], 1e-9);
    }
}
