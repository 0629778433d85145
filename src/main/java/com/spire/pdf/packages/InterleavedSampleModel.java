package com.spire.pdf.packages;

/**
 * The layout of pixels whose samples lie side by side in one array: each
 * pixel takes pixelStride elements, each row scanlineStride, and band b of a
 * pixel lies bandOffsets[b] after the pixel's first element.
 */
public class InterleavedSampleModel extends ComponentSampleModel {

    private final int type;
    private final int columns;
    private final int rows;
    private final int pixelStride;
    private final int rowStride;
    private final int[] offsets;

    public InterleavedSampleModel(int dataType, int w, int h, int pixelStride, int scanlineStride,
                                  int[] bandOffsets) {
        super(dataType, w, h, pixelStride, scanlineStride, new int[bandOffsets.length], bandOffsets);
        this.type = dataType;
        this.columns = w;
        this.rows = h;
        this.pixelStride = pixelStride;
        this.rowStride = scanlineStride;
        this.offsets = bandOffsets.clone();
    }

    /** The same layout for another size, the bands packed from the start of each pixel. */
    @Override
    public SampleModel createCompatibleSampleModel(int w, int h) {
        int minOffset = Integer.MAX_VALUE;
        for (int offset : offsets) {
            minOffset = Math.min(minOffset, offset);
        }
        int[] packed = new int[offsets.length];
        for (int i = 0; i < packed.length; i++) {
            packed[i] = offsets[i] - minOffset;
        }
        return new InterleavedSampleModel(type, w, h, pixelStride, pixelStride * w, packed);
    }

    /** The same layout holding only the listed bands. */
    @Override
    public SampleModel createSubsetSampleModel(int[] bands) {
        int[] subset = new int[bands.length];
        for (int i = 0; i < bands.length; i++) {
            subset[i] = offsets[bands[i]];
        }
        return new InterleavedSampleModel(type, columns, rows, pixelStride, rowStride, subset);
    }
}
