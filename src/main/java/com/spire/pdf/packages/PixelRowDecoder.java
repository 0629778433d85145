/*
 * Upsamples component rows to the frame's full sampling grid and passes each finished row group to
 * the frame's colour converter. The constructor picks a RowMode for each component from its
 * sampling factors and allocates a row buffer for every mode that rewrites samples. decode builds
 * one row group at a time through decodeRow, which dispatches on the mode, then emits as many rows
 * as both the rest of the image and the caller's output space allow. reset must be called before
 * the first decode; otherwise pendingBytes is 0 and nothing is emitted.
 */
package com.spire.pdf.packages;

public class PixelRowDecoder extends BaseRowFilter {
    private FrameInfo params;
    /**
     * Per-component state, indexed by component number; each of these arrays has room for 10
     * components.
     */
    private BlockSource[] blocks = new BlockSource[10];
    /**
     * First row to read within the component's block: 0 for buffers this class fills, or the
     * group's source offset for pass-through.
     */
    private int[] rowOffsets = new int[10];
    private RowMode[] rowModes = new RowMode[10];
    /**
     * Source rows per group (groupHeight), used to find the first source row of a group.
     */
    private int[] rowStrides = new int[10];
    /**
     * Whole-number repeat factors, set only for INTEGRAL mode.
     */
    private byte[] xScales = new byte[10];
    private byte[] yScales = new byte[10];
    /**
     * Component currently being decoded; the helper methods pick their buffer and scales through
     * it.
     */
    private int rowIndex;
    /**
     * First source row of the current group for that component.
     */
    private int sourceRowOffset;
    /**
     * Rows already emitted from the current group; once this reaches the maximum vertical
     * sampling, the next decode builds a new group.
     */
    private int rowsDecoded;
    /**
     * Output rows still owed for the whole image; it caps the final group.
     */
    private int pendingBytes;

    /**
     * needsContextRows starts false and becomes true only when some component uses SMOOTH_BOTH,
     * which reads the rows above and below each source row.
     */
    public PixelRowDecoder(FrameInfo frameInfo) {
        params = frameInfo;
        this.needsContextRows = false;
        if (frameInfo.hasUnsupportedSampling()) {
            frameInfo.raiseError(DecodeErrors.UNSUPPORTED_SAMPLING);
        }
        boolean smooth = frameInfo.isSmoothingEnabled() && frameInfo.getMinBlockSize() > 1;
        for (int index = 0; index < frameInfo.getComponentCount(); index++) {
            ComponentInfo component = frameInfo.getComponents()[index];
            // Group sizes scale the sampling factors by block size over the minimum block size.
            // For example, horizontal sampling 1 with block size 8 and minimum 8 gives groupWidth
            // 1; with maxWidth 2 and equal heights, the component gets a horizontal-doubling mode.
            int groupWidth = component.getHorizontalSampling() * component.blockSize / frameInfo.getMinBlockSize();
            int groupHeight = component.getVerticalSampling() * component.blockSize / frameInfo.getMinBlockSize();
            int maxWidth = frameInfo.getMaxHorizontalSampling();
            int maxHeight = frameInfo.getMaxVerticalSampling();
            this.rowStrides[index] = groupHeight;
            boolean needsBuffer;
            // Modes are tried in this order: unneeded components get NONE, equal group sizes pass
            // through, half width (with equal or half height) doubles or smooths, other
            // whole-number ratios repeat samples, and anything else raises FRACTIONAL_SAMPLING.
            if (!component.needed) {
                this.rowModes[index] = RowMode.NONE;
                needsBuffer = false;
            } else if (groupWidth == maxWidth && groupHeight == maxHeight) {
                this.rowModes[index] = RowMode.PASS_THROUGH;
                needsBuffer = false;
            } else if (groupWidth * 2 == maxWidth && groupHeight == maxHeight) {
                // The smoothed variants need smoothing enabled and a row wider than 2 samples;
                // otherwise plain duplication is used.
                if (smooth && component.downsampledWidth > 2) {
                    this.rowModes[index] = RowMode.SMOOTH_HORIZONTAL;
                } else {
                    this.rowModes[index] = RowMode.DOUBLE_HORIZONTAL;
                }

                needsBuffer = true;
            } else if (groupWidth * 2 == maxWidth && groupHeight * 2 == maxHeight) {
                if (smooth && component.downsampledWidth > 2) {
                    this.rowModes[index] = RowMode.SMOOTH_BOTH;
                    this.needsContextRows = true;
                } else {
                    this.rowModes[index] = RowMode.DOUBLE_BOTH;
                }

                needsBuffer = true;
            } else if (maxWidth % groupWidth == 0 && maxHeight % groupHeight == 0) {
                this.rowModes[index] = RowMode.INTEGRAL;
                // Repeat factors are stored as bytes and read back with & 255. For example,
                // maxWidth 4 over groupWidth 1 gives 4.
                this.xScales[index] = (byte) (maxWidth / groupWidth);
                this.yScales[index] = (byte) (maxHeight / groupHeight);
                needsBuffer = true;
            } else {
                frameInfo.raiseError(DecodeErrors.FRACTIONAL_SAMPLING);
                needsBuffer = true;
            }

            if (needsBuffer) {
                BlockSource block = new BlockSource();
                // Buffer width is the output width rounded up to a multiple of the maximum
                // horizontal sampling, and buffer height is one group of rows.
                int bufferWidth = BlockUtils.roundUpToMultiple(frameInfo.getOutputWidth(), frameInfo.getMaxHorizontalSampling());
                int bufferHeight = frameInfo.getMaxVerticalSampling();
                Byte[][] matrix = ExecutionContext.newByteMatrix(bufferWidth, bufferHeight);
                byte[][] samples = ArrayUtil.toSampleArray(matrix);
                block.setRows(samples, (int[]) null, 0);
                this.blocks[index] = block;
            }
        }
    }

