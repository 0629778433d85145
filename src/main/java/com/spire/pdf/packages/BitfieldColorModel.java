package com.spire.pdf.packages;

/**
 * A color model whose pixels pack red, green, blue and (optionally) alpha into
 * one integer, each component standing under its own bit mask.
 */
public class BitfieldColorModel extends ColorModel {
    private final int redMask;
    private final int greenMask;
    private final int blueMask;
    private final int alphaMask;

    public BitfieldColorModel(int bits, int redMask, int greenMask, int blueMask) {
        this(bits, redMask, greenMask, blueMask, 0);
    }

    public BitfieldColorModel(int bits, int redMask, int greenMask, int blueMask, int alphaMask) {
        this(PixelArrayFactory.ofType(1000), bits, redMask, greenMask, blueMask, alphaMask, false,
                ColorModel.dataTypeFor(bits));
    }

    public BitfieldColorModel(PixelArrayFactory colorSpace, int bits, int redMask, int greenMask, int blueMask,
                              int alphaMask, boolean premultiplied, int dataType) {
        super(bits, componentSizes(redMask, greenMask, blueMask, alphaMask), colorSpace, alphaMask != 0,
                premultiplied, alphaMask != 0 ? 3 : 1, dataType);
        this.redMask = redMask;
        this.greenMask = greenMask;
        this.blueMask = blueMask;
        this.alphaMask = alphaMask;
    }

    private static int[] componentSizes(int redMask, int greenMask, int blueMask, int alphaMask) {
        int[] sizes = {Integer.bitCount(redMask), Integer.bitCount(greenMask), Integer.bitCount(blueMask)};
        if (alphaMask == 0) {
            return sizes;
        }
        return new int[]{sizes[0], sizes[1], sizes[2], Integer.bitCount(alphaMask)};
    }

    public int getRedMask() {
        return redMask;
    }

    public int getGreenMask() {
        return greenMask;
    }

    public int getBlueMask() {
        return blueMask;
    }

    public int getAlphaMask() {
        return alphaMask;
    }

    /** A sample model of the given size that packs each pixel in one element under this model's masks. */
    @Override
    public SampleModel createRaster(int w, int h) {
        int[] masks = alphaMask != 0
                ? new int[] { redMask, greenMask, blueMask, alphaMask }
                : new int[] { redMask, greenMask, blueMask };
        return new ShortRaster(getTransferType(), w, h, masks);
    }

    /** An empty raster of the given size that packs each pixel in one element under this model's masks. */
    @Override
    public BlockCallback createCompatibleRaster(int w, int h) {
        SampleModel layout = createRaster(w, h);
        return KeyParams.createRaster(layout, layout.createDataBuffer(), new Point7(0, 0));
    }

    /** The storage type of a pixel, the same as {@link #getDataType()}. */
    public int getTransferType() {
        return getDataType();
    }

    /** The component under {@code mask}, scaled to 0..255. */
    private static int extract(int pixel, int mask) {
        if (mask == 0) {
            return 0;
        }
        int shift = Integer.numberOfTrailingZeros(mask);
        long max = (mask & 0xffffffffL) >>> shift;
        long value = (pixel & mask & 0xffffffffL) >>> shift;
        return (int) ((value * 255 + max / 2) / max);
    }

    /** The 0..255 value scaled to the bits of {@code mask}, in place. */
    private static int insert(int value, int mask) {
        if (mask == 0) {
            return 0;
        }
        int shift = Integer.numberOfTrailingZeros(mask);
        long max = (mask & 0xffffffffL) >>> shift;
        return (int) ((value * max + 127) / 255 << shift) & mask;
    }

    /** The pixel of the ARGB colour, as a one-element array of the data type (into the one given, where it is). */
    @Override
    public Object getDataArray(int argb, Object pixel) {
        int alpha = alphaMask == 0 ? 255 : argb >>> 24;
        int[] colour = {argb >> 16 & 0xFF, argb >> 8 & 0xFF, argb & 0xFF};
        int[] colourMasks = {redMask, greenMask, blueMask};
        int value = insert(alpha, alphaMask);
        for (int i = 0; i < 3; i++) {
            value |= insert(isPremultiplied() ? (colour[i] * alpha + 127) / 255 : colour[i], colourMasks[i]);
        }
        SampleModel layout = createRaster(1, 1);
        RasterBuffer buffer = layout.createDataBuffer();
        buffer.setSample(0, 0, value);
        return layout.getDataElements(0, 0, pixel, buffer);
    }

    private int color(int pixel, int mask) {
        int value = extract(pixel, mask);
        if (isPremultiplied() && alphaMask != 0) {
            int alpha = getRed(pixel);
            value = alpha == 0 ? 0 : Math.min(255, (value * 255 + alpha / 2) / alpha);
        }
        return value;
    }

    /**
     * The parts of a pixel, named as the library's colour models name them: in the order of
     * {@link ColorModel#packArgb}'s ARGB, getRed is alpha, getGreen red, getBlue green, getAlpha blue.
     */
    @Override
    public int getRed(int pixel) {
        return alphaMask == 0 ? 255 : extract(pixel, alphaMask);
    }

    @Override
    public int getGreen(int pixel) {
        return color(pixel, redMask);
    }

    @Override
    public int getBlue(int pixel) {
        return color(pixel, greenMask);
    }

    @Override
    public int getAlpha(int pixel) {
        return color(pixel, blueMask);
    }
}
