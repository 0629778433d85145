package com.spire.pdf.packages;

/**
 * Brings an 8-bit sample into the scale that a pixel format keeps: the formats of 48 and
 * 64 bits a pixel hold their colour channels in linear light, so a colour sample (sRGB
 * encoded) is linearised for them; alpha, and every sample of a narrower format, keeps its
 * value.
 */
public final class SampleScaler {
    private static final int[] LINEAR = new int[256];

    static {
        for (int i = 0; i < 256; i++) {
            double c = i / 255.0;
            double linear = c <= 0.04045 ? c / 12.92 : Math.pow((c + 0.055) / 1.055, 2.4);
            LINEAR[i] = (int) Math.round(linear * 255.0);
        }
    }

    private SampleScaler() {
    }

    /** The sample (read unsigned) in the scale of the pixel format {@code format}. */
    public static int scale(byte sample, int format, boolean alpha) {
        int value = sample & 0xFF;
        if (alpha || PdfImageWriter2.getAlphaBits(format) < 48) {
            return value;
        }
        return LINEAR[value];
    }
}
