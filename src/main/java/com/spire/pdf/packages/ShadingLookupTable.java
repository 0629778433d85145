package com.spire.pdf.packages;

/**
 * Fixed-point lookup tables that map a triple of component values to three
 * clamped 8-bit channel values.
 */
public class ShadingLookupTable {

    private static final int TABLE_SIZE = 256;

    private static final int FIXED_POINT_SHIFT = 16;

    private static final int ROUNDING_HALF = 1 << 15;

    // [0..255] cleared, [256..511] identity ramp, [512..1023] saturated at 0xFF.
    private byte[] byteTable = new byte[TABLE_SIZE * 4];

    // Per-entry coefficient tables in 16.16 fixed point.
    private int[] rCoeffs = new int[TABLE_SIZE];
    private int[] gCoeffs  = new int[TABLE_SIZE];
    private int[] bCoeffs = new int[TABLE_SIZE];
    private int[] bOffsets = new int[TABLE_SIZE]; // includes the rounding term

    private int[] alphaTable = new int[TABLE_SIZE]; // base index per first component

    // ------------------------------------------------------------------
    // Private helpers
    // ------------------------------------------------------------------

    /**
     * Returns the smaller of two values.
     *
     * @param value            source value.
     * @param min              inclusive upper limit.
     */
    private static int min(int value, int min) {
        return value <= min ? value : min;
    }

    /**
     * Maps {@code value} from the range {@code [inMin, inMax]} onto
     * {@code [0, outMax]}; a range whose width truncates to zero is treated
     * as width 1.
     */
    private static int interpolate(int value, float inMin, float inMax, float outMax) {
        return (int)((value - (int)inMin) * outMax / ((int)(inMax - inMin) != 0 ? inMax - inMin : 1.0f));
    }

    /// Convert a float to fixed 16.16 by adding one half and truncating.
    private static int toFixed16(float v) {
        return (int)(v * (1 << FIXED_POINT_SHIFT) + 0.5);
    }

    private static int clamp(int v, int min, int max) {
        return v >= min ? (v > max ? max : v) : min;
    }

    // ------------------------------------------------------------------
    // Public API
    // ------------------------------------------------------------------

    public void buildTables(float[] polyParams, float[] range) {
        byte[] bt = byteTable;

        ArrayUtils4.clearByteRange(bt, 0, TABLE_SIZE);

        // Identity 256-level ramp in the second quarter.
        int c = 0;
        for (int i = 0; i < 256; i += 1)
            bt[256 + c++] = (byte) i;

        // Upper half saturated at 0xFF.
        c = 2 * TABLE_SIZE;
        for (int i = 0; i < 512; i += 1)
            bt[c++] = (byte) -1;

        // polyParams
        float a = polyParams[0];
        float x0 = polyParams[1];
        float x1 = polyParams[2];

        int z0Scale = toFixed16(2.0f - 2.0f * a);
        int z0Offset = -toFixed16(a * (2.0f - 2.0f * a) / x0);
        int z1Scale = toFixed16(2.0f - 2.0f * x1);
        int z1Offset = -toFixed16((2.0f - 2.0f * x1) * x1 / x0);

        for (int i = 0; i < 256; i++) {
            int dA = interpolate(i - 128, range[4] - 128, range[5] - 128, 127);
            int dB = interpolate(i - 128, range[2] - 128, range[3] - 128, 127);

            rCoeffs[i] = (dA * z0Scale + ROUNDING_HALF) >> FIXED_POINT_SHIFT;
            gCoeffs[i] = (dB * z1Scale + ROUNDING_HALF) >> FIXED_POINT_SHIFT;
            bCoeffs[i] = dA * z0Offset;
            bOffsets[i] = dB * z1Offset + ROUNDING_HALF;
            alphaTable[i] = interpolate(i, range[0], range[1], 255);
        }
    }

    /**
     * Looks up the three channel values for the given component values.
     * The first component is capped at 255, the other two are clamped to
     * [0, 255].
     */
    public void lookup(int unitAlpha, int unitA, int unitB, int[] outR, int[] outG, int[] outB) {
        int alphaIndex = min(unitAlpha, 255);
        int aIndex = clamp(unitA, 0, 255);
        int bIndex = clamp(unitB, 0, 255);

        outR[0] = byteTable[alphaTable[alphaIndex] + 256 + rCoeffs[bIndex]] & 0xFF;
        outG[0] = byteTable[alphaTable[alphaIndex] + 256 + (bOffsets[aIndex] + bCoeffs[bIndex] >> 16)] & 0xFF;
        outB[0] = byteTable[alphaTable[alphaIndex] + 256 + gCoeffs[aIndex]] & 0xFF;
    }

}
