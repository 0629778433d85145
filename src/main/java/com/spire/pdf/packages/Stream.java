package com.spire.pdf.packages;

/**
 * The pixels a fax (CCITT) decoder writes along the rows of a TIFF image: runs of alternating
 * colour, white first. Of each row only the pixels inside the region are kept, as ARGB values;
 * colour 0 is white when the image has white as zero (photometric 0), else black. The runs of the
 * row last finished are kept as the reference line of the next one.
 */
public class Stream {
    private static final int WHITE = 0xffffffff;
    private static final int BLACK = 0xff000000;

    private final Rectangle region;
    private final int width;
    private final boolean whiteIsZero;
    private final int[] pixels;
    private int row;
    private int position;
    private int color;
    /** The runs of the current row, white first, and how many there are. */
    private int[] runs = new int[16];
    private int runCount;
    private int[] reference;

    /**
     * @param region the part of the image whose pixels are kept
     * @param width the width of the image's rows
     * @param startRow the image row the decoder starts at
     * @param whiteIsZero whether colour 0 is white
     */
    public Stream(Rectangle region, int width, int startRow, boolean whiteIsZero) {
        this.region = region;
        this.width = width;
        this.row = startRow;
        this.whiteIsZero = whiteIsZero;
        this.pixels = new int[Math.max(0, region.getWidth()) * Math.max(0, region.getHeight())];
    }

    /** Adds {@code length} pixels of the current colour to the row. */
    public void addRun(int length) {
        int argb = ((color == 0) == whiteIsZero) ? WHITE : BLACK;
        fill(position, position + length, argb);
        position += length;
        recordRun(length);
    }

    /** The colour of the next run: 0 or 1. */
    public int getColor() {
        return color;
    }

    public void toggleColor() {
        color ^= 1;
    }

    /** The column the next run starts at. */
    public int position() {
        return position;
    }

    /** Fills the row from the current column up to {@code end} with the ARGB colour, and goes on from there. */
    public void setAt(int end, int argb) {
        int stop = Math.min(end, width);
        if (stop > position) {
            fill(position, stop, argb);
            recordRun(stop - position);
            position = stop;
        }
    }

    /** Starts over at the given image row, with no reference line. */
    public void startRow(int startRow) {
        this.row = startRow;
        this.reference = null;
        clearRow();
    }

    /** Ends the current row, keeping its runs as the reference line, and goes on to the next one. */
    public void nextRow() {
        this.reference = getReferenceRuns();
        this.row++;
        clearRow();
    }

    /**
     * The runs of the current row, white first, as a fax decoder reads a reference line: followed by
     * zeros, an even number in all.
     */
    public int[] getReferenceRuns() {
        int count = runCount + 1 + ((runCount + 1) % 2);
        int[] result = new int[Math.max(count, 2)];
        System.arraycopy(runs, 0, result, 0, runCount);
        if (runCount == 0) {
            result[0] = width;
        }
        return result;
    }

    /** Whether the current row is full. */
    public boolean isRowComplete() {
        return position >= width;
    }

    /** The pixels of the region, row after row. */
    public int[] getPixels() {
        return pixels;
    }

    private void clearRow() {
        position = 0;
        color = 0;
        runCount = 0;
    }

    // Runs alternate white and black: a run of the colour of the last one lengthens it, and a
    // row that starts black starts with an empty white run.
    private void recordRun(int length) {
        int runColor = runCount % 2;
        if (runCount > 0 && runColor != color) {
            runs[runCount - 1] += length;
            return;
        }
        if (runCount == 0 && color == 1) {
            append(0);
        }
        append(length);
    }

    private void append(int length) {
        if (runCount == runs.length) {
            int[] larger = new int[runs.length * 2];
            System.arraycopy(runs, 0, larger, 0, runCount);
            runs = larger;
        }
        runs[runCount++] = length;
    }

    private void fill(int from, int to, int argb) {
        if (row < region.getTop() || row >= region.getBottom()) {
            return;
        }
        int start = Math.max(from, region.getLeft());
        int end = Math.min(Math.min(to, width), region.getRight());
        int base = (row - region.getTop()) * region.getWidth() - region.getLeft();
        for (int x = start; x < end; x++) {
            pixels[base + x] = argb;
        }
    }
}
