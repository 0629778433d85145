package com.spire.pdf.packages;

/**
 * The palettes an indexed image uses when it carries none: even grey ramps
 * of 2, 16 or 256 levels, from black to white, or from white to black when
 * inverted (as TIFF's WhiteIsZero reads them).
 */
public final class PaletteFactory {

    private PaletteFactory() {
    }

    private static ColorPalette grayRamp(int levels, boolean inverted) {
        int[] argb = new int[levels];
        for (int i = 0; i < levels; i++) {
            int gray = i * 255 / (levels - 1);
            if (inverted) {
                gray = 255 - gray;
            }
            argb[i] = 0xFF000000 | (gray << 16) | (gray << 8) | gray;
        }
        return new CodePointArray(argb);
    }

    public static ColorPalette create1Bit() {
        return grayRamp(2, false);
    }

    public static ColorPalette create4Bit(boolean inverted) {
        return grayRamp(16, inverted);
    }

    public static ColorPalette create8Bit(boolean inverted) {
        return grayRamp(256, inverted);
    }

    public static ColorPalette fourBitPalette(boolean inverted) {
        return create4Bit(inverted);
    }

    public static ColorPalette eightBitPalette(boolean inverted) {
        return create8Bit(inverted);
    }

    /** The palette of an image that gives none: 256 grey levels. */
    public static ColorPalette createDefault() {
        return create8Bit(false);
    }
}
