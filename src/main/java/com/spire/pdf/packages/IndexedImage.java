package com.spire.pdf.packages;

/**
 * A colour model for pixels that are indexes into a palette of ARGB colours.
 * An entry of the palette can be marked fully transparent.
 */
public class IndexedImage extends ColorModel {
    private static final int OPAQUE = 1;
    private static final int BITMASK = 2;
    private static final int TRANSLUCENT = 3;

    private final int[] rgb;
    private int transparentIndex = -1;
    private NearestColorFinder nearest;

    /** An opaque palette from separate red, green and blue parts. */
    public IndexedImage(int bits, int size, byte[] r, byte[] g, byte[] b) {
        this(bits, size, r, g, b, (byte[]) null);
    }

    /** A palette from separate parts, with an alpha part where one is given. */
    public IndexedImage(int bits, int size, byte[] r, byte[] g, byte[] b, byte[] a) {
        super(bits);
        this.rgb = new int[size];
        for (int i = 0; i < size; i++) {
            int alpha = a == null ? 0xFF : a[i] & 0xFF;
            this.rgb[i] = alpha << 24 | (r[i] & 0xFF) << 16 | (g[i] & 0xFF) << 8 | b[i] & 0xFF;
        }
        finishPalette(-1);
    }

    /** An opaque palette from separate parts, with the one entry that is transparent. */
    public IndexedImage(int bits, int size, byte[] r, byte[] g, byte[] b, int transparentIndex) {
        this(bits, size, r, g, b, (byte[]) null);
        setTransparentIndex(transparentIndex);
    }

    /** A palette of packed red, green, blue (and alpha, where hasAlpha) bytes from start. */
    public IndexedImage(int bits, int size, byte[] cmap, int start, boolean hasAlpha) {
        super(bits);
        this.rgb = new int[size];
        int j = start;
        for (int i = 0; i < size; i++) {
            int red = cmap[j++] & 0xFF;
            int green = cmap[j++] & 0xFF;
            int blue = cmap[j++] & 0xFF;
            int alpha = hasAlpha ? cmap[j++] & 0xFF : 0xFF;
            this.rgb[i] = alpha << 24 | red << 16 | green << 8 | blue;
        }
        finishPalette(-1);
    }

    /** A palette of ARGB ints from start; without hasAlpha the entries are opaque. */
    public IndexedImage(int bits, int size, int[] cmap, int start, boolean hasAlpha, int transparentIndex, int transferType) {
        super(bits);
        this.rgb = new int[size];
        for (int i = 0; i < size; i++) {
            int value = cmap[start + i];
            this.rgb[i] = hasAlpha ? value : value | 0xFF000000;
        }
        this.dataType = transferType;
        finishPalette(transparentIndex);
    }

    private void finishPalette(int transparent) {
        this.numColors = 3;
        // each entry's red, green, blue and alpha are 8 bits, as getSampleMasks gives them
        this.bitSizes = new int[] {8, 8, 8, 8};
        setTransparentIndex(transparent);
    }

    private void setTransparentIndex(int index) {
        if (index >= 0 && index < this.rgb.length) {
            this.rgb[index] &= 0x00FFFFFF;
            this.transparentIndex = index;
        }
        boolean translucent = false;
        boolean bitmask = false;
        for (int i = 0; i < this.rgb.length; i++) {
            int alpha = this.rgb[i] >>> 24;
            if (alpha == 0) {
                bitmask = true;
                if (this.transparentIndex < 0) {
                    this.transparentIndex = i;
                }
            } else if (alpha != 0xFF) {
                translucent = true;
            }
        }
        this.transparency = translucent ? TRANSLUCENT : bitmask ? BITMASK : OPAQUE;
        this.hasAlpha = this.transparency != OPAQUE;
        this.numElements = this.hasAlpha ? 4 : 3;
    }

    /**
     * The parts of an entry, named as the library's colour models name them: in the order of
     * {@link ColorModel#packArgb}'s ARGB, getRed is alpha, getGreen red, getBlue green, getAlpha blue.
     */
    @Override
    public int getRed(int pixel) {
        return this.rgb[pixel] >>> 24;
    }

    @Override
    public int getGreen(int pixel) {
        return this.rgb[pixel] >> 16 & 0xFF;
    }

    @Override
    public int getBlue(int pixel) {
        return this.rgb[pixel] >> 8 & 0xFF;
    }

    @Override
    public int getAlpha(int pixel) {
        return this.rgb[pixel] & 0xFF;
    }

    /** The sample model of one index a pixel: packed several to a byte below 8 bits, a byte each at 8. */
    @Override
    public SampleModel createRaster(int w, int h) {
        return getPixelSize() < 8 ? new PackedPixelSampleModel(0, w, h, getPixelSize())
                : new InterleavedSampleModel(0, w, h, 1, w, new int[] {0});
    }

    /** An empty raster of one index a pixel, laid out as {@link #createRaster} gives it. */
    @Override
    public BlockCallback createCompatibleRaster(int w, int h) {
        SampleModel layout = createRaster(w, h);
        return KeyParams.createRaster(layout, layout.createDataBuffer(), new Point7(0, 0));
    }

    /** The pixel of the palette entry that is the ARGB colour, or else the nearest to it. */
    @Override
    public Object getDataArray(int argb, Object pixel) {
        int index = -1;
        for (int i = 0; i < this.rgb.length && index < 0; i++) {
            index = this.rgb[i] == argb ? i : -1;
        }
        if (index < 0) {
            if (this.nearest == null) {
                this.nearest = new NearestColorFinder(this.rgb);
            }
            index = this.nearest.nearestColorIndex(argb);
        }
        BlockCallback one = createCompatibleRaster(1, 1);
        one.setSample(0, 0, 0, index);
        return one.getDataElements(0, 0, pixel);
    }

    /** The ARGB colour of the palette entry. */
    public int getRGB(int pixel) {
        return this.rgb[pixel];
    }

    public int getRgb(int pixel) {
        return getRGB(pixel);
    }

    public int getPaletteValue(int index) {
        return getRGB(index);
    }

    /** Copies the palette's ARGB colours into the array. */
    public void getRGBs(int[] target) {
        System.arraycopy(this.rgb, 0, target, 0, this.rgb.length);
    }

    public void getRgbs(int[] target) {
        getRGBs(target);
    }

    public int getMapSize() {
        return this.rgb.length;
    }

    public int getPaletteSize() {
        return getMapSize();
    }

    public int getColorCount() {
        return getMapSize();
    }

    public int getPixelCount() {
        return getMapSize();
    }

    /** The entry marked transparent, or -1. */
    public int getTransparentIndex() {
        return this.transparentIndex;
    }

    /**
     * An image of the raster's indexes looked up in the palette: 32-bit ARGB where forceArgb
     * is set or the palette has alpha, 24-bit RGB otherwise.
     */
    public Image convertToRgb(KeyParams raster, boolean forceArgb) {
        int width = raster.getWidth();
        int height = raster.getHeight();
        Image result = new Image(width, height, forceArgb || hasAlpha() ? 2 : 1);
        int minX = raster.getMinX();
        int minY = raster.getMinY();
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                result.setPixel(x, y, getRGB(raster.getSample(minX + x, minY + y, 0)));
            }
        }
        return result;
    }

    /** The same as {@link #convertToRgb(KeyParams, boolean)}. */
    public Image expand(KeyParams raster, boolean forceArgb) {
        return convertToRgb(raster, forceArgb);
    }
}
