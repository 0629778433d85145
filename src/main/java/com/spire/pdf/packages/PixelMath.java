package com.spire.pdf.packages;

/**
 * Scales a colour channel by an alpha value and back. Both take their arguments as unsigned
 * bytes (or, for unpremultiply, a channel's largest value in place of the alpha) and give a byte.
 */
public final class PixelMath {

    private PixelMath() {
    }

    /** The channel times alpha / 255, rounded. */
    public static byte premultiply(int alpha, int value) {
        int a = alpha & 0xFF;
        int v = value & 0xFF;
        return (byte) ((v * a + 127) / 255);
    }

    /** The channel times 255 / alpha, rounded and kept within a byte; zero where alpha is zero. */
    public static byte unpremultiply(int alpha, int value) {
        int a = alpha & 0xFF;
        if (a == 0) {
            return 0;
        }
        int v = (value & 0xFF) * 255;
        return (byte) Math.min(255, (v + a / 2) / a);
    }
}
