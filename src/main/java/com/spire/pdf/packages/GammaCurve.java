package com.spire.pdf.packages;

/**
 * A transfer curve in the form sRGB uses, tabled for integer samples: a straight line of the given
 * slope up to the threshold, then scale * x^exponent - offset; input 0..inputMax, output
 * 0..outputMax.
 */
public class GammaCurve {
    /** The output of each input value. */
    public int[] lookupTable;

    private final double threshold;
    private final double slope;
    private final double scale;
    private final double exponent;
    private final double offset;

    private GammaCurve(double threshold, double slope, double scale, double exponent, double offset) {
        this.threshold = threshold;
        this.slope = slope;
        this.scale = scale;
        this.exponent = exponent;
        this.offset = offset;
    }

    public static GammaCurve create(int inputMax, int outputMax, double threshold, double slope, double scale,
                                    double exponent, double offset) {
        GammaCurve curve = new GammaCurve(threshold, slope, scale, exponent, offset);
        int size = Math.max(inputMax, 0) + 1;
        curve.lookupTable = new int[size];
        for (int i = 0; i < size; i++) {
            double x = inputMax == 0 ? 0.0 : (double) i / inputMax;
            double y = x <= threshold ? slope * x : scale * Math.pow(x, exponent) - offset;
            int value = (int) Math.round(y * outputMax);
            curve.lookupTable[i] = Math.max(0, Math.min(outputMax, value));
        }
        return curve;
    }

    @Override
    public String toString() {
        return "GammaCurve[threshold=" + threshold + ", slope=" + slope + ", scale=" + scale + ", exponent="
                + exponent + ", offset=" + offset + ", entries=" + lookupTable.length + "]";
    }
}
