package com.spire.pdf.packages;

/**
 * What a JPEG coder knows of one colour component: its index, sampling factors,
 * size in blocks, block size, quantization and Huffman tables, and its part of
 * an MCU (the decoder's names) or of a stripe (the encoder's names).
 */
public class ComponentInfo {

    public int index;
    public int horizontalSampling;
    public int verticalSampling;
    public int widthInBlocks;
    public int heightInBlocks;
    /** The side of a block in samples after scaling. */
    public int blockSize;
    public int downsampledWidth;
    /** The rows of the component's samples, before any padding to whole blocks. */
    public int downsampledHeight;
    /** Whether the output needs this component at all. */
    public boolean needed = true;
    public QuantTable quantTable;
    public int dcTableIndex;
    public int acTableIndex;

    // the component's part of a decoded MCU
    public int mcuWidth;
    public int mcuHeight;
    public int mcuBlocks;
    public int mcuSampleWidth;
    public int lastColumnWidth;
    public int lastRowHeight;

    // the component's part of an encoded stripe
    public int bufferIndex;
    public int rowsPerStripe;
    public int unitWidth;
    public int unitHeight;
    public int lastUnitWidth;
    public int lastStripeRows;

    public int getIndex() {
        return this.index;
    }

    public int getHorizontalSampling() {
        return this.horizontalSampling;
    }

    public int getVerticalSampling() {
        return this.verticalSampling;
    }

    /** The block columns of this component in one MCU: its horizontal sampling factor. */
    public int getHorizontalFactor() {
        return this.horizontalSampling;
    }

    /** The block rows of this component in one MCU row: its vertical sampling factor. */
    public int getVerticalFactor() {
        return this.verticalSampling;
    }

    public int getWidthInBlocks() {
        return this.widthInBlocks;
    }

    public int getDcTableIndex() {
        return this.dcTableIndex;
    }

    public int getAcTableIndex() {
        return this.acTableIndex;
    }

    public int getBufferIndex() {
        return this.bufferIndex;
    }

    public int getRowsPerStripe() {
        return this.rowsPerStripe;
    }
}
