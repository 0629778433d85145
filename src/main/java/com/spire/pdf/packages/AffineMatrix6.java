/*
 * Applies a 3x3 matrix, with an optional translation, to a three-component point in place, passing
 * each component through MathUtil4.clamp01 before and after.
 */
package com.spire.pdf.packages;

public class AffineMatrix6 {
    private float[] matrix;

    /**
     * Only 9 entries (row-major 3x3) or 12 (matrix plus translation) are accepted; the array is
     * kept, not copied, so later changes to it alter transforms.
     */
    public AffineMatrix6(float[] matrix) {
        if (matrix.length != 12 && matrix.length != 9) {
            throw new ArgumentException(Block2.decodeString(""));
        }
        this.matrix = matrix;
    }

    /**
     * Reads and overwrites only point[0..2]; e.g. the identity entries 1,0,0,0,1,0,0,0,1 return
     * the clamped input unchanged.
     */
    public void transformPoint(float[] point) {
        float x = MathUtil4.clamp01(point[0]);
        float y = MathUtil4.clamp01(point[1]);
        float z = MathUtil4.clamp01(point[2]);
        float x2 = this.matrix[0] * x + this.matrix[1] * y + this.matrix[2] * z;
        float y2 = this.matrix[3] * x + this.matrix[4] * y + this.matrix[5] * z;
        float z2 = x * this.matrix[6] + y * this.matrix[7] + this.matrix[8] * z;
        // 12 entries carry a translation part after the 3x3 matrix
        if (this.matrix.length == 12) {
            x2 += this.matrix[9];
            y2 += this.matrix[10];
            z2 += this.matrix[11];
        }
        point[0] = MathUtil4.clamp01(x2);
        point[1] = MathUtil4.clamp01(y2);
        point[2] = MathUtil4.clamp01(z2);
    }
}
