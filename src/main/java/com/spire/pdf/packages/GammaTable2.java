/*
 * Precomputes a 256-entry lookup table that raises each normalized channel value to sourceGamma /
 * targetGamma. correctColor then applies the table to each color channel of a packed ARGB int.
 */
package com.spire.pdf.packages;

public class GammaTable2 {
    private static final boolean DEBUG = false;

    private final int[] table = new int[256];

    public GammaTable2(double sourceGamma, double targetGamma) {
        for (int i = 0; i < 256; i++) {
            table[i] = applyGamma(i, sourceGamma, targetGamma);
        }
    }

    /**
     * Example: source 1.0 and target 2.2 give the power 0.4545. Index 64 is 0.251, which rises to
     * about 0.534 and rounds to 136.
     */
    private int applyGamma(int index, double sourceGamma, double targetGamma) {
        double normalizedSource = (double) index / 255.0;
        double gammaPower = sourceGamma / targetGamma;
        double gammaResult = Math.pow(normalizedSource, gammaPower);
        return (int) Math.round(gammaResult * 255.0);
    }

    /**
     * index must be 0 to 255, or the array access throws.
     */
    public int lookup(int index) {
        return table[index];
    }

    /**
     * Alpha passes through unchanged, and red, green and blue are each looked up separately and
     * put back in their own byte.
     */
    public int correctColor(int rgb) {

        int result = rgb & 0xFF000000;
        result |= (lookup((rgb >> 16) & 0xFF) & 0xFF) << 16;
        result |= (lookup((rgb >> 8) & 0xFF) & 0xFF) << 8;
        result |= (lookup((rgb >> 0) & 0xFF) & 0xFF) << 0;
        return result;
    }

}
