/*
 * Encodes raster rows lazily. The first encodeImage call builds a writer for the directory's
 * width, height and rows per strip, plus a PackBits encoder wrapped in ChunkedOutput. That call
 * and every later one unpack the given values into that output.
 */
package com.spire.pdf.packages;

public class ScanlineRenderer extends RasterWriterFactory {
    private BitPacker renderer;
    private ChunkedOutput buffer;

    public ScanlineRenderer(TiffDirectory directory, int index, int maxHeight) {
        super(directory, index, maxHeight);
    }

    @Override
    public void encodeImage(int[] values, Rectangle width, DigestUpdater buff) {
        // Later calls reuse the encoder built here, so only the DigestUpdater from the first call
        // receives output, and buff is ignored on later calls.
        if (renderer == null) {
            int rowsPerStrip = getRowsPerStrip();
            renderer = RasterWriterFactory.createWriter(getDirectory(), getWidth(), getHeight(), rowsPerStrip);
            PackBitsEncoder encoder = new PackBitsEncoder(buff, rowsPerStrip, getDirectory().getBitsPerPixel(), getWidth());
            encoder.resetBuffer();
            buffer = new ChunkedOutput(encoder, getHeight(), rowsPerStrip);
        }
        renderer.unpack(values, buffer);
    }
}
