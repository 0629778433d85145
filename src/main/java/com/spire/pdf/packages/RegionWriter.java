package com.spire.pdf.packages;

/**
 * What draws the pixels of a raster image region by region: the render state it works in and
 * the source that decodes the pixels (itself unless it stands over another writer, as a writer
 * that draws a decoded image in another pixel format does). A region is rendered as the
 * component samples of each pixel and handed on as ARGB words; a subclass tells how a region's
 * pixels reach a row sink.
 */
public abstract class RegionWriter implements SurfaceDelegate {
    private final ContextSettings context;
    private RegionWriter externalSource;

    protected RegionWriter(ContextSettings context) {
        this.context = context;
    }

    /** The render state the writer works in. */
    public ContextSettings getContext() {
        return this.context;
    }

    /** The writer that decodes the pixels: the one set, else this writer. */
    public RegionWriter getExternalSource() {
        return this.externalSource != null ? this.externalSource : this;
    }

    public void setExternalSource(RegionWriter externalSource) {
        this.externalSource = externalSource;
    }

    /** Writes the pixels of the region to the sink. */
    public abstract void writeTo(Rectangle region, RowSink sink);

    /**
     * Renders the region through the source in the settings' pixel format (gray, grey with alpha,
     * RGB or RGBA samples) and hands it on to the destination as ARGB bytes, four a pixel.
     */
    public void writeRegion(final Rectangle region, ContextSettings settings, final ByteRowSink destination) {
        PixelFormat format = settings.getConverter();
        final int channels = format == null ? 4 : Math.max(1, format.getChannelCount());
        getExternalSource().render(region, settings, new ColorSpace2() {
            @Override
            public void deinterlace(Rectangle bounds, byte[] data, IntPoint4 from, IntPoint4 to) {
                int pixels = data.length / channels;
                byte[] argb = new byte[pixels * 4];
                for (int i = 0; i < pixels; i++) {
                    int s = i * channels;
                    int d = i * 4;
                    if (channels < 3) {
                        argb[d] = channels == 2 ? data[s + 1] : (byte) 0xFF;
                        argb[d + 1] = data[s];
                        argb[d + 2] = data[s];
                        argb[d + 3] = data[s];
                    } else {
                        argb[d] = channels > 3 ? data[s + 3] : (byte) 0xFF;
                        argb[d + 1] = data[s];
                        argb[d + 2] = data[s + 1];
                        argb[d + 3] = data[s + 2];
                    }
                }
                destination.processWords(bounds, argb, from, to);
            }
        });
    }

    @Override
    public boolean isReady() {
        return getExternalSource() == this || getExternalSource().isReady();
    }

    @Override
    public ContextSettings getRenderState() {
        return getContext();
    }

    @Override
    public void render(Rectangle region, ContextSettings settings, ColorSpace2 target) {
        getExternalSource().render(region, settings, target);
    }

    @Override
    public void drawPixels(Rectangle region, RowSink sink) {
        writeTo(region, sink);
    }

    @Override
    public void setPixelValue(int x, int y, int pixel) {
        getExternalSource().setPixelValue(x, y, pixel);
    }
}
