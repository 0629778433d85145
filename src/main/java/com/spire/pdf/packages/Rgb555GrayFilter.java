/*
 * Converts rows of 16-bit RGB555 pixels into two-byte gray pixels: a weighted luminance byte
 * followed by a fully opaque 0xFF byte.
 */
package com.spire.pdf.packages;

public class Rgb555GrayFilter extends TileDecoder
{
    private static final int BYTES_PER_PIXEL = 2;
    public Rgb555GrayFilter(int width, int height, int stride, PixelFormat sourceFormat, Rectangle rect, final PixelFormat targetFormat, int flags)
    {
        super(width, height, stride, sourceFormat, rect.Clone(), targetFormat, flags);
    }

    @Override
    public void decodeRow(byte[] source, int sourceOffset, int stride, int width, int height, byte[] target, int targetOffset, int targetStride)
    {
        int row = 0;
        int currentRow = 0;

        for (int nextRow = row + 1; row < height; row = nextRow++)
        {
            // Source rows lie rowBytes apart starting from sourceOffset, and each source pixel
            // takes two bytes.
            int rowStart = sourceOffset + rowBytes * currentRow;
            int byteOffset = 0;
            int targetIndex = currentRow * targetStride + targetOffset;
            int column = 0;

            // Each 16-bit RGB555 pixel becomes a luminance byte followed by an opaque 0xFF byte.
            for (int nextColumn = column + 1; column < width; column = nextColumn++)
            {
                // Pixels are little-endian: the first byte is the low half. For example, the bytes
                // 0x1F, 0x00 give blue 31, with red and green 0.
                int pixel = source[rowStart + byteOffset] & 255 | (source[rowStart + byteOffset + 1] & 255) << 8;
                int green = pixel & 0x3e0;
                int red = pixel & 0x7c00;
                int blue = pixel & 0x1f;
                // The factor 8.2258... is 255/31, which widens each 5-bit channel to 0..255 with
                // rounding. For example, 31 maps to 255 and 16 maps to 132.
                int greenByte = (byte)((int)(8.225806451612904 * (green >> 5) + 0.5)) & 255;
                int redByte = (byte)((int)(8.225806451612904 * (red >> 10) + 0.5)) & 255;
                int blueByte = (byte)((int)(8.225806451612904 * blue + 0.5)) & 255;
                // The weights sum to 1, so the result stays within a byte. The sum is truncated
                // rather than rounded.
                target[targetIndex++] = (byte)(int)(greenByte * 0.7152 + 0.2126 * redByte + 0.0722 * blueByte);
                target[targetIndex++] = -1;
                byteOffset += 2;
            }

            currentRow = nextRow;
        }

    }
}
