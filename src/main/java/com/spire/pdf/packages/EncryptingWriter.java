/*
 * Handles a rectangular region by asking the surface for a byte buffer for that region and key,
 * then writing those bytes to the sink.
 */
package com.spire.pdf.packages;

public class EncryptingWriter implements PayloadProcessor {
    private final AbstractBitmapSurface cipher;
    private final ColorSpace2 sink;
    private final ContextSettings key;

    public EncryptingWriter(final AbstractBitmapSurface cipher, final ColorSpace2 sink, final ContextSettings key) {
        this.cipher = cipher;
        this.sink = sink;
        this.key = key;
    }

    @Override
    public void process(Rectangle region) {
        byte[] encryptedData = cipher.allocateBuffer(region.Clone(), key);
        // The region's location and a point built from its right and bottom edges are passed
        // together as the two corners of the written area.
        sink.write(region.Clone(), encryptedData, region.getLocation().Clone(), new IntPoint4(region.getRight(), region.getBottom()));
    }
}