    /**
     * NONE components keep no buffer, and nothing is produced for them.
     */
    private static void decodeNone() {
    }

    /**
     * Triangle filter for half width and half height. Each source row yields two output rows: the
     * first is weighted 3:1 with the row above, the second 3:1 with the row below. Each column sum
     * is then blended 3:1 with its horizontal neighbour to give two output samples. Source rows
     * one above and one below the group are read, which is why needsContextRows is set.
     */
    private void interpolateRows(int width, BlockSource[] source) {
        BlockSource output = this.blocks[this.rowIndex];
        int sourceRow = this.sourceRowOffset;
        int outputRow = 0;

        while (outputRow < this.params.getMaxVerticalSampling()) {
            for (int pass = 0; pass < 2; pass++) {
                // the first output row blends with the row above, the second with the row below
                int neighborRow = pass == 0 ? sourceRow - 1 : sourceRow + 1;
                int targetRow = outputRow++;

                // Vertical sums carry weight 4 and the horizontal blends another 4, hence the >>
                // 4; the rounding terms alternate between 8 and 7. For example, with all samples
                // at 100, thisSum is 400 and the first output is (1600+8)>>4 = 100.
                int current = (source[0].getRow(sourceRow)[0] & 255) * 3;
                int thisSum = (source[0].getRow(neighborRow)[0] & 255) + current;
                int nextSum = (source[0].getRow(sourceRow)[1] & 255) * 3 + (source[0].getRow(neighborRow)[1] & 255);
                output.getRow(targetRow)[0] = (byte) (thisSum * 4 + 8 >> 4);
                output.getRow(targetRow)[1] = (byte) (thisSum * 3 + nextSum + 7 >> 4);
                int column = 2;
                int outputColumn = 2;

                // Each step emits two samples, then shifts the window so that thisSum and nextSum
                // track the previous and current columns.
                for (int remaining = width - 2; remaining > 0; --remaining) {
                    int weighted = (source[0].getRow(sourceRow)[column] & 255) * 3;
                    int upcoming = (source[0].getRow(neighborRow)[column] & 255) + weighted;
                    output.getRow(targetRow)[outputColumn] = (byte) (nextSum * 3 + thisSum + 8 >> 4);
                    output.getRow(targetRow)[outputColumn + 1] = (byte) (nextSum * 3 + upcoming + 7 >> 4);
                    outputColumn += 2;
                    thisSum = nextSum;
                    nextSum = upcoming;
                    ++column;
                }

                // At the right edge there is no further neighbour, so the last sample uses nextSum
                // alone at weight 4.
                output.getRow(targetRow)[outputColumn] = (byte) (nextSum * 3 + thisSum + 8 >> 4);
                output.getRow(targetRow)[outputColumn + 1] = (byte) (nextSum * 4 + 7 >> 4);
            }
            sourceRow++;
        }

    }

