/*
 * Converts rows of 16-bit pixels into three bytes per pixel. Each pixel is read low byte first,
 * and its three 5-bit fields are written lowest field first; the top bit is ignored.
 */
package com.spire.pdf.packages;

public class Rgb16Decoder extends TileDecoder{

    private static final int BYTES_PER_PIXEL = 2;

    public Rgb16Decoder(int wd, int ht, int stride, PixelFormat format,
            Rectangle destRect, PixelFormat destFormat, int destStride)
    {

        super(wd, ht, stride, format, destRect.Clone(), destFormat, destStride);
    }

    @Override
    public void decodeRow(byte[] input, int srcIdx, int srcGapBytes, int width, int height,
                            byte[] output, int dstIdx, int dstStride)
    {

        int srcPos, dstPos;
        for (int y = 0; y < height; y++)
        {
            // rowBytes is the source row length from the base class; srcGapBytes is not used here.
            srcPos = srcIdx + y * rowBytes;
            dstPos = y * dstStride + dstIdx;
            for (int x = 0; x < width; x++)
            {
                // Low byte first, so bytes 0x1F and 0x00 give 31 in the lowest field. After the
                // scaling below, 31 becomes 255 and 16 becomes 132.
                int val = (input[x * BYTES_PER_PIXEL + srcPos] & 0xff) |
                        (input[x * BYTES_PER_PIXEL + srcPos + 1] & 0xff) << 8;

                // Scales each 5-bit channel to the 0..255 range.
                output[dstPos++] = (byte) (int) (8.225806451612904 * (val & 0x1f) + 0.5);
                output[dstPos++] = (byte) (int) (8.225806451612904 * ((val & 0x3e0) >> 5) + 0.5);
                output[dstPos++] = (byte) (int) (8.225806451612904 * ((val & 0x7c00) >> 10) + 0.5);
            }
        }
    }


}
