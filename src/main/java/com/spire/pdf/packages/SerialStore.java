package com.spire.pdf.packages;

/**
 * Gives direct access to the data behind images and rasters, for the code that draws into them:
 * the pixel array of a raster's first bank, and the drawing surface of an in-memory image.
 */
public final class SerialStore {
    private static final SerialStore INSTANCE = new SerialStore();
    /** The most colours an indexed image may have for its pixels to be held in bytes. */
    private static final int MAX_BYTE_INDEXED_COLORS = 256;

    private SerialStore() {
    }

    public static SerialStore getInstance() {
        return INSTANCE;
    }

    /** The byte array of the raster's first bank, or null for a raster not of bytes. */
    public byte[] readByteArray(RasterBuffer buffer) {
        return buffer instanceof ChunkedByteBuffer2 ? ((ChunkedByteBuffer2) buffer).getFirstChunk() : null;
    }

    /** The int array of the raster's first bank, or null for a raster not of ints. */
    public int[] readIntArray(RasterBuffer buffer) {
        return buffer instanceof IntBandRaster ? ((IntBandRaster) buffer).getBankData(0) : null;
    }

    /** The surface drawing into an in-memory image goes to; null for an image held elsewhere. */
    public AbstractPdfItem createReader(Sampler image) {
        if (!(image instanceof Image)) {
            return null;
        }
        Image memory = (Image) image;
        return new RasterSurface(memory.getColorModel(), memory.getRaster());
    }

    /** Whether an image with the palette can hold its pixels as byte indices. */
    public boolean isSupported(IndexedImage palette) {
        return palette != null && palette.getMapSize() <= MAX_BYTE_INDEXED_COLORS;
    }
}