    /**
     * Horizontal triangle filter for SMOOTH_HORIZONTAL. Each source sample becomes two outputs,
     * each three quarters itself plus one quarter its left or right neighbour, with rounding terms
     * 1 and 2. The first and last outputs copy the edge samples. For example, neighbours 100 and
     * 200 give (300+200+2)>>2 = 125 for the output next to 200.
     */
    private void decodeLeftRows(int width, BlockSource[] source) {
        BlockSource output = this.blocks[this.rowIndex];

        for (int row = 0; row < this.params.getMaxVerticalSampling(); ++row) {
            int sourceRow = this.sourceRowOffset + row;
            int value = source[0].getRow(sourceRow)[0] & 255;
            output.getRow(row)[0] = (byte) value;
            output.getRow(row)[1] = (byte) ((value * 3 + (source[0].getRow(sourceRow)[1] & 255) + 2) >> 2);
            int outputColumn = 2;
            int column = 1;

            for (int remaining = width - 2; remaining > 0; --remaining) {
                // column is advanced after the read, so column-2 is the left neighbour and column
                // the right neighbour of the sample just read.
                value = source[0].getRow(sourceRow)[column++] & 255;
                int weighted = value * 3;
                byte[] components = output.getRow(row);
                byte sample = (byte) ((weighted + (source[0].getRow(sourceRow)[column - 2] & 255) + 1) >> 2);
                int nextColumn = outputColumn + 1;
                components[outputColumn] = sample;
                components = output.getRow(row);
                sample = (byte) ((weighted + (source[0].getRow(sourceRow)[column] & 255) + 2) >> 2);
                outputColumn = nextColumn + 1;
                components[nextColumn] = sample;
            }

            // The final sample is blended once with its left neighbour and then copied straight
            // into the last output slot.
            value = source[0].getRow(sourceRow)[column] & 255;
            byte[] components = output.getRow(row);
            byte[] sourceSamples = source[0].getRow(sourceRow);
            byte sample = (byte) ((sourceSamples[column - 1] & 255) + value * 3 + 1 >> 2);
            components[outputColumn] = sample;
            output.getRow(row)[outputColumn + 1] = (byte) value;
        }

    }

    /**
     * DOUBLE_BOTH: writes each source sample twice across the row, skipping any write past the
     * buffer end, then copies that row into the row below. Each source row therefore fills two
     * output rows.
     */
    private void expandRowsByTwo(BlockSource[] source) {
        BlockSource output = this.blocks[this.rowIndex];
        int outputRow = 0;
        int inputRow = 0;

        while (outputRow < this.params.getMaxVerticalSampling()) {
            int sourceRow = this.sourceRowOffset + inputRow;
            int outputColumn = 0;

            for (int column = 0; column < this.params.getOutputWidth(); ++column) {
                byte sample = source[0].getRow(sourceRow)[column];
                if (outputColumn < output.getRow(outputRow).length) {
                    output.getRow(outputRow)[outputColumn] = sample;
                }

                ++outputColumn;
                if (outputColumn < output.getRow(outputRow).length) {
                    output.getRow(outputRow)[outputColumn] = sample;
                }

                ++outputColumn;
            }

            BlockUtils.copyRows(output, outputRow, output, outputRow + 1, 1, this.params.getOutputWidth());
            outputRow += 2;
            inputRow++;
        }

    }

    /**
     * INTEGRAL mode: for each source row, writes every sample into the first xScale slots of the
     * output row. That row is then copied yScale-1 times below, and one source row is used per
     * yScale output rows.
     */
    private void scaleRows(BlockSource[] source) {
        BlockSource output = this.blocks[this.rowIndex];
        int xScale = this.xScales[this.rowIndex] & 255;
        int yScale = this.yScales[this.rowIndex] & 255;
        int outputRow = 0;
        int inputRow = 0;

        while (outputRow < this.params.getMaxVerticalSampling()) {
            int sourceRow = this.sourceRowOffset + inputRow;

            for (int column = 0; column < this.params.getOutputWidth(); ++column) {
                byte sample = source[0].getRow(sourceRow)[column];
                int outputColumn = 0;

                for (int repeat = xScale; repeat > 0; repeat--) {
                    output.getRow(outputRow)[outputColumn++] = sample;
                }
            }

            // With yScale 1 no copy is needed. With yScale 2, one row is copied and outputRow
            // advances by 2.
            if (yScale > 1) {
                BlockUtils.copyRows(output, outputRow, output, outputRow + 1, yScale - 1, this.params.getOutputWidth());
            }
            outputRow += yScale;
            inputRow++;
        }

    }

