package com.spire.pdf.packages;

/**
 * The pixels a fax (CCITT) decoder writes along a row of a TIFF image: runs of alternating colour,
 * white first. Of each row only the pixels inside the region are kept, as ARGB values; colour 0
 * is white when the image has white as zero (photometric 0), else black.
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
            position = stop;
        }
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
