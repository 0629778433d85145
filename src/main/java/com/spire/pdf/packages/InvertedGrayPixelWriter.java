/*
 * Writes one opaque gray pixel per call from the first sample, inverting it when the flag is set.
 */
package com.spire.pdf.packages;

import java.io.IOException;

public class InvertedGrayPixelWriter extends RowCodec {
    private final boolean inverted;

    public InvertedGrayPixelWriter(final int kind, final int width, final int[] samples, final int bitDepth, final int channels, final int stride, final boolean inverted) {
        super(width, samples, bitDepth, channels, stride);
        this.inverted = inverted;
    }

    @Override
    public void decodeRows(final Image image, final int[] samples, final int x, final int y) throws CodecException, IOException {
        // Only samples[0] is used; it must lie in 0..255 to fit each 8-bit channel.
        int gray = samples[0];
        if (this.inverted) {
            // For example, 40 becomes 215, which is written as 0xFFD7D7D7.
            gray = 255 - gray;
        }
        image.setPixel(x, y, 0xFF000000 | gray << 16 | gray << 8 | gray << 0);
    }
}
