/*
 * Converts rows of 16-bit pixels into one luminance byte per pixel, using the row geometry that
 * TileDecoder provides.
 */
package com.spire.pdf.packages;

public class GrayscaleConverter extends TileDecoder
{

    public GrayscaleConverter(int i, int j, int k, PixelFormat format,
            Rectangle rectangle, PixelFormat format2, int l)
    {
        super(i, j, k, format, rectangle.Clone(), format2, l);
    }

    // RGB555 source pixels to 8-bit luminance
    @Override
    public void decodeRow(byte src[], int i, int j, int k, int l,
            byte dst[], int i1, int j1)
    {
        // For each of the l rows, the source row starts at i + row·rowBytes and the destination
        // row at i1 + row·j1; k pixels are converted per row.
        for(int k1 = 0; k1 < l; k1++)
        {
            int l1 = i + k1 * rowBytes;
            int i2 = k1 * j1 + i1;
            for(int j2 = 0; j2 < k; j2++)
            {
                // Reads two bytes, low byte first. Each 5-bit channel (bits 10-14, 5-9, 0-4) is
                // scaled by 255/31, rounded, and weighted 0.2126, 0.7152 and 0.0722; the weights
                // sum to 1, so 0x7FFF gives 255 and 0 gives 0.
                int pixel = (src[l1++] & 0xff) | (src[l1++] & 0xff) << 8;
                dst[i2++] = (byte)(int)(((byte)(int)(8.225806451612904 * ((pixel & 0x3e0) >> 5) + 0.5) & 0xff) * 0.7152
                                      + 0.2126 * ((byte)(int)(8.225806451612904 * ((pixel & 0x7c00) >> 10) + 0.5) & 0xff)
                                      + 0.0722 * ((byte)(int)(8.225806451612904 * (pixel & 0x1f) + 0.5) & 0xff));
            }
        }
    }

    private static final int BYTES_PER_PIXEL = 2;
}
