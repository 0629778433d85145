/*
 * Expands each source byte into three equal destination bytes, row by row, using TileDecoder's
 * source row stride.
 */
package com.spire.pdf.packages;

public class PixelDoubler extends TileDecoder
{

    public PixelDoubler(int i, int j, int k, PixelFormat format,
            Rectangle rectangle, PixelFormat format2, int l)
    {
        super(i, j, k, format, rectangle.Clone(), format2, l);
    }

    @Override
    public void decodeRow(byte src[], int i, int j, int k, int l,
            byte dst[], int i1, int j1)
    {
        for(int k1 = 0; k1 < l; k1++)
        {
            int l1 = i + k1 * rowBytes;
            int i2 = k1 * j1 + i1;
            for(int j2 = 0; j2 < k; j2++)
            {
                // Source bytes 0x10, 0x20 become 0x10, 0x10, 0x10, 0x20, 0x20, 0x20, so each
                // destination row needs 3·k bytes starting at i1 + row·j1.
                byte value = src[l1 + j2];
                dst[i2++] = value;
                dst[i2++] = value;
                dst[i2++] = value;
            }
        }
    }
}
