package com.spire.pdf.packages;

/**
 * The transform of a lookup-table tag (ICC lutBtoA layout): the curves on the input side, the
 * matrix with its offsets, the middle curves, the colour lookup table interpolated between its
 * grid points, and the curves on the output side, each stage where the tag has it. A lut8Type or
 * lut16Type tag takes its matrix first, before its input tables; a lutAtoBType runs its stages
 * the other way (A curves, lookup table, M curves, matrix, B curves).
 */
public class LutTransform extends ColorTransform2 {
    private final TableBase2 table;

    public LutTransform(TableBase2 table) {
        this.table = table;
    }

    /** A lut16Type tag holds Lab in the older 16-bit encoding (ICC.1 10.9: L* 100 is 0xFF00). */
    @Override
    public boolean isCompensated() {
        return this.table instanceof Lut16Table;
    }

    @Override
    public void prepare() {
        super.prepare();
        resetCurves(this.table.getFirstCurves());
        resetCurves(this.table.getMiddleCurves());
        resetCurves(this.table.getLastCurves());
    }

    private static void resetCurves(EasingFunction[] curves) {
        for (EasingFunction curve : curves) {
            if (curve != null) {
                curve.reset2();
            }
        }
    }

    @Override
    public void evaluate(float[] values) {
        applyInverse(values);
        if (this.table.isAToB()) {
            // lutAtoBType: A curves, lookup table, M curves, matrix, B curves
            applyCurves(this.table.getLastCurves(), values);
            applyLookup(values);
            applyCurves(this.table.getMiddleCurves(), values);
            applyMatrix(this.table.getLutMatrix(), values);
            applyCurves(this.table.getFirstCurves(), values);
            applyDirect(values);
            return;
        }
        // lut8Type and lut16Type apply their matrix before the input tables, lutBtoAType after its B curves
        boolean matrixFirst = this.table instanceof Lut16Table || this.table instanceof ProfileTable;
        if (matrixFirst) {
            applyMatrix(this.table.getLutMatrix(), values);
        }
        applyCurves(this.table.getFirstCurves(), values);
        if (!matrixFirst) {
            applyMatrix(this.table.getLutMatrix(), values);
        }
        applyCurves(this.table.getMiddleCurves(), values);
        applyLookup(values);
        applyCurves(this.table.getLastCurves(), values);
        applyDirect(values);
    }

    private void applyLookup(float[] values) {
        EasingCurve lookup = this.table.getTable((byte) 0, (byte) 0);
        if (lookup.hasSamples()) {
            float[] out = new float[lookup.getOutputChannels()];
            lookup.interpolate(values, out);
            System.arraycopy(out, 0, values, 0, Math.min(out.length, values.length));
        }
    }

    private static void applyMatrix(float[] matrix, float[] values) {
        if (matrix != null) {
            float x = values[0];
            float y = values[1];
            float z = values[2];
            for (int row = 0; row < 3; row++) {
                values[row] = clamp(matrix[row * 3] * x + matrix[row * 3 + 1] * y + matrix[row * 3 + 2] * z + matrix[9 + row]);
            }
        }
    }

    private static void applyCurves(EasingFunction[] curves, float[] values) {
        for (int i = 0; i < curves.length && i < values.length; i++) {
            if (curves[i] != null) {
                values[i] = curves[i].evaluate(clamp(values[i]));
            }
        }
    }

    private static float clamp(float value) {
        return value < 0f ? 0f : (value > 1f ? 1f : value);
    }
}
