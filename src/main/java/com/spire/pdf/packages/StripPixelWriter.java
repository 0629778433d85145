package com.spire.pdf.packages;

/**
 * Writes the pixel rows of a TIFF page into the file as strips: the encoder of the directory's
 * compression codes the rows it is handed, and the bytes go to the stream from the data offset
 * on, the tracker noting where each strip starts and how long it is.
 */
public class StripPixelWriter implements RowSink {
    private final ImageObject encoder;
    private final ChunkedOutputTracker strips;

    /**
     * @param directory the directory of the page, with its compression and samples set
     * @param dataOffset where the strips start in the stream
     * @param stream the file
     * @param width the width of the image
     * @param height the number of its rows
     */
    public StripPixelWriter(TiffDirectory directory, long dataOffset, PrimitiveStream stream, int width, int height) {
        this.encoder = ImageObjectFactory.create(directory, width, height);
        long rowsPerStrip = Math.min(directory.getRowsPerStrip(), (long) height);
        this.strips = new ChunkedOutputTracker(stream, dataOffset, height, rowsPerStrip, directory.getFillOrder() == 2);
    }

    @Override
    public void writeRow(Rectangle area, int[] pixels, IntPoint4 first, IntPoint4 last) {
        encoder.encodeImage(pixels, area, strips);
    }

    /** Where the strips were written: their offsets and byte counts, the rows of each, and the end of the data. */
    public ChunkedOutputTracker getStripInfo() {
        return strips;
    }
}
