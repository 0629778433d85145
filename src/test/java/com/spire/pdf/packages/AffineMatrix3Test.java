/*
 * Runs AffineMatrix3 and an AWT AffineTransform side by side from the same six numbers, applying
 * paired steps and comparing mapped points, flattened elements, inverses and type flags. The map
 * helpers write into fresh arrays, so POINTS is never changed and every comparison starts from the
 * same inputs.
 */
package com.spire.pdf.packages;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.awt.geom.AffineTransform;
import org.junit.Test;

/**
 * The affine matrix the renderer maps page space with: x' = m00 x + m01 y + m02,
 * y' = m10 x + m11 y + m12, checked against java.awt.geom.AffineTransform. Its scale, rotate,
 * shear and translate steps act first on the points, as AWT's do; preConcatenate(t) applies t
 * first and concatenate(t) after the matrix (the order Matrix5 relies on).
 */
public class AffineMatrix3Test {

    /**
     * Four x,y pairs: the origin, the two unit points and a general point with fractional
     * coordinates, so the translation, both columns and mixed terms all show in the output.
     */
    private static final double[] POINTS = {0, 0, 1, 0, 0, 1, 3.5, -2.25};

    private static double[] map(AffineMatrix3 matrix) {
        double[] out = new double[POINTS.length];
        matrix.transform(POINTS, 0, out, 0, POINTS.length / 2);
        return out;
    }

    private static double[] map(AffineTransform reference) {
        double[] out = new double[POINTS.length];
        reference.transform(POINTS, 0, out, 0, POINTS.length / 2);
        return out;
    }

    /**
     * getMatrix must fill six entries in AWT's getMatrix order, since the inverse test compares
     * them entry by entry with AWT's.
     */
    private static double[] flat(AffineMatrix3 matrix) {
        double[] flat = new double[6];
        matrix.getMatrix(flat);
        return flat;
    }

    @Test
    public void stepsAndProductsMapPointsAsAwtDoes() {
        AffineMatrix3 matrix = new AffineMatrix3(2.0, 0.5, -1.0, 3.0, 10.0, -4.0);
        AffineTransform reference = new AffineTransform(2.0, 0.5, -1.0, 3.0, 10.0, -4.0);
        // The pre-named steps pair with AWT's translate, rotate and shear, while scale pairs with
        // AWT's scale; swapping a pairing makes the mapped points differ.
        matrix.preTranslate(5, 7);
        reference.translate(5, 7);
        // A 30-degree turn about (1, 2) rather than the origin, so the anchor handling is checked
        // too.
        matrix.preRotate(Math.PI / 6, 1, 2);
        reference.rotate(Math.PI / 6, 1, 2);
        matrix.scale(1.5, -0.5);
        reference.scale(1.5, -0.5);
        matrix.preShear(0.25, 0.1);
        reference.shear(0.25, 0.1);
        assertArrayEquals(map(reference), map(matrix), 1e-9);

        AffineMatrix3 other = AffineMatrix3.getRotateInstance(0.3);
        AffineTransform otherReference = AffineTransform.getRotateInstance(0.3);
        // Copies keep matrix and reference unchanged between checks; preConcatenate pairs with
        // AWT's concatenate, and concatenate with AWT's preConcatenate.
        AffineMatrix3 first = new AffineMatrix3(matrix);
        first.preConcatenate(other);
        AffineTransform firstReference = new AffineTransform(reference);
        firstReference.concatenate(otherReference);
        assertArrayEquals(map(firstReference), map(first), 1e-9);
        AffineMatrix3 after = new AffineMatrix3(matrix);
        after.concatenate(other);
        AffineTransform afterReference = new AffineTransform(reference);
        afterReference.preConcatenate(otherReference);
        assertArrayEquals(map(afterReference), map(after), 1e-9);

        // points moved within one array, the target overlapping the source further on
        double[] shared = POINTS.clone();
        // Three points read from index 0 and written from index 2: destination slots 2 to 5 are
        // also source slots, so the result matches AWT's only if each source pair is read before a
        // write lands on it.
        matrix.transform(shared, 0, shared, 2, 3);
        double[] sharedReference = POINTS.clone();
        reference.transform(sharedReference, 0, sharedReference, 2, 3);
        assertArrayEquals(sharedReference, shared, 1e-9);
    }

    @Test
    public void inversesUndoTheMatrixAndASingularOneIsRefused() throws Exception {
        // With AWT's element order the determinant is 2 * 3 - (-1) * 0.5 = 6.5, so this matrix has
        // an inverse.
        AffineMatrix3 matrix = new AffineMatrix3(2.0, 0.5, -1.0, 3.0, 10.0, -4.0);
        AffineTransform reference = new AffineTransform(2.0, 0.5, -1.0, 3.0, 10.0, -4.0);
        double[] expected = new double[6];
        reference.createInverse().getMatrix(expected);
        assertArrayEquals(expected, flat(matrix.createInverse()), 1e-12);

        double[] back = new double[POINTS.length];
        matrix.inverseTransform(map(matrix), 0, back, 0, POINTS.length / 2);
        assertArrayEquals(POINTS, back, 1e-9);
        Point point = matrix.inverseTransform(new PointD(3.5, -2.25), null);
        java.awt.geom.Point2D pointReference = reference.inverseTransform(new java.awt.geom.Point2D.Double(3.5, -2.25), null);
        assertArrayEquals(new double[] {pointReference.getX(), pointReference.getY()},
                new double[] {point.getX(), point.getY()}, 1e-12);

        // Columns (1, 2) and (2, 4) are parallel, determinant 1 * 4 - 2 * 2 = 0, so both inverting
        // calls must throw NonInvertibleException before fail is reached.
        AffineMatrix3 singular = new AffineMatrix3(1.0, 2.0, 2.0, 4.0, 0.0, 0.0);
        try {
            singular.createInverse();
            fail("a matrix without an inverse was inverted");
        } catch (NonInvertibleException expectedException) {
        }
        try {
            singular.inverseTransform(new PointD(1, 1), null);
            fail("a point was mapped back through a matrix without an inverse");
        } catch (NonInvertibleException expectedException) {
        }
    }

    @Test
    public void classifiesTransformsAsAwtDoes() {
        // Cases cover identity, translation, uniform and non-uniform scale, quarter and general
        // turns, shear, and a quarter turn scaled by 2 with a translation; getType's flags must
        // equal AWT's exactly.
        AffineTransform[] references = {new AffineTransform(), AffineTransform.getTranslateInstance(3, 0),
            AffineTransform.getScaleInstance(2, 2), AffineTransform.getScaleInstance(2, 3),
            AffineTransform.getRotateInstance(Math.PI / 2), new AffineTransform(0.8, 0.6, -0.6, 0.8, 0, 0),
            AffineTransform.getShearInstance(0.5, 0), new AffineTransform(0, 2, -2, 0, 1, 1)};
        for (AffineTransform reference : references) {
            double[] m = new double[6];
            reference.getMatrix(m);
            AffineMatrix3 matrix = new AffineMatrix3(m[0], m[1], m[2], m[3], m[4], m[5]);
            assertEquals(reference.toString(), reference.getType(), matrix.getType());
        }
        // cos(PI / 2) as a double is about 6e-17, not 0, so this type holds only if the built
        // rotation is taken as an exact quarter turn.
        assertEquals(AffineTransform.TYPE_QUADRANT_ROTATION, AffineMatrix3.getRotateInstance(Math.PI / 2).getType());
    }
}
