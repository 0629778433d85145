package com.spire.pdf.packages;

/**
 * An image layout given by a colour model and the layout of its samples, such as the CMYK,
 * 16-bit grey or 16-bit RGB layouts a reader offers beside the plain image types.
 */
public class ResourceRef extends TextRun5 {
    private final ColorModel colorModel;
    private final ComponentSampleLayout sampleLayout;

    public ResourceRef(ColorModel colorModel, ComponentSampleLayout sampleLayout) {
        super(0, null);
        this.colorModel = colorModel;
        this.sampleLayout = sampleLayout;
    }

    private ResourceRef(int imageType, IndexedImage palette) {
        super(imageType, palette);
        this.colorModel = null;
        this.sampleLayout = null;
    }

    /**
     * Indexed pixels of {@code bits} bits looked up in a palette of red, green, blue and (where
     * given) alpha entries; {@code dataType} is the type of a sample of 8 or more bits.
     */
    public static ResourceRef fromPalette(byte[] red, byte[] green, byte[] blue, byte[] alpha, int bits, int dataType) {
        if (bits != 1 && bits != 2 && bits != 4 && bits != 8 && bits != 16) {
            throw new IllegalArgumentException("palette images take 1, 2, 4, 8 or 16 bits, not " + bits);
        }
        int size = red.length;
        IndexedImage palette = alpha == null ? new IndexedImage(bits, size, red, green, blue)
                : new IndexedImage(bits, size, red, green, blue, alpha);
        if (bits < 8) {
            return new ResourceRef(12, palette);
        }
        return new ResourceRef(palette, new ChannelLayout(dataType, 1, 1, 1, 1, new int[]{0}));
    }

    /** A new image of the layout: its samples laid out as the sample layout says, for the given size. */
    @Override
    public Image createBufferedImage(int width, int height) {
        if (colorModel == null) {
            return super.createBufferedImage(width, height);
        }
        int pixelStride = sampleLayout.getPixelStride();
        SampleModel layout = new InterleavedSampleModel(sampleLayout.getDataType(), width, height, pixelStride,
                width * pixelStride, sampleLayout.getBandOffsets());
        BlockCallback raster = BlockCallback.createWritableRaster(layout, layout.createDataBuffer(), new Point7(0, 0));
        return new Image(colorModel, raster, colorModel.isPremultiplied(), null);
    }
}
