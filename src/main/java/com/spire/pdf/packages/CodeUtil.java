package com.spire.pdf.packages;

/**
 * Colour conversions of the pixel writers: a CIE L*a*b* sample (L* scaled to 0..255, a* and b*
 * as signed bytes) as an opaque sRGB pixel.
 */
public final class CodeUtil {

    private CodeUtil() {
    }

    /** The 0xAARRGGBB pixel of the L*a*b* colour, white point D65. */
    public static int packPixel(int lightness, byte a, byte b) {
        float fy = (lightness * 100.0f / 255.0f + 16.0f) / 116.0f;
        float fx = fy + a / 500.0f;
        float fz = fy - b / 200.0f;

        float x = 0.95047f * inverse(fx);
        float y = inverse(fy);
        float z = 1.08883f * inverse(fz);

        float red = 3.2406f * x - 1.5372f * y - 0.4986f * z;
        float green = -0.9689f * x + 1.8758f * y + 0.0415f * z;
        float blue = 0.0557f * x - 0.2040f * y + 1.0570f * z;

        return 0xFF000000 | (toByte(red) << 16) | (toByte(green) << 8) | toByte(blue);
    }

    private static float inverse(float f) {
        float cubed = f * f * f;
        return cubed > 0.008856f ? cubed : (f - 16.0f / 116.0f) / 7.787f;
    }

    /** A linear sRGB component, gamma-encoded and scaled to 0..255. */
    private static int toByte(float linear) {
        float encoded = linear > 0.0031308f ? 1.055f * (float) Math.pow(linear, 1.0 / 2.4) - 0.055f : 12.92f * linear;
        return Math.min(255, Math.max(0, (int) (encoded * 255.0f)));
    }
}
