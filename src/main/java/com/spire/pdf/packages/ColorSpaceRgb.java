package com.spire.pdf.packages;

/**
 * A color model that keeps each colour and alpha component of a pixel as a sample of its own,
 * in the colour space it is given: 8 bits a sample for byte data, 16 for short data, 32 for
 * int and float data and 64 for double data. Its rasters lay the samples of a pixel side by side.
 */
public class ColorSpaceRgb extends ColorModel {

    public ColorSpaceRgb(PixelArrayFactory colorSpace, boolean hasAlpha, boolean premultiplied, int transparency,
                         int dataType) {
        super(sampleBits(dataType) * componentCount(colorSpace, hasAlpha),
                sizes(colorSpace, hasAlpha, dataType), colorSpace, hasAlpha, premultiplied, transparency, dataType);
    }

    private static int componentCount(PixelArrayFactory colorSpace, boolean hasAlpha) {
        return colorSpace.getComponentCount() + (hasAlpha ? 1 : 0);
    }

    private static int sampleBits(int dataType) {
        switch (dataType) {
            case 0:
                return 8;
            case 1:
            case 2:
                return 16;
            case 5:
                return 64;
            default:
                return 32;
        }
    }

    private static int[] sizes(PixelArrayFactory colorSpace, boolean hasAlpha, int dataType) {
        int[] sizes = new int[componentCount(colorSpace, hasAlpha)];
        java.util.Arrays.fill(sizes, sampleBits(dataType));
        return sizes;
    }

    /** The number of bits of each component. */
    public int[] getComponentSizes() {
        return this.bitSizes.clone();
    }

    /** The storage type of a sample, the same as {@link #getDataType()}. */
    public int getTransferType() {
        return getDataType();
    }

    /** A raster of the given size whose pixels hold this model's samples side by side. */
    @Override
    public BlockCallback createCompatibleRaster(int w, int h) {
        int bands = getNumComponents();
        int[] offsets = new int[bands];
        for (int i = 0; i < bands; i++) {
            offsets[i] = i;
        }
        SampleModel layout = new InterleavedSampleModel(getDataType(), w, h, bands, w * bands, offsets);
        return BlockCallback.createWritableRaster(layout, layout.createDataBuffer(), new Point7(0, 0));
    }

    /** The sample of a one-component pixel scaled to 0..1. */
    private float normalized(int pixel) {
        if (getNumComponents() > 1) {
            throw new IllegalArgumentException("More than one component per pixel");
        }
        int bits = this.bitSizes[0];
        if (bits >= 32) {
            return Float.intBitsToFloat(pixel);
        }
        return (pixel & ((1L << bits) - 1)) / (float) ((1L << bits) - 1);
    }

    private int rgb(int pixel, int channel) {
        float[] rgb = getColorSpace().convertToRgb(new float[]{normalized(pixel)});
        return Math.round(Math.max(0f, Math.min(1f, rgb[channel])) * 255f);
    }

    /**
     * A pixel of a one-component model has no alpha: it is opaque. The parts are named as the
     * library's colour models name them: in the order of {@link ColorModel#packArgb}'s ARGB,
     * getRed is alpha, getGreen red, getBlue green, getAlpha blue.
     */
    @Override
    public int getRed(int pixel) {
        normalized(pixel);
        return 255;
    }

    @Override
    public int getGreen(int pixel) {
        return rgb(pixel, 0);
    }

    @Override
    public int getBlue(int pixel) {
        return rgb(pixel, 1);
    }

    @Override
    public int getAlpha(int pixel) {
        return rgb(pixel, 2);
    }
}
