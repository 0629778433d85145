package com.spire.pdf.packages;

/**
 * The default size of a document type: its width and height and the scale they are given in.
 */
public class SizeInfo {
    public float width;
    public float height;
    public float scale;

    public SizeInfo(float width, float height, float scale) {
        this.width = width;
        this.height = height;
        this.scale = scale;
    }
}
