package com.spire.pdf.packages;

/**
 * Draws the pixels of a JPEG image as the decoder of its scans: the first time pixels are asked
 * for it decodes the scan data that follows the frame header, reconstructs every component plane
 * and keeps them; a region is then handed on as the component samples of each pixel (in the
 * order of the frame's components, for the pixel format of the render state) or as ARGB colours.
 * Components sampled below the frame's maximum are repeated over the pixels they cover.
 */
public class ScanDecoder extends RegionWriter {
    private static final int BLOCK = 8;

    private final JpegDecoder decoder;
    private JpegImage image;
    /** The reconstructed component planes, each {@code rowStride} samples a row; null until decoded. */
    private byte[][] planes;
    private int rowStride;

    public ScanDecoder(JpegDecoder decoder) {
        super(null);
        this.decoder = decoder;
    }

    /** The render state: the decoder's, as it stands when asked. */
    @Override
    public ContextSettings getContext() {
        return this.decoder.getResources();
    }

    @Override
    public void writeTo(Rectangle region, RowSink sink) {
        drawPixels(region, sink);
    }

    /** Binds the image whose pixels this decoder draws. */
    public void attach(JpegImage image) {
        this.image = image;
    }

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public ContextSettings getRenderState() {
        return this.decoder.getResources();
    }

    @Override
    public void render(Rectangle region, ContextSettings settings, ColorSpace2 target) {
        decode();
        PackedNibbleRecord[] components = getInfo().getComponents();
        int count = components.length;
        byte[] data = new byte[region.getWidth() * region.getHeight() * count];
        int index = 0;
        for (int y = region.getY(); y < region.getY() + region.getHeight(); y++) {
            for (int x = region.getX(); x < region.getX() + region.getWidth(); x++) {
                for (int c = 0; c < count; c++) {
                    data[index++] = (byte) sample(c, x, y);
                }
            }
        }
        target.deinterlace(region, data, new IntPoint4(region.getX(), region.getY()),
                new IntPoint4(region.getX() + region.getWidth(), region.getY() + region.getHeight()));
    }

    @Override
    public void drawPixels(Rectangle region, RowSink sink) {
        decode();
        int[] pixels = new int[region.getWidth() * region.getHeight()];
        int index = 0;
        for (int y = region.getY(); y < region.getY() + region.getHeight(); y++) {
            for (int x = region.getX(); x < region.getX() + region.getWidth(); x++) {
                pixels[index++] = toArgb(x, y);
            }
        }
        sink.process(region, pixels, new IntPoint4(region.getX(), region.getY()),
                new IntPoint4(region.getX() + region.getWidth(), region.getY() + region.getHeight()));
    }

    /** Sets one pixel from an ARGB colour, stored in the image's own component model. */
    @Override
    public void setPixelValue(int x, int y, int pixel) {
        decode();
        int r = (pixel >> 16) & 0xFF;
        int g = (pixel >> 8) & 0xFF;
        int b = pixel & 0xFF;
        switch (this.decoder.getMode()) {
            case 0:
                store(0, x, y, (int) Math.round(0.299 * r + 0.587 * g + 0.114 * b));
                break;
            case 1:
                store(0, x, y, r);
                store(1, x, y, g);
                store(2, x, y, b);
                break;
            case 4:
                store(0, x, y, r);
                store(1, x, y, g);
                store(2, x, y, b);
                store(3, x, y, 255);
                break;
            case 5:
                storeYcc(x, y, 255 - r, 255 - g, 255 - b);
                store(3, x, y, 255);
                break;
            default:
                storeYcc(x, y, r, g, b);
                break;
        }
    }

    private PartInfo getInfo() {
        return this.decoder.getFrame().getResources();
    }

