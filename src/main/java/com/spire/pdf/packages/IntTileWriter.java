package com.spire.pdf.packages;

/*
 * Writes ARGB pixel values into this pixel buffer.
 */
public class IntTileWriter extends AbstractPixelBuffer
{
    /*
     * Creates a new writer for a buffer of the given size.
     *
     * @param width The image width.
     * @param height The image height.
     */
    public IntTileWriter(int width, int height)
    {
        super(width, height);
    }

    /*
     * Copies the ARGB pixels of the given rectangle into the int array,
     * the byte array or the backing buffer, whichever is present.
     *
     * @param r The target rectangle.
     * @param argb The ARGB pixels, read in order.
     */
    @Override
    public void renderLine(Rectangle r, int[] argb, IntPoint4 origin,
                           IntPoint4 extent)
    {
        Rectangle dst = r;
        int dstStride = this.getWidth();
        int width = dst.getWidth();
        int height = dst.getHeight();
        int dstY = dst.getTop();
        int dstX = dst.getLeft();
        int[] intData = this.getIntArray();
        byte[] byteData = this.getByteArray();

        if (intData != null) {
            for (int h = 0, io = 0; h < height; h++)
            {
                for (int w = 0; w < width; w++)
                {
                    intData[h + dstY + (w + dstX) * dstStride] = argb[io++];
                }
            }
        } else if (byteData != null) {
            // four bytes per pixel
            for (int h = 0, io = 0; h < height; h++)
            {
                for (int w = 0; w < width; w++)
                {
                    ByteUtils.putInt(argb[io++], byteData, (h + dstY + (w + dstX) * dstStride) * 4);
                }
            }
        } else {
            for (int h = 0, io = 0; h < height; h++)
            {
                for (int w = 0; w < width; w++)
                {
                    this.getBuffer().seek(((w + dstX) * dstStride + h + dstY) * 4, 0);
                    this.getBuffer().write(ByteConverter2.intToBytes(argb[io++]), 0, 4);
                }
            }
        }
    }
}
