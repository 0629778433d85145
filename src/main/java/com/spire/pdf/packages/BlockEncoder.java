package com.spire.pdf.packages;

/**
 * Base of the converters that map direct-colour pixels to indices of a target palette and
 * pack the indices, most significant first, into the bit fields of the output bytes.
 */
public abstract class BlockEncoder extends TileDecoder {
    /** The palette the pixels are mapped to. */
    public final ColorPalette palette;
    /** The largest index the output bits can hold. */
    public final int maxIndex;
    /** The index written where a pixel's index does not fit. */
    public final int fallbackValue;
    /** Shift of the first index in an output byte. */
    public final int fullBits;
    /** Bytes of one source pixel. */
    public final int srcPixelStep;

    public BlockEncoder(int sourceWidth, int sourceHeight, int bytesPerRow, PixelFormat source, Rectangle window,
                        PixelFormat target, int spanLimit, ColorPalette palette, int fallbackValue) {
        super(sourceWidth, sourceHeight, bytesPerRow, source, window, target, spanLimit);
        this.palette = palette;
        this.fallbackValue = fallbackValue;
        this.maxIndex = (1 << targetUnits) - 1;
        this.fullBits = 8 - targetUnits;
        this.srcPixelStep = sourceUnits / 8;
    }

    /**
     * Maps and packs clipHeight rows of width pixels; the first index of each row goes at
     * initialShift in its output byte.
     */
    public abstract void encodeRows(byte[] src, int srcOffset, int startBit, int width, int height,
                                    byte[] dst, int dstOffset, int dstStride, int initialShift);

    @Override
    public void decodeRow(byte[] input, int inputOffset, int startBit, int clipWidth, int clipHeight,
                          byte[] output, int outputOffset, int targetSpan) {
        int initialShift = fullBits - (startBit / sourceUnits * targetUnits) % 8;
        encodeRows(input, inputOffset, startBit, clipWidth, clipHeight, output, outputOffset, targetSpan, initialShift);
    }
}
