/*
 * The constructor fills four 256-entry tables in 16-bit fixed point, one for each chroma term.
 * reset must run before the first decode, since it sets rowsToGo and clears the spare row. Each
 * decode call outputs at most one row group, writing from outputRows[outputRowCounter[0]] and
 * moving both counters forward. upsampleRows reads luma from sources[0], Cb from sources[1] and Cr
 * from sources[2], and writes three bytes (R, G, B) per pixel.
 */
package com.spire.pdf.packages;

/**
 * The upsampler that doubles the chroma of a 2h1v or 2h2v YCbCr image and converts it to RGB in
 * the same step: each Cb/Cr pair serves the two (or, for 2h2v, four) luma samples it covers. A
 * 2h2v row group gives two output rows; when only one fits, the second waits in a spare row for
 * the next call.
 */
public class MergedUpsampler extends BaseRowFilter {
    private static final int SCALE_BITS = 16;
    /**
     * 32768, added before a shift by 16 so the result rounds to nearest instead of truncating.
     */
    private static final int ONE_HALF = 1 << (SCALE_BITS - 1);
    private static final int CENTER_SAMPLE = 128;

    private final FrameInfo params;
    private final boolean twoRows;
    private final int[] crRedTable = new int[256];
    private final int[] cbBlueTable = new int[256];
    private final int[] crGreenTable = new int[256];
    private final int[] cbGreenTable = new int[256];
    private byte[] spareRow;
    private boolean spareFull;
    private int rowsToGo;

    public MergedUpsampler(FrameInfo frameInfo) {
        this.params = frameInfo;
        this.needsContextRows = false;
        // Only 2h2v output needs the spare row, which holds one whole output row: width times
        // components bytes.
        this.twoRows = frameInfo.getMaxVerticalSampling() == 2;
        if (this.twoRows) {
            this.spareRow = new byte[frameInfo.getOutputWidth() * frameInfo.getOutputComponents()];
        }
        for (int i = 0; i < 256; i++) {
            int x = i - CENTER_SAMPLE;
            // Red and blue offsets are rounded to whole values here; Cr 255 gives x = 127 and
            // (91881 * 127 + 32768) >> 16 = 178.
            this.crRedTable[i] = (fix(1.40200) * x + ONE_HALF) >> SCALE_BITS;
            this.cbBlueTable[i] = (fix(1.77200) * x + ONE_HALF) >> SCALE_BITS;
            // The green terms stay scaled, and only the Cb table carries the rounding half, so
            // upsampleRows adds the two and rounds with a single shift.
            this.crGreenTable[i] = -fix(0.71414) * x;
            this.cbGreenTable[i] = -fix(0.34414) * x + ONE_HALF;
        }
    }

    private static int fix(double value) {
        return (int) (value * (1L << SCALE_BITS) + 0.5);
    }

    private static byte clamp(int value) {
        // Values are clamped to 0..255 before the cast, so 300 becomes 255 rather than wrapping.
        return (byte) (value < 0 ? 0 : (value > 255 ? 255 : value));
    }

    @Override
    public void reset() {
        this.spareFull = false;
        this.rowsToGo = this.params.getOutputHeight();
    }

    @Override
    public void decode(BlockSource[] sources, int[] rowGroupCounter, int rowGroupsAvailable, byte[][] outputRows,
                       int[] outputRowCounter, int outputRowLimit) {
        if (!this.twoRows) {
            // Without vertical doubling, each row group yields exactly one output row.
            upsampleRows(sources, rowGroupCounter[0], outputRows[outputRowCounter[0]], null);
            outputRowCounter[0]++;
            this.rowsToGo--;
            rowGroupCounter[0]++;
            return;
        }
        int rows;
        // A row left over from the previous call is output on its own; because spareFull is
        // cleared, the row group counter advances below, after both of its rows are out.
        if (this.spareFull) {
            System.arraycopy(this.spareRow, 0, outputRows[outputRowCounter[0]], 0, this.spareRow.length);
            rows = 1;
            this.spareFull = false;
        } else {
            rows = 2;
            // When one row of the image remains (odd height), or one slot remains in the output,
            // rows becomes 1 and the group's second row goes to the spare.
            if (rows > this.rowsToGo) {
                rows = this.rowsToGo;
            }
            int space = outputRowLimit - outputRowCounter[0];
            if (rows > space) {
                rows = space;
            }
            byte[] second;
            if (rows > 1) {
                second = outputRows[outputRowCounter[0] + 1];
            } else {
                second = this.spareRow;
                this.spareFull = true;
            }
            upsampleRows(sources, rowGroupCounter[0], outputRows[outputRowCounter[0]], second);
        }
        outputRowCounter[0] += rows;
        this.rowsToGo -= rows;
        // The group is counted as done only when neither of its rows is waiting in the spare.
        if (!this.spareFull) {
            rowGroupCounter[0]++;
        }
    }

    /**
     * Converts the luma row (two luma rows when a second output row is given) of the row group
     * with the one chroma row they share.
     */
    private void upsampleRows(BlockSource[] sources, int rowGroup, byte[] first, byte[] second) {
        // With two output rows, luma rows 2g and 2g+1 share chroma row g.
        int lumaRow = second == null ? rowGroup : rowGroup * 2;
        byte[] luma0 = sources[0].getRow(lumaRow);
        byte[] luma1 = second == null ? null : sources[0].getRow(lumaRow + 1);
        byte[] cbRow = sources[1].getRow(rowGroup);
        byte[] crRow = sources[2].getRow(rowGroup);
        int width = this.params.getOutputWidth();
        int lumaIndex = 0;
        int outIndex = 0;
        // One chroma sample covers two columns; a width of 5 gives 3 samples, and the last one
        // covers a single pixel.
        for (int column = 0; column < (width + 1) >> 1; column++) {
            int cb = cbRow[column] & 255;
            int cr = crRow[column] & 255;
            int red = this.crRedTable[cr];
            int green = (this.cbGreenTable[cb] + this.crGreenTable[cr]) >> SCALE_BITS;
            int blue = this.cbBlueTable[cb];
            // Only the last sample of an odd width has one pixel left to cover.
            int pixels = lumaIndex + 1 < width ? 2 : 1;
            for (int p = 0; p < pixels; p++) {
                writePixel(first, outIndex, luma0[lumaIndex] & 255, red, green, blue);
                if (second != null) {
                    writePixel(second, outIndex, luma1[lumaIndex] & 255, red, green, blue);
                }
                lumaIndex++;
                outIndex += 3;
            }
        }
    }

    private static void writePixel(byte[] row, int index, int y, int red, int green, int blue) {
        row[index] = clamp(y + red);
        row[index + 1] = clamp(y + green);
        row[index + 2] = clamp(y + blue);
    }
}
