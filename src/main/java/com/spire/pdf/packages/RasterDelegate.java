package com.spire.pdf.packages;

/**
 * The {@link Renderer} of a {@link ByteIntRaster}: reads and sets the raster's 32-bit pixels
 * where it keeps them, in its int array or, big-endian, in its byte array.
 */
public class RasterDelegate implements Renderer {
    private final ByteIntRaster raster;

    public RasterDelegate(ByteIntRaster raster) {
        this.raster = raster;
    }

    /**
     * False: it renders its 32-bit pixels only, never the pixel format a writer asks for, so the
     * JPEG writer takes them row by row through its colour converter instead.
     */
    @Override
    public boolean isReady() {
        return false;
    }

    private int getPixel(int index) {
        int[] ints = ByteIntRaster.getIntDataOf(raster);
        if (ints != null) {
            return ints[index];
        }
        byte[] bytes = ByteIntRaster.getByteDataOf(raster);
        int offset = index * 4;
        return (bytes[offset] & 0xFF) << 24 | (bytes[offset + 1] & 0xFF) << 16
                | (bytes[offset + 2] & 0xFF) << 8 | (bytes[offset + 3] & 0xFF);
    }

    /** The pixels of the region, row by row. */
    private int[] readRegion(Rectangle region) {
        int width = ByteIntRaster.getWidthOf(raster);
        int[] pixels = new int[region.getWidth() * region.getHeight()];
        int k = 0;
        for (int y = region.getY(); y < region.getY() + region.getHeight(); y++) {
            for (int x = region.getX(); x < region.getX() + region.getWidth(); x++) {
                pixels[k++] = getPixel(y * width + x);
            }
        }
        return pixels;
    }

    /** Hands the region's pixels on as bytes, four a pixel, big-endian. */
    @Override
    public void render(Rectangle region, ContextSettings settings, ColorSpace2 target) {
        int[] pixels = readRegion(region);
        byte[] data = new byte[pixels.length * 4];
        for (int i = 0; i < pixels.length; i++) {
            ByteUtils.putInt(pixels[i], data, i * 4);
        }
        target.write(region, data, firstPoint(region), lastPoint(region));
    }

    @Override
    public void drawPixels(Rectangle region, RowSink sink) {
        sink.writePixels(region, readRegion(region), firstPoint(region), lastPoint(region));
    }

    @Override
    public void setPixelValue(int x, int y, int pixel) {
        int index = y * ByteIntRaster.getWidthOf(raster) + x;
        int[] ints = ByteIntRaster.getIntDataOf(raster);
        if (ints != null) {
            ints[index] = pixel;
        } else {
            ByteUtils.putInt(pixel, ByteIntRaster.getByteDataOf(raster), index * 4);
        }
    }

    @Override
    public ContextSettings getRenderState() {
        ContextSettings state = new ContextSettings();
        state.setConverter(PixelFormat.createRgba8888Variant1());
        state.setOffset(ByteIntRaster.getWidthOf(raster) * 4);
        return state;
    }

    private static IntPoint4 firstPoint(Rectangle region) {
        return new IntPoint4(region.getX(), region.getY());
    }

    private static IntPoint4 lastPoint(Rectangle region) {
        return new IntPoint4(region.getX() + region.getWidth() - 1, region.getY() + region.getHeight() - 1);
    }
}
