package com.spire.pdf.packages;

/**
 * Finds the encoder of an image format: the codec information that ImageLoader keeps under the
 * format's key.
 */
public final class AlgorithmRegistry2 {
    private AlgorithmRegistry2() {
    }

    public static FontEntry lookup(PdfVersionProfile format) {
        return ImageLoader.getCodecInfo(format.getKey());
    }

    public static FontEntry lookup(ColorSpaceType2 format) {
        return ImageLoader.getCodecInfo(format.getKey());
    }
}
