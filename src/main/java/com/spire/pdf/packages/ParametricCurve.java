package com.spire.pdf.packages;

/**
 * The parametric curve tag of a colour profile (ICC.1 parametricCurveType, 'para'): one of five
 * functions of x, picked by its function type, with the parameters g, a, b, c, d, e and f (as many
 * as the type has) read as s15Fixed16 numbers.
 */
public class ParametricCurve extends EasingFunction {
    private static final int[] PARAMETER_COUNTS = {1, 3, 4, 5, 7};

    private int functionType;
    private float[] parameters;

    @Override
    public void load(DataReader dataReader) {
        signature = (int) dataReader.readUnsignedInt();
        reset();
        dataLength = dataReader.readUnsignedInt();
        functionType = dataReader.readUInt16();
        dataReader.readUInt16();
        if (functionType >= PARAMETER_COUNTS.length) {
            throw new InvalidCurveException();
        }
        parameters = dataReader.readFixedArray(PARAMETER_COUNTS[functionType]);
    }

    @Override
    public float evaluate(float x) {
        x = Math.max(0f, Math.min(1f, x));
        float[] p = parameters;
        double y;
        switch (functionType) {
            case 0:
                y = Math.pow(x, p[0]);
                break;
            case 1:
                y = x >= -p[2] / p[1] ? Math.pow(p[1] * x + p[2], p[0]) : 0;
                break;
            case 2:
                y = (x >= -p[2] / p[1] ? Math.pow(p[1] * x + p[2], p[0]) : 0) + p[3];
                break;
            case 3:
                y = x >= p[4] ? Math.pow(p[1] * x + p[2], p[0]) : p[3] * x;
                break;
            default:
                y = x >= p[4] ? Math.pow(p[1] * x + p[2], p[0]) + p[5] : p[3] * x + p[6];
                break;
        }
        return (float) Math.max(0, Math.min(1, y));
    }

    @Override
    public boolean isLinear() {
        return functionType == 0 && parameters[0] == 1f;
    }

    @Override
    public void reset2() {
    }

    /** The x at which the curve, which rises, comes to y: found by halving [0, 1]. */
    @Override
    public float findParameter(float y) {
        float low = 0f;
        float high = 1f;
        while (high - low > 1e-6f) {
            float middle = (low + high) / 2;
            if (evaluate(middle) < y) {
                low = middle;
            } else {
                high = middle;
            }
        }
        return (low + high) / 2;
    }

    @Override
    public void reset() {
        if (signature != 1885434465) {
            throw new InvalidHeaderException();
        }
    }
}
