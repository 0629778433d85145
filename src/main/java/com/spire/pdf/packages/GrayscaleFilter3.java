/*
 * Tile decoder that turns four-byte red, green, blue, alpha pixels into two-byte grey-plus-alpha
 * output. Each channel is first scaled by its alpha, then combined into a luminance value using
 * weights that sum to 1.0, and the output alpha is always 255.
 */
package com.spire.pdf.packages;

public class GrayscaleFilter3 extends TileDecoder
{
    public GrayscaleFilter3(int tileWidth,
                     int tileHeight,
                     int encodedBytesPerPixel,
                     PixelFormat tileFormat,
                     Rectangle clipBounds,
                     PixelFormat encodedFormat,
                     int colorTableLength)
    {
        // The clip rectangle is cloned so this decoder does not share the caller's instance.
        super(tileWidth,
                tileHeight,
                encodedBytesPerPixel,
                tileFormat,
                clipBounds.Clone(),
                encodedFormat,
                colorTableLength);
    }

    @Override
    public void decodeRow(byte[] encoded,
                    int srcOffset,
                    int srcLength,
                    int tileWidth,
                    int tileHeight,
                    byte[] bgra,
                    int dstOffset,
                    int dstStride)
    {

        final double Kr = 0.2126d;
        final double Kg = 0.7152d;
        final double Kb = 0.0722d;

        // src advances by the inherited rowBytes per row and dst by dstStride. Within a row, four
        // input bytes produce two output bytes.
        for (int h = 0, src = srcOffset, dst = dstOffset; h < tileHeight; ++h,
                src += rowBytes,
                dst += dstStride)
        {
            int i = src, o = dst;

            for (int w = 0; w < tileWidth; ++w)
            {
                int red = encoded[i++] & 0xff, green = encoded[i++] & 0xff, blue = encoded[i++] & 0xff;

                int alpha = encoded[i++] & 0xff;

                // a is the transparency, so 1 - a equals alpha/255 and each channel below reduces
                // to channel·alpha/255. For example, red 200 with alpha 128 gives about 100.4.
                double a = 1 - (double) alpha / 255d;

                // premultiply each channel by alpha and clamp to [0, 255]
                double r = MathHelper.max(0.0, MathHelper.min(255.0d, (1.0 - (1.0 - (double) red / 255d)) * 255d * (1 - a)));
                double g = MathHelper.max(0.0, MathHelper.min(255.0d, (1.0 - (1.0 - (double) green / 255d)) * 255d * (1 - a)));
                double b = MathHelper.max(0.0, MathHelper.min(255.0d, (1.0 - (1.0 - (double) blue / 255d)) * 255d * (1 - a)));

                double grey = r * Kr + g * Kg + b * Kb;

                // Because the weights sum to 1.0, grey stays within 0 to 255. The cast truncates
                // the fraction, and values above 127 are stored as negative Java bytes with the
                // same bit pattern.
                byte x = (byte) grey;

                // output is one grey byte followed by an opaque alpha byte
                bgra[o++] = x;
                bgra[o++] = (byte) 255;
            }
        }
    }
}
