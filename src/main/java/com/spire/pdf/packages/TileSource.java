package com.spire.pdf.packages;

/**
 * The JPEG 2000 image data that the inverse wavelet transform reads code-block by code-block:
 * besides the geometry, the decoded coefficients of a code-block of a subband, and the bits the
 * samples of each component are given in.
 */
public interface TileSource extends TransformContext {
    /**
     * The coefficients of the code-block at the row and column of the subband of the component
     * of the current tile; the block given is filled where it can be, else a new one.
     */
    Block fetchBlock(int component, int row, int column, SubbandNode band, Block block);

    /** The nominal number of bits of the component's samples. */
    int getOffset(int component);

    /** The number of fractional bits of the component's coefficients. */
    int sizeOf(int component);
}
