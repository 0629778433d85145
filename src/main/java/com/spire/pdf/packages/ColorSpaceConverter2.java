package com.spire.pdf.packages;

/**
 * Converts colours between the two profile connection spaces of a colour profile, in place and
 * in their normalised float encodings: CIE XYZ (each component divided by 1 + 32767/32768, the
 * largest u1Fixed15Number) and CIE L*a*b* (L* / 100, (a* + 128) / 255, (b* + 128) / 255), or
 * the older 16-bit Lab encoding (the same scaled by 65280/65535) that the "expanded" and
 * "encoded" forms read and write. The XYZ side is relative to the D50 illuminant. With clip set
 * the results are held within [0, 1].
 */
public final class ColorSpaceConverter2 {
    private static final int PCS_LAB = 0x4C616220;
    private static final int PCS_XYZ = 0x58595A20;
    private static final float XYZ_SCALE = 1.0f + 32767.0f / 32768.0f;
    private static final float LEGACY_LAB = 65280.0f / 65535.0f;
    private static final float D50_X = 0.9642f;
    private static final float D50_Y = 1.0f;
    private static final float D50_Z = 0.8249f;

    private ColorSpaceConverter2() {
    }

    /** Turns real XYZ values into their normalised encoding. */
    public static void encodeComponents(float[] xyz) {
        for (int i = 0; i < 3; i++) {
            xyz[i] = xyz[i] / XYZ_SCALE;
        }
    }

    /** Normalised XYZ to normalised Lab. */
    public static void rgbToLab(float[] values, boolean clip) {
        xyzToLab(values, 1.0f, clip);
    }

    /** Normalised XYZ to Lab in the older 16-bit encoding. */
    public static void rgbToLabEncoded(float[] values, boolean clip) {
        xyzToLab(values, LEGACY_LAB, clip);
    }

    /** Normalised Lab to normalised XYZ. */
    public static void labToRgb(float[] values, boolean clip) {
        labToXyz(values, 1.0f, clip);
    }

    /** Lab in the older 16-bit encoding to normalised XYZ. */
    public static void labToRgbExpanded(float[] values, boolean clip) {
        labToXyz(values, LEGACY_LAB, clip);
    }

    /**
     * Brings the values that the previous transform of a chain gave into the connection space
     * that the next one takes, when the two differ; the first transform takes the input as it is.
     */
    public static void convertColor(float[] values, ColorTransform2 previous, ColorTransform2 next) {
        if (previous == null) {
            return;
        }
        long from = previous.getTargetKey();
        long to = next.getSourceKey();
        if (from == PCS_LAB && to == PCS_XYZ) {
            labToXyz(values, previous.isCompensated() ? LEGACY_LAB : 1.0f, false);
        } else if (from == PCS_XYZ && to == PCS_LAB) {
            xyzToLab(values, next.isCompensated() ? LEGACY_LAB : 1.0f, false);
        }
    }

    /**
     * Snaps the values that the last transform of a chain gave to the exact white of its
     * connection space when they stand within rounding (one step of an 8-bit encoding) of it, so
     * that white comes out of the chain as white.
     */
    public static void correctIfWhitePoint(float[] values, ColorTransform2 last) {
        if (last == null) {
            return;
        }
        float[] white;
        long space = last.getTargetKey();
        if (space == PCS_XYZ) {
            white = new float[] { D50_X / XYZ_SCALE, D50_Y / XYZ_SCALE, D50_Z / XYZ_SCALE };
        } else if (space == PCS_LAB) {
            float scale = last.isCompensated() ? LEGACY_LAB : 1.0f;
            white = new float[] { scale, 128.0f / 255.0f * scale, 128.0f / 255.0f * scale };
        } else {
            return;
        }
        for (int i = 0; i < 3; i++) {
            if (Math.abs(values[i] - white[i]) > 1.0f / 255.0f) {
                return;
            }
        }
        for (int i = 0; i < 3; i++) {
            values[i] = white[i];
        }
    }

    private static void xyzToLab(float[] values, float labScale, boolean clip) {
        double fx = f(values[0] * XYZ_SCALE / D50_X);
        double fy = f(values[1] * XYZ_SCALE / D50_Y);
        double fz = f(values[2] * XYZ_SCALE / D50_Z);
        double l = 116.0 * fy - 16.0;
        double a = 500.0 * (fx - fy);
        double b = 200.0 * (fy - fz);
        values[0] = (float) (l / 100.0 * labScale);
        values[1] = (float) ((a + 128.0) / 255.0 * labScale);
        values[2] = (float) ((b + 128.0) / 255.0 * labScale);
        if (clip) {
            clip(values);
        }
    }

    private static void labToXyz(float[] values, float labScale, boolean clip) {
        double l = values[0] / labScale * 100.0;
        double a = values[1] / labScale * 255.0 - 128.0;
        double b = values[2] / labScale * 255.0 - 128.0;
        double fy = (l + 16.0) / 116.0;
        double fx = fy + a / 500.0;
        double fz = fy - b / 200.0;
        values[0] = (float) (fInverse(fx) * D50_X / XYZ_SCALE);
        values[1] = (float) (fInverse(fy) * D50_Y / XYZ_SCALE);
        values[2] = (float) (fInverse(fz) * D50_Z / XYZ_SCALE);
        if (clip) {
            clip(values);
        }
    }

    private static double f(double t) {
        return t > 216.0 / 24389.0 ? Math.cbrt(t) : (24389.0 / 27.0 * t + 16.0) / 116.0;
    }

    private static double fInverse(double t) {
        double cube = t * t * t;
        return cube > 216.0 / 24389.0 ? cube : (116.0 * t - 16.0) * 27.0 / 24389.0;
    }

    private static void clip(float[] values) {
        for (int i = 0; i < 3; i++) {
            values[i] = Math.max(0f, Math.min(1f, values[i]));
        }
    }
}
