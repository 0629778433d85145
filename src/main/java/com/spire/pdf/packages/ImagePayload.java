package com.spire.pdf.packages;

/**
 * The pattern brush a metafile record creates, as it is kept in the record's object slot: its
 * size, the brush data it came with, its packed pixel values, and the bitmap it was given.
 */
public class ImagePayload {
    private final int width;
    private final int height;
    private final ImageData3 shader;
    private final int[] values;
    private final BmpImage2 image;

    public ImagePayload(int width, int height, ImageData3 shader, int[] values, BmpImage2 image) {
        this.width = width;
        this.height = height;
        this.shader = shader;
        this.values = values;
        this.image = image;
    }
}
