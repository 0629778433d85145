package com.spire.pdf.packages;

/**
 * How the samples of an image's pixels lie in its data banks: each band's bank
 * and offset, the step from one pixel to the next and from one row to the
 * next, and the type of a sample.
 */
public class ComponentSampleLayout {

    private final int dataType;
    private final int width;
    private final int height;
    private final int pixelStride;
    private final int scanlineStride;
    private final int[] bankIndices;
    private final int[] bandOffsets;

    public ComponentSampleLayout(int dataType, int width, int height, int pixelStride, int scanlineStride,
            int[] bankIndices, int[] bandOffsets) {
        this.dataType = dataType;
        this.width = width;
        this.height = height;
        this.pixelStride = pixelStride;
        this.scanlineStride = scanlineStride;
        this.bankIndices = bankIndices.clone();
        this.bandOffsets = bandOffsets.clone();
    }

    public int getDataType() {
        return this.dataType;
    }

    public int getPixelStride() {
        return this.pixelStride;
    }

    public int[] getBandOffsets() {
        return this.bandOffsets.clone();
    }
}
