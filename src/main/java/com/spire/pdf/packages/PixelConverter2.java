/*
 * A tile decoder for rows of three-byte pixels. It writes each row as four-byte pixels into the
 * target buffer, starting at a per-row stride.
 */
package com.spire.pdf.packages;

public class PixelConverter2 extends TileDecoder {
    private static final int CHANNELS = 3;

    public PixelConverter2(final int first, final int second, final int third, final PixelFormat sourceBuffer, final Rectangle region, final PixelFormat targetBuffer, final int last) {
        super(first, second, third, sourceBuffer, region.Clone(), targetBuffer, last);
    }

    /**
     * Copies three-byte pixels into four-byte pixels, reversing the channel order and filling the fourth byte with 0xFF.
     */
    @Override
public void decodeRow(final byte[] source, final int sourceOffset, final int startBit, final int pixelsPerRow, int rowCount, final byte[] target, final int targetOffset, final int targetStride) {
        for (int row = 0; row < rowCount; ++row) {
            // A source row starts at a multiple of rowBytes, taken from the base class, so padding
            // at the end of a row is skipped. A target row starts at a multiple of targetStride.
            int sourceIndex = sourceOffset + rowBytes * row;
            int pixel = 0;
            for (int targetIndex = targetOffset + row * targetStride; pixel < pixelsPerRow; ++pixel) {
                // Source bytes 10, 20, 30 come out as 30, 20, 10, 0xFF. The first two are held in
                // locals because the third is written before them.
                final byte firstChannel = source[sourceIndex++];
                final byte secondChannel = source[sourceIndex++];
                target[targetIndex++] = source[sourceIndex++];
                target[targetIndex++] = secondChannel;
                target[targetIndex++] = firstChannel;
                // As a byte, -1 is 0xFF.
                target[targetIndex++] = -1;
            }
        }
    }
}
