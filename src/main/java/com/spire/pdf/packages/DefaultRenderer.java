package com.spire.pdf.packages;

/**
 * The renderer a bitmap surface starts with, before one that reads its pixels from a source is
 * set: it keeps the surface's pixels in memory, all transparent at first, as big as the surface is
 * when they are first asked for; pixels set on the surface are kept there.
 */
public class DefaultRenderer implements Renderer {

    private final AbstractBitmapSurface surface;
    private int[] pixels;
    private int width;

    public DefaultRenderer(AbstractBitmapSurface surface) {
        this.surface = surface;
    }

    private int[] getPixels() {
        if (pixels == null) {
            width = Math.max(surface.getWidth(), 0);
            pixels = new int[width * Math.max(surface.getHeight(), 0)];
        }
        return pixels;
    }

    @Override
    public boolean isReady() {
        return true;
    }

    /** The pixels of the region, row by row; those outside the surface are transparent. */
    private int[] readRegion(Rectangle region) {
        int[] all = getPixels();
        int height = width == 0 ? 0 : all.length / width;
        int[] result = new int[region.getWidth() * region.getHeight()];
        int k = 0;
        for (int y = region.getY(); y < region.getY() + region.getHeight(); y++) {
            for (int x = region.getX(); x < region.getX() + region.getWidth(); x++) {
                result[k++] = x >= 0 && y >= 0 && x < width && y < height ? all[y * width + x] : 0;
            }
        }
        return result;
    }

    @Override
    public void render(Rectangle region, ContextSettings settings, ColorSpace2 target) {
        int[] values = readRegion(region);
        byte[] data = new byte[values.length * 4];
        for (int i = 0; i < values.length; i++) {
            ByteUtils.putInt(values[i], data, i * 4);
        }
        target.write(region, data, new IntPoint4(region.getX(), region.getY()),
                new IntPoint4(region.getX() + region.getWidth() - 1, region.getY() + region.getHeight() - 1));
    }

    @Override
    public void drawPixels(Rectangle region, RowSink sink) {
        sink.writePixels(region, readRegion(region), new IntPoint4(region.getX(), region.getY()),
                new IntPoint4(region.getX() + region.getWidth() - 1, region.getY() + region.getHeight() - 1));
    }

    @Override
    public void setPixelValue(int x, int y, int pixel) {
        int[] all = getPixels();
        int height = width == 0 ? 0 : all.length / width;
        if (x >= 0 && y >= 0 && x < width && y < height) {
            all[y * width + x] = pixel;
        }
    }

    @Override
    public ContextSettings getRenderState() {
        ContextSettings state = new ContextSettings();
        state.setConverter(PixelFormat.createRgba8888Variant1());
        state.setOffset(surface.getWidth() * 4);
        return state;
    }
}
