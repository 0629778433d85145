package com.spire.pdf.packages;

/**
 * How the samples of an image's pixels lie packed in one data element per
 * pixel: each band is a bit mask within the element, shifted by its bit
 * offset; rows are a scanline stride of elements apart.
 */
public class PackedSampleLayout {

    private final int dataType;
    private final int width;
    private final int height;
    private final int scanlineStride;
    private final int[] bitMasks;
    private final int[] bitOffsets;

    public PackedSampleLayout(int dataType, int width, int height, int scanlineStride, int[] bitMasks) {
        this.dataType = dataType;
        this.width = width;
        this.height = height;
        this.scanlineStride = scanlineStride;
        this.bitMasks = bitMasks.clone();
        this.bitOffsets = new int[bitMasks.length];
        for (int i = 0; i < bitMasks.length; i++) {
            int mask = bitMasks[i];
            this.bitOffsets[i] = mask == 0 ? 0 : Integer.numberOfTrailingZeros(mask);
        }
    }

    public int getDataType() {
        return this.dataType;
    }

    public int getWidth() {
        return this.width;
    }

    public int getHeight() {
        return this.height;
    }

    public int getScanlineStride() {
        return this.scanlineStride;
    }

    public int getNumBands() {
        return this.bitMasks.length;
    }

    public int[] getBitMasks() {
        return this.bitMasks.clone();
    }

    public int[] getBitOffsets() {
        return this.bitOffsets.clone();
    }
}
