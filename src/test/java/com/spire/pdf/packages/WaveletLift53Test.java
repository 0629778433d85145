package com.spire.pdf.packages;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;

/**
 * The JPEG 2000 reversible 5/3 inverse wavelet (ITU-T T.800, annex F, 1D_SR with symmetric
 * extension): the coefficients were computed by hand with the forward 5/3 lifting steps.
 */
public class WaveletLift53Test {

    private static int[] lowFirst(int[] low, int[] high) {
        int[] out = new int[low.length + high.length];
        new WaveletLift53().synthesizeLowFirst(low, 0, low.length, 1, high, 0, high.length, 1, out, 0, 1);
        return out;
    }

    private static int[] highFirst(int[] low, int[] high) {
        int[] out = new int[low.length + high.length];
        new WaveletLift53().synthesizeHighFirst(low, 0, low.length, 1, high, 0, high.length, 1, out, 0, 1);
        return out;
    }

    /** A signal whose first sample has an even index: low band on even samples. */
    @Test
    public void rebuildsSignalStartingOnEvenIndex() {
        assertArrayEquals(new int[] {3, 1, 4, 1, 5, 9, 2, 6},
                lowFirst(new int[] {2, 3, 6, 5}, new int[] {-2, -3, 6, 4}));
        assertArrayEquals(new int[] {10, 20, 30, 40, 50, 60, 70},
                lowFirst(new int[] {10, 30, 50, 70}, new int[] {0, 0, 0}));
        assertArrayEquals(new int[] {-7}, lowFirst(new int[] {-7}, new int[0]));
    }

    /** A signal whose first sample has an odd index: high band first, a lone sample is halved. */
    @Test
    public void rebuildsSignalStartingOnOddIndex() {
        assertArrayEquals(new int[] {3, 1, 4, 1, 5, 9, 2},
                highFirst(new int[] {2, 2, 7}, new int[] {2, 3, 0, -7}));
        assertArrayEquals(new int[] {3, 1, 4, 1, 5, 9},
                highFirst(new int[] {2, 2, 9}, new int[] {2, 3, 0}));
        assertArrayEquals(new int[] {-7}, highFirst(new int[0], new int[] {-14}));
    }
}
