package com.spire.pdf.packages;

/**
 * Reads TIFF pixels of cyan, magenta, yellow and black byte samples (four or more bytes a pixel,
 * without a predictor) that come with an ICC profile, into opaque ARGB values. The colours are
 * converted by the device formula (each channel times what the black leaves), not through the
 * profile: the colour-management module's stand-in converts no colours by profiles.
 */
public class IccAlphaDecoder extends RasterDecoder {
    public IccAlphaDecoder(int bitsPerPixel, int width, int height, Rectangle region, byte[] iccProfile) {
        super(bitsPerPixel, width, height, region.Clone());
    }

    @Override
    public void unpackPixels(int[] pixels, int[] pixelIndex, byte[] data, int offset, int bitOffset, int count) {
        for (int n = 0; n < count; n++) {
            double black = 1.0 - (data[offset + 3] & 0xFF) / 255.0;
            int red = (int) (255.0 * (1.0 - (data[offset] & 0xFF) / 255.0) * black + 0.5);
            int green = (int) (255.0 * (1.0 - (data[offset + 1] & 0xFF) / 255.0) * black + 0.5);
            int blue = (int) (255.0 * (1.0 - (data[offset + 2] & 0xFF) / 255.0) * black + 0.5);
            pixels[pixelIndex[0]++] = 0xFF << 24 | red << 16 | green << 8 | blue;
            offset += this.stride;
        }
    }
}
