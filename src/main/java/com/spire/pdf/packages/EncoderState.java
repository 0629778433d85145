package com.spire.pdf.packages;

/**
 * The handler a 16-bit-per-pixel encoder (AbstractIntegerEncoder) copies an image that already
 * has its format with: each pixel's value is read from the locked bytes low byte first, as
 * {@link AbstractIntegerEncoder#writeShortLE} writes it, and set as the raster's sample.
 */
public class EncoderState implements Handler4 {
    public final AbstractIntegerEncoder encoder;

    public EncoderState(AbstractIntegerEncoder encoder) {
        this.encoder = encoder;
    }

    @Override
    public void handle(Event2 samples, BlockInfo bytes) {
        int low = bytes.readByte() & 0xFF;
        int high = bytes.readByte() & 0xFF;
        samples.writeShort(high << 8 | low);
    }
}
