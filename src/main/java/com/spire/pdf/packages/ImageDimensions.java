package com.spire.pdf.packages;

/**
 * The sizes of an image being decoded; also holds the way back to hidden
 * strings, which stay hidden: each method hands back the text it is given.
 */
public class ImageDimensions {
    /** The image's width and height in samples, and the bits of each sample. */
    public int width;
    public int height;
    public int bitsPerSample;

    public static String decodeString(String value) {
        return value;
    }
}
