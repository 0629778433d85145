package com.spire.pdf.packages;

import static org.junit.Assert.assertArrayEquals;

import java.awt.geom.AffineTransform;
import org.junit.Test;

/** Quarter turns of the layout matrix, checked against the JDK's affine transform. */
public class AffineMatrix8Test {

    @Test
    public void theLegacyFormKeepsEachShearInItsPlace() {
        // a b c d e f, as toMatrix reads them back; the renderers bound clips and items through it
        AffineMatrix8 matrix = new AffineMatrix8(2, 1, -1, 3, 4, -2);
        assertArrayEquals(new float[] {2, 1, -1, 3, 4, -2}, TransformFormatter.toLegacyMatrix(matrix).getElements(), 0f);
    }

    @Test
    public void aRelativeQuarterTurnBackRotatesTheWholeTransformAfterIt() {
        AffineMatrix8 matrix = new AffineMatrix8(2, 1, -1, 3, 4, -2);
        matrix.rotateBy(270, 1);
        AffineTransform expected = AffineTransform.getQuadrantRotateInstance(3);
        expected.concatenate(new AffineTransform(2, 1, -1, 3, 4, -2));
        double[] m = new double[6];
        expected.getMatrix(m);
        assertArrayEquals(new float[] {(float) m[0], (float) m[1], (float) m[2], (float) m[3], (float) m[4], (float) m[5]},
                matrix.toArray(), 1e-6f);
    }
}
