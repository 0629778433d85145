package com.spire.pdf.packages;

/**
 * Converts four-byte pixels to three-byte pixels with the first three bytes
 * in reverse order.
 */
public class PixelSwapper extends TileDecoder
{

    //
    // Constants
    //

    /** Bytes per pixel. */
    private static final int BYTES_PER_PIXEL = 4;


    //
    // Construction
    //

    /**
     * Creates a new swapper; the mask is passed on as a copy.
     */
    public PixelSwapper(int width, int height, int columns,
            PixelFormat source, Rectangle mask, PixelFormat out, int mode)
    {
        super(width, height, columns, source, mask.Clone(), out, mode);
    }


    //
    // Overrides
    //

    /**
     * Swaps pixels.
     *
     * @param src
     *      input pixels of all rows
     * @param offset
     *      offset into input pixels of the first row
     * @param srcStride
     *      not used
     * @param width
     *      number of pixels per row
     * @param rows
     *      number of rows
     * @param dst
     *      output pixels
     * @param x
     *      offset into output pixels of the first row
     * @param dstStride
     *      distance in bytes between the beginning of a row in the output
     *      pixels and the beginning of the next row
     */
    @Override
    public void decodeRow(byte[] src, int offset, int srcStride,
            int width, int rows, byte[] dst, int x, int dstStride)
    {
        // read four bytes per pixel, write the first three in reverse order
        for (int i = 0; i < rows; ++i)
        {
           for (int p = offset + (rowBytes * i), q = i * dstStride + x, n = 0; n < width; ++n)
           {
               byte b0 = src[p++];
               byte b1 = src[p++];
               byte b2 = src[p++];
               p += 1;

               dst[q++] = b2;
               dst[q++] = b1;
               dst[q++] = b0;
           }
        }
    }

}
