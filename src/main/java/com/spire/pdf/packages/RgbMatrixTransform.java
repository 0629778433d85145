package com.spire.pdf.packages;

/**
 * The transform of an RGB profile made of three tone curves and the XYZ colorants of its red,
 * green and blue (ICC matrix/TRC model): towards the connection space each channel is
 * linearised by its curve and the colorants' matrix gives the XYZ; back, the inverse matrix
 * gives the linear channels and the inverted curves the device values.
 */
public class RgbMatrixTransform extends ColorTransform2 {
    private static final int[] COLORANT_TAGS = {1918392666, 1733843290, 1649957210}; // rXYZ gXYZ bXYZ
    private static final int[] CURVE_TAGS = {1918128707, 1733579331, 1649693251}; // rTRC gTRC bTRC

    private final EasingFunction[] curves = new EasingFunction[3];
    private final float[][] matrix = new float[3][3];

    @Override
    public void prepare() {
        super.prepare();
        float[][] columns = new float[3][];
        for (int c = 0; c < 3; c++) {
            Visitable2 record = getContext().findObject(COLORANT_TAGS[c]);
            if (!(record instanceof MatrixRecord)) {
                throw new InvalidCurveException();
            }
            ColorantValidator xyz = ((MatrixRecord) record).getMatrix();
            columns[c] = new float[]{xyz.x, xyz.y, xyz.z};
            ColorSpaceConverter2.encodeComponents(columns[c]);
            this.curves[c] = isForward() ? getCurve(CURVE_TAGS[c]) : buildLookupTable(CURVE_TAGS[c]);
            this.curves[c].reset2();
        }
        for (int row = 0; row < 3; row++) {
            for (int c = 0; c < 3; c++) {
                this.matrix[row][c] = columns[c][row];
            }
        }
        if (!isForward()) {
            invert(this.matrix);
        }
    }

    @Override
    public void evaluate(float[] values) {
        applyInverse(values);
        float[] in = new float[3];
        if (isForward()) {
            for (int c = 0; c < 3; c++) {
                in[c] = this.curves[c].evaluate(values[c]);
            }
            multiply(in, values);
        } else {
            System.arraycopy(values, 0, in, 0, 3);
            multiply(in, values);
            for (int c = 0; c < 3; c++) {
                values[c] = this.curves[c].evaluate(Math.max(0f, Math.min(1f, values[c])));
            }
        }
        applyDirect(values);
    }

    private void multiply(float[] in, float[] out) {
        for (int row = 0; row < 3; row++) {
            out[row] = this.matrix[row][0] * in[0] + this.matrix[row][1] * in[1] + this.matrix[row][2] * in[2];
        }
    }

    private static void invert(float[][] m) {
        double a = m[0][0], b = m[0][1], c = m[0][2];
        double d = m[1][0], e = m[1][1], f = m[1][2];
        double g = m[2][0], h = m[2][1], i = m[2][2];
        double det = a * (e * i - f * h) - b * (d * i - f * g) + c * (d * h - e * g);
        if (det == 0) {
            throw new InvalidCurveException();
        }
        m[0][0] = (float) ((e * i - f * h) / det);
        m[0][1] = (float) ((c * h - b * i) / det);
        m[0][2] = (float) ((b * f - c * e) / det);
        m[1][0] = (float) ((f * g - d * i) / det);
        m[1][1] = (float) ((a * i - c * g) / det);
        m[1][2] = (float) ((c * d - a * f) / det);
        m[2][0] = (float) ((d * h - e * g) / det);
        m[2][1] = (float) ((b * g - a * h) / det);
        m[2][2] = (float) ((a * e - b * d) / det);
    }
}
