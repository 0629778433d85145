package com.spire.pdf.packages;

/**
 * Moves a block of pixels from a source's integer samples into a byte
 * destination, row by row, between the given offsets and bounds.
 */
public abstract class TransferBase {

    public abstract void transferPixels(FilterHost source, int[] src, int srcXOffset, int srcScanlineWidth1,
            int srcOffset, int srcY, int destYOffset, int destXOffset, byte[] dst, int srcScanlineWidth2,
            int dstOffset, int destXEnd, int destYEnd, int destY);
}
