/*
 * Abstract raster source whose subclasses supply geometry, channel count, pixel copying and two
 * filter kernels. convolveLow and convolveHigh pass the low-pass or high-pass kernel to one shared
 * convolve routine.
 */
package com.spire.pdf.packages;

public abstract class RasterSource implements ValueProvider {
    public static final char FLAG_F = 'F';
    /**
     * getDefaults returns this array itself, not a copy, so a change by one caller is seen by
     * every later caller.
     */
    private static String[][] defaults = new String[][]{{BufferCursor2.decode(""), TextResources.decode(""), BufferCursor2.decode(""), null}};

    // Convolves the input with every second kernel tap; a null input acts as a single unit sample
    private static float[] convolve(float[] input, float[] kernel, float[] output) {
        // Example: a null input yields kernel.length outputs with output[i] = kernel[kernel.length
        // - 1 - i], which is the kernel reversed.
        if (input == null) {
            input = new float[]{1.0F};
        }

        // A caller-supplied output must hold at least input.length * 2 + kernel.length - 2
        // entries, and that same array is returned.
        if (output == null) {
            output = new float[input.length * 2 + kernel.length - 2];
        }

        float[] destination = output;
        int startMax = input.length * 2 + kernel.length - 2;

        for(int i = 0; i < startMax; ++i) {
            float sum = 0.0F;
            int sumStart = (i - kernel.length + 2) / 2;
            if (sumStart < 0) {
                sumStart = 0;
            }

            int sumCount = i / 2 + 1;
            if (sumCount > input.length) {
                sumCount = input.length;
            }

            // Output i sums input[j] * kernel[2j - i + kernel.length - 1] over every j that keeps
            // that index inside the kernel, and sumStart and sumCount bound those j. Example:
            // input [a,b] with a 3-tap kernel k gives a*k2, a*k1, a*k0+b*k2, b*k1, b*k0.
            int weightStart = sumStart * 2 - i + kernel.length - 1;

            for(int j = sumStart; j < sumCount; ++j) {
                sum += input[j] * kernel[weightStart];
                weightStart += 2;
            }

            output[i] = sum;
        }

        return destination;
    }

    public static String[][] getDefaults() {
        return defaults;
    }

    public abstract int getFirstIndex();

    @Override
    public abstract int getLastIndex();

    @Override
    public abstract boolean isEnabled();

    @Override
    public abstract int countChannels();

    @Override
    public abstract int getWidthValue();

    @Override
    public abstract int getHeightValue();

    @Override
    public abstract int getLeftBound();

    @Override
    public abstract int getRightBound();

    @Override
    public abstract int getTopBound();

    @Override
    public abstract int getBottomBound();

    @Override
    public abstract int getOffsetX();

    @Override
    public abstract int getOffsetY();

    @Override
    public abstract boolean isInRange(int value, int min, int max);

    public abstract void copyPixels(Object src, int srcOff, int srcStep, int len, Object dst, int dstOff, int dstStep, Object aux, int auxOff, int auxStep);

    public abstract void copyPixelsFiltered(Object src, int srcOff, int srcStep, int len, Object dst, int dstOff, int dstStep, Object aux, int auxOff, int auxStep);

    /** The storage type of the samples the filter works on (3 for int). */
    public abstract int getDataType();

    public abstract float[] getLowPassKernel();

    public abstract float[] getHighPassKernel();

    public float[] convolveLow(float[] input, float[] output) {
        return convolve(input, this.getLowPassKernel(), output);
    }

    public float[] convolveHigh(float[] input, float[] output) {
        return convolve(input, this.getHighPassKernel(), output);
    }
}
