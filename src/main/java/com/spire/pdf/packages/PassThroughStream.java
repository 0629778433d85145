package com.spire.pdf.packages;

/**
 * Pass-through color model that returns itself for any color space.
 */
public class PassThroughStream extends CompactPixelCodec {
    public PassThroughStream() {
        super(true);
    }

    @Override
    public ColorModel withColorSpace(BlockCallback cs, boolean useAlpha) {
        return this;
    }
}