    /**
     * Dispatches on the current component's mode; the helpers read rowIndex and sourceRowOffset,
     * which decode sets before each call.
     */
    private void decodeRow(BlockSource[] source) {
        switch (this.rowModes[this.rowIndex]) {
            case NONE:
                decodeNone();
                break;
            case PASS_THROUGH:
                this.passThroughRows(source);
                break;
            case DOUBLE_HORIZONTAL:
                this.duplicatePixels(source);
                break;
            case SMOOTH_HORIZONTAL:
                this.decodeLeftRows(this.params.getComponents()[this.rowIndex].downsampledWidth, source);
                break;
            case SMOOTH_BOTH:
                this.interpolateRows(this.params.getComponents()[this.rowIndex].downsampledWidth, source);
                break;
            case INTEGRAL:
                this.scaleRows(source);
                break;
            case DOUBLE_BOTH:
                this.expandRowsByTwo(source);
                break;
            default:
                this.params.raiseError(DecodeErrors.UNKNOWN_MODE);
        }

    }

    /**
     * DOUBLE_HORIZONTAL: every source sample is written to two adjacent output slots, giving one
     * output row per source row.
     */
    private void duplicatePixels(BlockSource[] source) {
        BlockSource output = this.blocks[this.rowIndex];

        for (int row = 0; row < this.params.getMaxVerticalSampling(); ++row) {
            int sourceRow = this.sourceRowOffset + row;
            int outputColumn = 0;

            for (int column = 0; column < this.params.getOutputWidth(); ++column) {
                byte sample = source[0].getRow(sourceRow)[column];
                byte[] components = output.getRow(row);
                int nextColumn = outputColumn + 1;
                components[outputColumn] = sample;
                output.getRow(row)[nextColumn++] = sample;
                outputColumn = nextColumn;
            }
        }

    }

    /**
     * Nothing is copied: the source block becomes the component's buffer, and rowOffsets records
     * where the group starts in it, so the converter reads the source directly.
     */
    private void passThroughRows(BlockSource[] source) {
        this.blocks[this.rowIndex] = source[0];
        this.rowOffsets[this.rowIndex] = this.sourceRowOffset;
    }

    /**
     * Each call emits at most the rest of one group; a new group is built only after the previous
     * one has been fully emitted.
     */
    @Override
    public void decode(BlockSource[] sources, int[] rowGroupCounter, int rowGroupsAvailable, byte[][] outputRows, int[] outputRowCounter, int width) {
        if (this.rowsDecoded >= this.params.getMaxVerticalSampling()) {
            // For every component, the group's first source row is the group counter times its
            // rows per group; for example, counter 3 and stride 2 give source row 6. rowOffsets is
            // reset so that buffered modes read from row 0.
            for (int component = 0; component < this.params.getComponentCount(); ++component) {
                this.rowOffsets[component] = 0;
                this.rowIndex = component;
                this.sourceRowOffset = rowGroupCounter[0] * this.rowStrides[component];
                // The single-element array lets decodeRow replace the source entry, which is then
                // written back into sources.
                BlockSource[] current = new BlockSource[] {sources[component]};
                this.decodeRow(current);
                sources[component] = current[0];
            }

            this.rowsDecoded = 0;
        }

        // The row count is capped by the rest of the group, by the rows still owed for the image,
        // and by the free output slots. For example, 2 rows left in the group, 1 left in the image
        // and 5 free slots give 1.
        int rows = this.params.getMaxVerticalSampling() - this.rowsDecoded;
        if (rows > this.pendingBytes) {
            rows = this.pendingBytes;
        }

        int space = width - outputRowCounter[0];
        if (rows > space) {
            rows = space;
        }

        this.params.getColorConverter().convertRows(this.blocks, this.rowOffsets, this.rowsDecoded, outputRows, outputRowCounter[0], rows);
        outputRowCounter[0] += rows;
        this.pendingBytes -= rows;
        this.rowsDecoded += rows;
        // The counter moves to the next group only once this group is fully emitted, so a partial
        // emit resumes from rowsDecoded on the next call.
        if (this.rowsDecoded >= this.params.getMaxVerticalSampling()) {
            ++rowGroupCounter[0];
        }

    }

    /**
     * Marks the current group as used up so the next decode builds a fresh one, and sets the rows
     * owed to the full output height.
     */
    @Override
    public void reset() {
        this.rowsDecoded = this.params.getMaxVerticalSampling();
        this.pendingBytes = this.params.getOutputHeight();
    }
}
