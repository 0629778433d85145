package com.spire.pdf.packages;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;

/**
 * The JPEG 2000 irreversible 9/7 inverse wavelet (ITU-T T.800 F.3.8.2, 1D_SR_IRR, with periodic
 * symmetric extension) undoes the forward one of F.4.8.2, written here from the standard's lifting
 * parameters (table F.4): low band on the even sample indices, a lone odd sample doubled.
 */
public class Cdf97LiftingFilterTest {

    private static final double ALPHA = -1.586134342059924;
    private static final double BETA = -0.052980118572961;
    private static final double GAMMA = 0.882911075530934;
    private static final double DELTA = 0.443506852043971;
    private static final double K = 1.230174104914001;

    private static final float[] SIGNAL = {3, 1, 4, 1, 5, 9, 2, 6, 5, 35, -8, 97, 93};

    private static int mirror(int i, int n) {
        return i < 0 ? -i : i >= n ? 2 * (n - 1) - i : i;
    }

    /** One lifting step on the samples whose index (first = start) has the given parity. */
    private static void lift(double[] y, int start, int parity, double factor) {
        double[] before = y.clone();
        for (int i = 0; i < y.length; i++) {
            if ((start + i) % 2 == parity) {
                y[i] += factor * (before[mirror(i - 1, y.length)] + before[mirror(i + 1, y.length)]);
            }
        }
    }

    /** The forward 1D_SD_IRR of the samples: {low band, high band}. */
    private static float[][] analyse(float[] x, int start) {
        double[] y = new double[x.length];
        for (int i = 0; i < x.length; i++) {
            y[i] = x[i];
        }
        if (x.length == 1) {
            return start % 2 == 0 ? new float[][] {{x[0]}, {}} : new float[][] {{}, {2 * x[0]}};
        }
        lift(y, start, 1, ALPHA);
        lift(y, start, 0, BETA);
        lift(y, start, 1, GAMMA);
        lift(y, start, 0, DELTA);
        int lows = (x.length + 1 - start % 2) / 2;
        float[][] bands = {new float[lows], new float[x.length - lows]};
        for (int i = 0; i < x.length; i++) {
            int parity = (start + i) % 2;
            bands[parity][i / 2] = (float) (parity == 0 ? y[i] / K : y[i] * K);
        }
        return bands;
    }

    /** Bands and output laid out with offsets and steps, as a tile's rows and columns are. */
    private static float[] synthesise(float[][] bands, int start) {
        int n = bands[0].length + bands[1].length;
        float[] low = new float[1 + 2 * bands[0].length];
        float[] high = new float[2 + 3 * bands[1].length];
        for (int i = 0; i < bands[0].length; i++) {
            low[1 + 2 * i] = bands[0][i];
        }
        for (int i = 0; i < bands[1].length; i++) {
            high[2 + 3 * i] = bands[1][i];
        }
        float[] out = new float[2 * n];
        Cdf97LiftingFilter filter = new Cdf97LiftingFilter();
        if (start % 2 == 0) {
            filter.synthesizeLowFirst(low, 1, bands[0].length, 2, high, 2, bands[1].length, 3, out, 1, 2);
        } else {
            filter.synthesizeHighFirst(low, 1, bands[0].length, 2, high, 2, bands[1].length, 3, out, 1, 2);
        }
        float[] samples = new float[n];
        for (int i = 0; i < n; i++) {
            samples[i] = out[1 + 2 * i];
        }
        return samples;
    }

    @Test
    public void rebuildsSignalsOfEveryLengthStartingOnEvenOrOddIndex() {
        for (int start = 0; start < 2; start++) {
            for (int n = 1; n <= SIGNAL.length; n++) {
                float[] x = java.util.Arrays.copyOf(SIGNAL, n);
                assertArrayEquals("start " + start + ", length " + n, x, synthesise(analyse(x, start), start), 1e-3f);
            }
        }
    }
}
