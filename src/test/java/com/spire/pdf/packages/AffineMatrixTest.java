/*
 * Each check builds both matrices from the same six numbers, widens the float elements to doubles
 * and compares them with AWT's getMatrix output within a tolerance.
 */
package com.spire.pdf.packages;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.awt.geom.AffineTransform;

import org.junit.Test;

/**
 * The float matrix the content processor keeps its text and line transforms in: translating,
 * scaling, rotating, concatenating, pre-concatenating and inverting give what the JDK's
 * AffineTransform gives; a matrix that flattens the plane has no inverse; a mirroring matrix
 * carries the flip flag (64) that the processor looks at to normalize rectangles.
 */
public class AffineMatrixTest {

    /**
     * Widened to double so assertArrayEquals can compare them, with a tolerance, against AWT's
     * elements in getMatrix order.
     */
    private static double[] elements(AffineMatrix matrix) {
        float[] e = matrix.getElements();
        return new double[] {e[0], e[1], e[2], e[3], e[4], e[5]};
    }

    private static double[] elements(AffineTransform transform) {
        double[] e = new double[6];
        transform.getMatrix(e);
        return e;
    }

    @Test
    public void composesAndInvertsAsAffineTransformDoes() throws Exception {
        AffineMatrix matrix = new AffineMatrix(2, 0.5f, -1, 3, 10, 20);
        AffineTransform reference = new AffineTransform(2, 0.5, -1, 3, 10, 20);
        matrix.translate(5, 7);
        reference.translate(5, 7);
        matrix.scale(2, 0.25);
        reference.scale(2, 0.25);
        matrix.rotate(0.3);
        reference.rotate(0.3);
        // The float elements differ from AWT's doubles by rounding; the checks allow 1e-4 here and
        // 1e-3 once other's entries, up to 6, have been multiplied in.
        assertArrayEquals(elements(reference), elements(matrix), 1e-4);

        AffineMatrix other = new AffineMatrix(1, 2, 3, 4, 5, 6);
        // copy leaves matrix untouched, so the pre-concatenation and inverse checks below start
        // from the same transformed matrix.
        AffineMatrix concatenated = matrix.copy();
        concatenated.concatenate(other);
        AffineTransform expected = new AffineTransform(reference);
        expected.concatenate(new AffineTransform(1, 2, 3, 4, 5, 6));
        assertArrayEquals(elements(expected), elements(concatenated), 1e-3);

        AffineMatrix preConcatenated = matrix.copy();
        preConcatenated.preConcatenate(other);
        expected = new AffineTransform(reference);
        expected.preConcatenate(new AffineTransform(1, 2, 3, 4, 5, 6));
        assertArrayEquals(elements(expected), elements(preConcatenated), 1e-3);

        assertArrayEquals(elements(reference.createInverse()), elements(matrix.createInverse()), 1e-5);
        FloatPoint mapped = new FloatPoint(0, 0);
        // transformPoint writes into the given FloatPoint; AWT maps (3, -4) in place for the
        // comparison.
        matrix.transformPoint(new FloatPoint(3, -4), mapped);
        double[] point = {3, -4};
        reference.transform(point, 0, point, 0, 1);
        assertEquals(point[0], mapped.x, 1e-3);
        assertEquals(point[1], mapped.y, 1e-3);
    }

    @Test
    public void aMatrixThatFlattensThePlaneHasNoInverse() {
        // Determinant 1 * 4 - 2 * 2 = 0, so createInverse must throw NonInvertibleMatrixException.
        assertThrows(NonInvertibleMatrixException.class, () -> new AffineMatrix(1, 2, 2, 4, 0, 0).createInverse());
    }

    @Test
    public void mirroringMatricesCarryTheFlipFlag() {
        // Bit 64 is AWT's TYPE_FLIP value; in these four cases it is set exactly when the
        // determinant is negative: -1 and -2 flip, while the half turn and the quarter turn both
        // have determinant 1.
        assertEquals(64, new AffineMatrix(-1, 0, 0, 1, 0, 0).getType() & 64);
        assertEquals(64, new AffineMatrix(1, 0, 0, -2, 3, 0).getType() & 64);
        assertEquals(0, new AffineMatrix(-1, 0, 0, -1, 0, 0).getType() & 64);
        assertEquals(0, new AffineMatrix(0, 1, -1, 0, 0, 0).getType() & 64);
    }
}
