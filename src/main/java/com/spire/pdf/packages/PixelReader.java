package com.spire.pdf.packages;

import java.util.HashMap;

/**
 * Reads the pixels of an image, one at a time, and finds the palette index of a colour.
 *
 * Looking up: {@link #read} gives the index of the palette entry nearest to an ARGB colour;
 * a colour looked up once is remembered. Scanning: an image fills in the region to read, the
 * bytes of the current row and where the reader stands in them, and reads pixel after pixel.
 */
public class PixelReader {

    /** The next bit to read in {@link #bits}, or -1 when a new byte must be read. */
    public int bitPos = -1;
    /** The byte being read, for formats of less than a byte a pixel. */
    public short bits;
    public int column;
    public int row;
    /** The image bytes from the reader's position on. */
    public byte[] data;
    /** The mask of one pixel's bits, their count, and the pixels a byte holds (bytes a pixel, negated). */
    public int mask;
    public int shift;
    public int step;
    /** The locked pixels read from. */
    public RasterBlock source;
    /** The region of the image read. */
    public final Rectangle region = new Rectangle();

    private final ColorPalette palette;
    private final HashMap<Integer, Integer> indices = new HashMap<Integer, Integer>();

    public PixelReader(ColorPalette palette) {
        this.palette = palette;
    }

    /** The index of the palette entry nearest to the ARGB colour. */
    public int read(int argb) {
        Integer index = indices.get(argb);
        if (index == null) {
            index = palette.getNearestArgbIndex(argb);
            indices.put(argb, index);
        }
        return index;
    }

    public int convert(int argb) {
        return read(argb);
    }

    public int readPixel(int argb) {
        return read(argb);
    }

    public int indexOf(int argb) {
        return read(argb);
    }

    public int lookup(int argb) {
        return read(argb);
    }
}
