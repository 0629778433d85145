/*
 * Decodes rows of 16-bit pixels into three output bytes per pixel. Each pixel is stored low byte
 * first, with 5-bit channels in bits 10-14, 5-9 and 0-4. Each channel is scaled to 0-255, turned
 * into a CMY value, reduced to CMYK with black as the minimum, and converted back to a byte.
 * Algebraically this returns the scaled channel, apart from truncation by the int casts.
 */
package com.spire.pdf.packages;

public class Rgb16ImageDecoder extends TileDecoder
{
    private static final int BYTES_PER_PIXEL = 2;

    public Rgb16ImageDecoder(int width, int height, int sourceStride, PixelFormat sourceFormat, Rectangle bounds, PixelFormat targetFormat, int targetStride)
    {
        super(width, height, sourceStride, sourceFormat, bounds.Clone(), targetFormat, targetStride);
    }

    // Reads 5-5-5 packed pixels and writes them as three bytes per pixel, going through a CMYK round trip.
    @Override
    public void decodeRow(byte[] source, int sourceOffset, int sourceSize, int width, int height, byte[] destination, int destinationOffset, int destinationStride)
    {
        int row = 0;

        for (; row < height; ++row)
        {
            // Source rows are rowBytes apart, while output rows use destinationStride. byteIndex
            // advances two bytes per pixel.
            int rowStart = sourceOffset + rowBytes * row;
            int column = 0;
            int byteIndex = 0;
            int destinationIndex = row * destinationStride + destinationOffset;

            while (column < width)
            {
                int pixel = (source[rowStart + byteIndex] & 255) | (source[rowStart + byteIndex + 1] & 255) << 8;
                // 8.225806451612904 is 255/31, which maps 0-31 onto 0-255 with rounding; a channel
                // of 31 gives 255.5, truncated to 255, so cyan is 0. The byte cast followed by &
                // 255 keeps values above 127 non-negative.
                double cyan = 1.0D - ((byte)(int)(8.225806451612904D * ((pixel & 0x7c00) >> 10) + 0.5D) & 255) / 255.0D;
                double magenta = 1.0D - ((byte)(int)(8.225806451612904D * ((pixel & 0x3e0) >> 5) + 0.5D) & 255) / 255.0D;
                double yellow = 1.0D - ((byte)(int)(8.225806451612904D * (pixel & 0x1f) + 0.5D) & 255) / 255.0D;
                double black = PdfMath.minDouble(PdfMath.minDouble(PdfMath.minDouble(1.0D, cyan), magenta), yellow);
                double first;
                double second;
                double third;

                // When black is near 1 (pixel 0, where every channel is 0), the divisions below
                // would divide by about zero, so the three terms are set to 0. The outputs then
                // come out as 0 through the 1 - black factor.
                if (PdfMath.absDouble(black - 1.0D) < 0.001D)
                {
                    first = 0.0D;
                    second = 0.0D;
                    third = 0.0D;
                }
                else
                {
                    first = (cyan - black) / (1.0D - black);
                    second = (magenta - black) / (1.0D - black);
                    third = (yellow - black) / (1.0D - black);
                }

                // Clamping to 0-255 keeps floating-point drift from wrapping when the value is
                // stored as a byte.
                destination[destinationIndex++] = (byte)((int)PdfMath.maxDouble(0.0D, PdfMath.minDouble(255.0D, (1.0D - first) * 255.0D * (1.0D - black))));
                destination[destinationIndex++] = (byte)((int)PdfMath.maxDouble(0.0D, PdfMath.minDouble(255.0D, (1.0D - second) * 255.0D * (1.0D - black))));
                destination[destinationIndex++] = (byte)((int)PdfMath.maxDouble(0.0D, PdfMath.minDouble(255.0D, (1.0D - third) * 255.0D * (1.0D - black))));
                ++column;
                byteIndex += 2;
            }
        }
    }
}
