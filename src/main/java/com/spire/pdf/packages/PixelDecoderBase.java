package com.spire.pdf.packages;

/**
 * Turns an image's raw sample bytes into ARGB pixels for the sink that takes its rows; each
 * subclass reads one sample layout.
 */
public abstract class PixelDecoderBase {
    public PixelDecoderBase(RowSink rowSink, ImageParams imageParams) {
    }

    /** The pixels that the sample bytes hold. */
    public abstract int[] toPixels(byte[] data);
}
