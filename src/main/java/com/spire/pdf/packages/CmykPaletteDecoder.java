package com.spire.pdf.packages;

/**
 * Reads TIFF pixels of cyan, magenta, yellow and black samples premultiplied by the alpha that
 * follows them, of any sample size, through the sample reader, into ARGB values with the colour
 * taken back out of the alpha.
 */
public class CmykPaletteDecoder extends RasterDecoder {
    private final ColorMapper decoder;
    private final double maxValue;

    public CmykPaletteDecoder(int bitsPerPixel, int width, int height, Rectangle bounds, ColorMapper sampleDecoder) {
        super(bitsPerPixel, width, height, bounds.Clone());
        this.decoder = sampleDecoder;
        this.maxValue = (double) ((1 << (sampleDecoder.getBitDepths()[4] & 0xffff)) - 1);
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
            int alpha = pixel[4] & 0xff;
            if (alpha == 0) {
                output[outputPos[0]++] = 0;
                continue;
            }
            double scale = this.maxValue / alpha;
            double black = 1.0 - Math.min(255.0, (pixel[3] & 0xff) * scale) / 255.0;
            int red = (int) (255.0 * (1.0 - Math.min(255.0, (pixel[0] & 0xff) * scale) / 255.0) * black + 0.5);
            int green = (int) (255.0 * (1.0 - Math.min(255.0, (pixel[1] & 0xff) * scale) / 255.0) * black + 0.5);
            int blue = (int) (255.0 * (1.0 - Math.min(255.0, (pixel[2] & 0xff) * scale) / 255.0) * black + 0.5);
            output[outputPos[0]++] = Math.min(alpha, 255) << 24 | red << 16 | green << 8 | blue;
        }
    }

    @Override
    public void skipPixels(byte[] data, int offset, int bitOffset, int count) {
        this.decoder.write(data, offset, bitOffset, count);
    }
}
