package com.spire.pdf.packages;

/**
 * A rectangular block of image samples: where it stands in the image, its size, and where its
 * samples lie in the array that holds them. Subclasses hold the samples in an array of their own
 * element type. The static lookups return the library's hidden strings as they are: they stay
 * hidden.
 */
public abstract class Block {
    /** The column of the block's upper-left sample in the image. */
    public int x;

    /** The row of the block's upper-left sample in the image. */
    public int y;

    public int width;

    public int height;

    /** The index in the data array of the block's upper-left sample. */
    public int offset;

    /** The distance in the data array from one row of the block to the next. */
    public int stride;

    /** Whether the samples are not yet final and may still be refined. */
    public boolean dirty;

    /**
     * The element type of the data array: 3 for ints, 4 for floats.
     */
    public abstract int getElementSize();

    /**
     * The array that holds the samples.
     */
    public abstract Object getRaw();

    public abstract void setRaw(Object data);

    public static String eQ(String text) {
        return text;
    }

    public static String decode(String text) {
        return text;
    }
}