    /**
     * Decodes the scans once and reconstructs the component planes. The header parse stopped at
     * the first scan, so the stream is read again from its start: the decoder takes the frame
     * header, the tables and every scan up to the end of the image.
     */
    private void decode() {
        if (this.planes != null) {
            return;
        }
        this.decoder.getFrame().getGraphicsState().resetSource();
        this.decoder.getFrame().getGraphicsState().setAtEnd(false);
        this.decoder.decodeScanData(null, null);
        PartInfo info = getInfo();
        int width = info.getImageWidth() & 0xFFFF;
        int height = info.getImageHeight() & 0xFFFF;
        int mcuRows = MathUtil.ceilDiv(height, info.getMaxVSampling() * BLOCK);
        this.rowStride = MathUtil.roundUpToMultiple(width, BLOCK * info.getMaxHSampling());
        byte[][][] output = new byte[1][info.getComponents().length][this.rowStride * mcuRows * BLOCK * info.getMaxVSampling()];
        for (int row = 0; row < mcuRows; row++) {
            this.decoder.copyOutputBlocks(output, row, false);
        }
        this.planes = output[0];
    }

    /** The plane index of a pixel for a component sampled at its own rate. */
    private int planeIndex(int component, int x, int y) {
        PartInfo info = getInfo();
        PackedNibbleRecord record = info.getComponents()[component];
        int row = y * (record.getFirstNibble() & 255) / info.getMaxVSampling();
        int column = x * (record.getSecondNibble() & 255) / info.getMaxHSampling();
        return row * this.rowStride + column;
    }

    private int sample(int component, int x, int y) {
        return this.planes[component][planeIndex(component, x, y)] & 0xFF;
    }

    private void store(int component, int x, int y, int value) {
        this.planes[component][planeIndex(component, x, y)] = (byte) clamp(value);
    }

    private void storeYcc(int x, int y, int r, int g, int b) {
        store(0, x, y, (int) Math.round(0.299 * r + 0.587 * g + 0.114 * b));
        store(1, x, y, (int) Math.round(-0.168736 * r - 0.331264 * g + 0.5 * b + 128));
        store(2, x, y, (int) Math.round(0.5 * r - 0.418688 * g - 0.081312 * b + 128));
    }

    /** The ARGB colour of a pixel: grey, YCbCr, RGB, CMYK or YCCK by the decoder's colour mode. */
    private int toArgb(int x, int y) {
        int r;
        int g;
        int b;
        switch (this.decoder.getMode()) {
            case 0:
                r = g = b = sample(0, x, y);
                break;
            case 1:
                r = sample(0, x, y);
                g = sample(1, x, y);
                b = sample(2, x, y);
                break;
            case 4: {
                int k = sample(3, x, y);
                r = sample(0, x, y) * k / 255;
                g = sample(1, x, y) * k / 255;
                b = sample(2, x, y) * k / 255;
                break;
            }
            case 5: {
                int[] rgb = ycc(sample(0, x, y), sample(1, x, y), sample(2, x, y));
                int k = sample(3, x, y);
                r = (255 - rgb[0]) * k / 255;
                g = (255 - rgb[1]) * k / 255;
                b = (255 - rgb[2]) * k / 255;
                break;
            }
            default: {
                int[] rgb = ycc(sample(0, x, y), sample(1, x, y), sample(2, x, y));
                r = rgb[0];
                g = rgb[1];
                b = rgb[2];
                break;
            }
        }
        return 0xFF000000 | (r << 16) | (g << 8) | b;
    }

    /** YCbCr (JFIF, full range) to RGB. */
    private static int[] ycc(int luma, int cb, int cr) {
        return new int[] {
                clamp((int) Math.round(luma + 1.402 * (cr - 128))),
                clamp((int) Math.round(luma - 0.344136 * (cb - 128) - 0.714136 * (cr - 128))),
                clamp((int) Math.round(luma + 1.772 * (cb - 128)))};
    }

    private static int clamp(int value) {
        return value < 0 ? 0 : (value > 255 ? 255 : value);
    }
}
