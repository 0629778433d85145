/*
 * Encodes sample arrays for a TIFF directory through a writer and strip buffer that are created on
 * the first encodeImage call and reused by every later call. The writer is sized from the
 * directory, width, height and rows per strip, and its output goes through a ChunkSink built with
 * the current filter type. That means setFilterType takes effect only if it is called before the
 * first encode. The position, depth, enabled and sample-count fields are only stored and read back
 * here.
 */
package com.spire.pdf.packages;

public class GradientFill extends RasterWriterFactory {
    private BitPacker renderer;
    private ChunkedDigestUpdater pixelBuffer;
    private int startY;
    private int startX;
    private int depth;
    private boolean enabled;
    private int sampleCount;
    private int filterType;

    public int getStartX() {
        return this.startX;
    }

    public int getStartY() {
        return this.startY;
    }

    public int getDepth() {
        return this.depth;
    }

    public boolean getEnabled() {
        return this.enabled;
    }

    public GradientFill(TiffDirectory tiffDirectory, int width, int height) {
        super(tiffDirectory, width, height);
    }

    /**
     * Only the output passed on the first call is wired into the sink; later calls feed the
     * existing buffer whatever output they pass.
     */
    @Override
    public void encodeImage(int[] samples, Rectangle rect, DigestUpdater output) {
        if (this.renderer == null) {

            this.renderer = createWriter(getDirectory(), getWidth(), getHeight(),
                    getRowsPerStrip());
            ChunkSink sink = new ChunkSink(output, this.filterType);
            sink.initialize();
            this.pixelBuffer = new ChunkedDigestUpdater(sink, getHeight(),
                    getRowsPerStrip());
        }
        this.renderer.unpack(samples, this.pixelBuffer);
    }

    public void setStartX(int x) {
        this.startX = x;
    }

    public int getSampleCount() {
        return this.sampleCount;
    }

    public void setFilterType(int filterType) {
        this.filterType = filterType;
    }

    public void setStartY(int y) {
        this.startY = y;
    }

    public void setDepth(int depth) {
        this.depth = depth;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setSampleCount(int sampleCount) {
        this.sampleCount = sampleCount;
    }

    public int getFilterType() {
        return this.filterType;
    }
}
