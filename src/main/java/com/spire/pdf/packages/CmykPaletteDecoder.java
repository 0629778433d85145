package com.spire.pdf.packages;

/**
 * Reads TIFF pixels of cyan, magenta, yellow and black samples with no alpha after them, of any
 * sample size, through the sample reader, into opaque ARGB values by the device formula (each
 * channel times what the black leaves), as the 8-bit CMYK decoders beside it do.
 */
public class CmykPaletteDecoder extends RasterDecoder {
    private final ColorMapper decoder;

    public CmykPaletteDecoder(int bitsPerPixel, int width, int height, Rectangle bounds, ColorMapper sampleDecoder) {
        super(bitsPerPixel, width, height, bounds.Clone());
        this.decoder = sampleDecoder;
    }

    @Override
    public void reset() {
        this.decoder.reset();
    }

    @Override
    public void unpackPixels(int[] output, int[] outputPos, byte[] data, int offset, int bitOffset, int count) {
        for (int n = 0; n < count; ++n) {
            int[] position = new int[]{offset};
            byte[] pixel = this.decoder.readPixel(data, position);
            offset = position[0];
            double black = 1.0 - (pixel[3] & 0xff) / 255.0;
            int red = (int) (255.0 * (1.0 - (pixel[0] & 0xff) / 255.0) * black + 0.5);
            int green = (int) (255.0 * (1.0 - (pixel[1] & 0xff) / 255.0) * black + 0.5);
            int blue = (int) (255.0 * (1.0 - (pixel[2] & 0xff) / 255.0) * black + 0.5);
            output[outputPos[0]++] = 0xFF << 24 | red << 16 | green << 8 | blue;
        }
    }

    @Override
    public void skipPixels(byte[] data, int offset, int bitOffset, int count) {
        this.decoder.write(data, offset, bitOffset, count);
    }
}
