/*
 * Forwards one byte per pixel from a BlockInfo into a BlockCallback.
 */
package com.spire.pdf.packages;

public class RasterSinkAdapter implements PixelSink2 {
    public final InterleavedBlockWriter source;
    public final BlockCallback sink;

    public RasterSinkAdapter(InterleavedBlockWriter interleavedBlockWriter, BlockCallback blockCallback) {
        this.source = interleavedBlockWriter;
        this.sink = blockCallback;
    }

    @Override // com.spire.pdf.packages.PixelSink2
    public void writePixel(int i, int i2, int i3, int i4, BlockInfo blockInfo) {
        byte value = blockInfo.readByte();
        this.sink.setSample(i3, i4, 0, value);
    }
}
