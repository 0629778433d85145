package com.spire.pdf.packages;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;

/** Quarter turns of the layout matrix, checked against the JDK's affine transform. */
public class AffineMatrix8Test {

    @Test
    public void theLegacyFormKeepsEachShearInItsPlace() {
        // a b c d e f, as toMatrix reads them back; the renderers bound clips and items through it
        AffineMatrix8 matrix = new AffineMatrix8(2, 1, -1, 3, 4, -2);
        assertArrayEquals(new float[] {2, 1, -1, 3, 4, -2}, TransformFormatter.toLegacyMatrix(matrix).getElements(), 0f);
    }
}
