/*
 * Hands a scan's blocks to the header's entropy encoder one unit at a time, one stripe per
 * encodeStripe call. Each call reads the stripe's block rows from the per-component buffers in
 * filters. It builds every unit from views into those rows, padded with shared dummy blocks. A
 * refused unit stops the call and saves its position, so the next call resumes there; a finished
 * stripe advances stripeIndex and resets the limits through initRange. startPass must run first,
 * since it sets stripeIndex and the row limit.
 */
package com.spire.pdf.packages;

public class BlockRowDecoder implements BlockStripeCoder {
    private BlockBuffer3<Block3>[] filters;
    private EncoderContext header;
    private int stripeIndex;
    private int stripeLimit;
    private int rowIndex;
    private int columnIndex;

    /**
     * blocks[i] views the same ten dummy blocks from index i onwards, so blocks[k][0] is dummy k;
     * a unit therefore holds at most ten block slots.
     */
    private Block3[][] blocks;

    public BlockRowDecoder(EncoderContext baseline, BlockBuffer3<Block3>[] allRowBuffers) {
        this.blocks = new Block3[10][];

        this.header = baseline;
        this.filters = allRowBuffers;

        Block3[] flatBlocks = new Block3[10];
        for (int i = 0; i < flatBlocks.length; i++) {
            flatBlocks[i] = new Block3();
        }
        // each entry views the shared blocks from its own offset onwards
        for (int i = 0; i < 10; i++) {

            this.blocks[i] = new Block3[flatBlocks.length - i];

            for (int j = i; j < flatBlocks.length; j++) {
                this.blocks[i][j - i] = flatBlocks[j];
            }
        }
    }

    /**
     * An interleaved scan (more than one component) walks one row of units per stripe; a
     * single-component scan walks its rows per stripe, or lastStripeRows in the final stripe.
     */
    private void initRange() {
        if (header.componentsInScan > 1) {
            stripeLimit = 1;
        }
        else if (stripeIndex < header.totalStripes - 1) {
            stripeLimit = header.getComponents()[header.scanComponentIndices[0]].getRowsPerStripe();
        }
        else {
            stripeLimit = header.getComponents()[header.scanComponentIndices[0]].lastStripeRows;
        }
        columnIndex = 0;
        rowIndex = 0;
    }

    @Override
    public boolean encodeStripe(byte[][][] dst) {
        Block3[][][] srcBlocks = new Block3[4][][];
        for (int ci = 0; ci < header.componentsInScan; ci++) {
            ComponentInfo componentInfo = header.getComponents()[header.scanComponentIndices[ci]];
            srcBlocks[ci] = filters[componentInfo.getBufferIndex()].getRows(stripeIndex * componentInfo.getRowsPerStripe(), componentInfo.getRowsPerStripe());
        }
        int columnLimit = header.unitsPerRow - 1;
        int stripeOverflow = header.totalStripes - 1;

        Block3[][] currentRow = new Block3[10][];

        for (int row = rowIndex; row < stripeLimit; row++) {
            for (int column = columnIndex; column < header.unitsPerRow; column++) {
                int k = 0;
                for (int j = 0; j < header.componentsInScan; j++) {
                    ComponentInfo componentInfo = header.getComponents()[header.scanComponentIndices[j]];

                    int ba = column * componentInfo.unitWidth;

                    // The last column uses lastUnitWidth: with unitWidth 2 and lastUnitWidth 1,
                    // that column gets one real block and one padding block.
                    int columnStripe = (column < columnLimit) ? componentInfo.unitWidth : componentInfo.lastUnitWidth;
                    for (int i = 0; i < componentInfo.unitHeight; i++) {
                        int l = 0;
                        // Rows at or past lastStripeRows in the final stripe hold no data, so l
                        // stays 0 and every slot of such a row is padded.
                        if (stripeIndex < stripeOverflow || i + row < componentInfo.lastStripeRows) {
                            for (; l < columnStripe; l++) {
                                int start = ba + l;
                                currentRow[k] = new Block3[srcBlocks[j][i + row].length - start];

                                for (int n = start; n < srcBlocks[j][i + row].length; n++) {
                                    currentRow[k][n - start] = srcBlocks[j][i + row][n];
                                }
                                k++;
                            }
                        }

                        // pad the rest of the unit with dummy blocks copying the previous block's first value
                        for (; l < componentInfo.unitWidth; l++, k++) {
                            currentRow[k] = blocks[k];
                            currentRow[k][0].set(0, currentRow[k - 1][0].getValue(0));
                        }
                    }
                }

                // The position is saved so the next call rebuilds and retries this same unit
                // instead of skipping it.
                if (!header.entropyEncoder.encodeUnit(currentRow)) {

                    rowIndex = row;
                    columnIndex = column;
                    return false;
                }
            }
            columnIndex = 0;
        }
        stripeIndex++;
        initRange();

        return true;
    }

    @Override
    public void startPass(DecodeMode mode) {
        if (mode != DecodeMode.PASS_THROUGH) {
            header.reportError(DecodeErrors.INVALID_BUFFER_MODE);
        }
        stripeIndex = 0;
        initRange();
    }
}
