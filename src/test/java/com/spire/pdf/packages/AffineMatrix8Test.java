package com.spire.pdf.packages;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.awt.geom.AffineTransform;
import java.awt.geom.Point2D;

import org.junit.Test;

/** Quarter turns of the layout matrix, checked against the JDK's affine transform. */
public class AffineMatrix8Test {

    @Test
    public void aQuarterTurnMapsPointsAsTheJdkDoesForEveryMatrixForm() {
        // m00, m10, m01, m11, m02, m12: identity, translation, scale, both, shear, shear and
        // translation, and a general matrix
        float[][] forms = {{1, 0, 0, 1, 0, 0}, {1, 0, 0, 1, 4, -2}, {2, 0, 0, 3, 0, 0},
                {2, 0, 0, 3, 4, -2}, {0, 2, -3, 0, 0, 0}, {0, 2, -3, 0, 4, -2}, {2, 1, -1, 3, 4, -2}};
        for (float[] f : forms) {
            for (int angle : new int[] {90, -90}) {
                AffineMatrix8 matrix = new AffineMatrix8(f[0], f[1], f[2], f[3], f[4], f[5]);
                matrix.rotate(angle);
                AffineTransform expected = new AffineTransform(f[0], f[1], f[2], f[3], f[4], f[5]);
                expected.rotate(Math.toRadians(angle));
                Point2D want = expected.transform(new Point2D.Float(3, 5), null);
                Point4 got = matrix.transformPoint(new Point4(3, 5));
                String form = java.util.Arrays.toString(f) + " turned " + angle;
                assertEquals(form, want.getX(), got.getX(), 1e-4);
                assertEquals(form, want.getY(), got.getY(), 1e-4);
            }
        }
    }

    @Test
    public void theLegacyFormKeepsEachShearInItsPlace() {
        // a b c d e f, as toMatrix reads them back; the renderers bound clips and items through it
        AffineMatrix8 matrix = new AffineMatrix8(2, 1, -1, 3, 4, -2);
        assertArrayEquals(new float[] {2, 1, -1, 3, 4, -2}, TransformFormatter.toLegacyMatrix(matrix).getElements(), 0f);
    }
}
