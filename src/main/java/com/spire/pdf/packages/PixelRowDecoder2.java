/*
 * Decodes a row of three-channel pixels in which each byte is a difference from the previous
 * pixel, keeping the three running channel values in fields. unpackPixels scales the first
 * channel, converts the three values through convertLabToRgb and writes packed colors to dst;
 * skipPixels advances the running values without output, and reset() sets them back to zero.
 */
package com.spire.pdf.packages;

public class PixelRowDecoder2 extends LabPixelConverter {
    private byte blue;
    private byte green;
    private byte red;

    public PixelRowDecoder2(int bits, int components, int inputSize, Rectangle decode) {
        super(bits, components, inputSize, decode.Clone());
    }

    @Override
    public void reset() {
        this.red = (byte) 0;
        this.green = (byte) 0;
        this.blue = (byte) 0;
    }

    @Override
    public void unpackPixels(int[] dst, int[] dstOff, byte[] src, int srcOff, int columns, int w) {
        int count = 0;
        int index = 0;
        while (count < w) {
            // Each source byte is added to its channel's running value, wrapping at 256, so a byte
            // of 10 after a running value of 250 gives 4.
            this.red = (byte) ((src[srcOff] & 255) + (this.red & 255));
            this.green = (byte) ((src[srcOff + 1] & 255) + (this.green & 255));
            this.blue = (byte) ((src[srcOff + 2] & 255) + (this.blue & 255));
            // The first channel is scaled from 0 to 255 onto 0 to 100 and rounded by adding 0.5
            // before the cast: 255 gives 100.5, stored as 100, and 128 gives about 50.7, stored as
            // 50.
            byte[] rgb = {(byte) (0.5d + ((((this.red & 255) * 100) / 255.0d))), this.green, this.blue};
            byte[] lab = new byte[3];
            ArrayBase2.copyRangeTo(ArrayBase2.asVector(rgb), 0, ArrayBase2.asVector(lab), 0, 3);
            ColorInfo color = convertLabToRgb(lab[0], lab[1], lab[2]);
            // dstOff is a one-element array so the advanced output index stays visible to the
            // caller after the call.
            dst[dstOff[0]++] = StringDecoderC5.toPacked(color);
            count = index + 1;
            srcOff += this.pixelStride;
            index = count;
        }
    }

    @Override
    public void skipPixels(byte[] src, int srcOff, int columns, int w) {
        int i = 0;
        for (int count = 0; count < w; count = i) {
            // The running values still change while skipping; without this, pixels after the
            // skipped ones would be decoded from the wrong base.
            this.red = (byte) ((src[srcOff] & 255) + (this.red & 255));
            this.green = (byte) ((src[srcOff + 1] & 255) + (this.green & 255));
            this.blue = (byte) ((src[srcOff + 2] & 255) + (this.blue & 255));
            srcOff += this.pixelStride;
            i = count + 1;
        }
    }
}
