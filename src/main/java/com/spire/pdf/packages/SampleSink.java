/*
 * Forwards each pixel sample to a tile decoder as one byte write. The value and source offset are
 * mapped through KeyParams.getSample with a zero third argument, and bandGroup and band are
 * ignored.
 */
package com.spire.pdf.packages;

public class SampleSink implements PixelSink2 {
    public final TileImageDecoder target;
    public final KeyParams mapper;

    public SampleSink(TileImageDecoder tar, KeyParams mapper) {
        this.target = tar;
        this.mapper = mapper;
    }

    @Override
    public void writeSample(int bandGroup, int band, int value, int srcOff, BlockInfo chunk) {
        int index = this.mapper.getSample(value, srcOff, 0);
        this.target.writeByte(index, chunk);
    }
}
