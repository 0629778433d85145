package com.spire.pdf.packages;

import static org.junit.Assert.assertArrayEquals;

import java.awt.geom.AffineTransform;
import org.junit.Test;

/**
 * The page matrix a content stream's cm operands build (PlatformFactory, kind PS): [a b c d e f]
 * maps x' = a x + c y + e, y' = b x + d y + f (PDF 32000-1, 8.3.4), as
 * java.awt.geom.AffineTransform(a, b, c, d, e, f) does; a saved copy and a chain of cm maps the same.
 */
public class Matrix2Test {

    private static final float[] ROTATE = {0, 1, -1, 0, 10, 20};
    private static final float[] SCALE = {2, 0.5f, -1, 3, 5, 7};

    private static GraphicsState2 matrix(float[] m) {
        return PlatformFactory.createMatrixFromFloats(m[0], m[1], m[2], m[3], m[4], m[5], OperatorKind.PS);
    }

    private static AffineTransform reference(float[] m) {
        return new AffineTransform(m[0], m[1], m[2], m[3], m[4], m[5]);
    }

    private static void assertMaps(AffineTransform expected, GraphicsState2 actual) {
        float[] x = new float[1];
        float[] y = new float[1];
        double[] point = {3, 4};
        expected.transform(point, 0, point, 0, 1);
        actual.transformPoint(3, 4, x, y);
        assertArrayEquals(point, new double[] {x[0], y[0]}, 1e-4);
        double[] vector = {3, 4};
        expected.deltaTransform(vector, 0, vector, 0, 1);
        actual.transformVector(3, 4, x, y);
        assertArrayEquals(vector, new double[] {x[0], y[0]}, 1e-4);
    }

    @Test
    public void mapsPointsByItsOperandsAsDoesItsSavedCopy() {
        assertMaps(reference(SCALE), matrix(SCALE));
        assertArrayEquals(SCALE, matrix(SCALE).toArray(), 0f);
        assertMaps(reference(SCALE), PlatformFactory.copyMatrix(OperatorKind.PS, matrix(SCALE)));
    }

    @Test
    public void twoCmOperatorsCompose() {
        GraphicsState2 ctm = PlatformFactory.createMatrix(OperatorKind.PS);
        ctm.concat(matrix(ROTATE));
        ctm.concat(matrix(SCALE));
        AffineTransform expected = reference(ROTATE);
        expected.concatenate(reference(SCALE));
        assertMaps(expected, ctm);
    }
}
