package com.spire.pdf.packages;

/**
 * Base of the TIFF pixel decoders. It takes the decompressed bytes of a strip as a strip reader
 * hands them on, cuts them into image rows and turns the pixels of each row that lie in the region
 * into ARGB values, the region's pixels one row after the other. A subclass reads one kind of
 * pixel: it unpacks a run of pixels, skips a run (keeping what a predictor adds up), and resets at
 * the start of each row, where TIFF's horizontal differencing starts again.
 */
public abstract class RasterDecoder implements StreamSink {
    /** Bits of one pixel, all its samples together. */
    protected final int bitsPerPixel;
    /** Bytes from one pixel to the next, for pixels of whole bytes. */
    protected final int stride;
    /** Size of the image, in pixels. */
    protected final int width;
    protected final int height;
    /** The part of the image whose pixels are written, in image coordinates. */
    protected final Rectangle region;

    private final byte[] row;
    private int rowFill;
    private int currentRow;
    private int taken;

    public RasterDecoder(int bitsPerPixel, int width, int height, Rectangle region) {
        this.bitsPerPixel = bitsPerPixel;
        this.stride = bitsPerPixel / 8;
        this.width = width;
        this.height = height;
        this.region = region;
        this.row = new byte[(int) (((long) bitsPerPixel * width + 7) / 8)];
    }

    /** Bits of one pixel. */
    public int bitsPerValue() {
        return bitsPerPixel;
    }

    /**
     * Turns {@code count} pixels that start at byte {@code offset}, bit {@code bitOffset} (from the
     * most significant) of {@code data} into ARGB values at {@code pixels[pixelIndex[0]]} on.
     */
    public abstract void unpackPixels(int[] pixels, int[] pixelIndex, byte[] data, int offset, int bitOffset, int count);

    /**
     * Passes over {@code count} pixels that are not written. Decoders whose pixels depend on the
     * ones before them (differencing predictor) add them up here; the others have nothing to keep.
     */
    public void skipPixels(byte[] data, int offset, int bitOffset, int count) {
    }

    /** Forgets what was added up over the pixels before: called at the start of each row. */
    public void reset() {
    }

    @Override
    public void setStartRow(int startRow) {
        this.currentRow = startRow;
        this.rowFill = 0;
        this.taken = 0;
    }

    @Override
    public int getOffset() {
        return taken;
    }

    @Override
    public boolean isDone() {
        return currentRow >= region.getBottom();
    }

    /** Writes the region's rows that lie below the image, where there are no bytes to read, as transparent pixels. */
    @Override
    public void fill(int[] pixels, int[] pixelIndex) {
        while (rowFill == 0 && currentRow >= height && !isDone() && pixelIndex[0] < pixels.length) {
            if (currentRow >= region.getTop()) {
                for (int x = 0; x < region.getWidth() && pixelIndex[0] < pixels.length; x++) {
                    pixels[pixelIndex[0]++] = 0;
                }
            }
            currentRow++;
        }
    }

    @Override
    public void decodeSegment(byte[] data, int length, int[] pixels, int[] pixelIndex) {
        int position = 0;
        while (position < length && !isDone() && currentRow < height) {
            int count = Math.min(length - position, row.length - rowFill);
            System.arraycopy(data, position, row, rowFill, count);
            rowFill += count;
            position += count;
            if (rowFill == row.length) {
                decodeRow(pixels, pixelIndex);
                rowFill = 0;
                currentRow++;
            }
        }
        taken += length;
    }

    private void decodeRow(int[] pixels, int[] pixelIndex) {
        if (currentRow < region.getTop()) {
            return;
        }
        reset();
        int left = Math.max(region.getLeft(), 0);
        int right = Math.min(region.getRight(), width);
        for (int x = region.getLeft(); x < left; x++) {
            pixels[pixelIndex[0]++] = 0;
        }
        if (right > left) {
            if (left > 0) {
                skipPixels(row, 0, 0, left);
            }
            long startBit = (long) left * bitsPerPixel;
            unpackPixels(pixels, pixelIndex, row, (int) (startBit >>> 3), (int) (startBit & 7), right - left);
        }
        for (int x = Math.max(right, left); x < region.getRight(); x++) {
            pixels[pixelIndex[0]++] = 0;
        }
    }
}
