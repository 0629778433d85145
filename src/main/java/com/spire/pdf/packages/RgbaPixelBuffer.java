/*
 * Copies a decoded pixel region into the first chunk of the image's raster buffer at four bytes
 * per pixel, and converts four-byte samples into opaque packed ARGB. writeRaster places the rows
 * using the inherited originX, originY, nestingDepth as pixels per row, height, and operandCount
 * as extra source bytes per row.
 */
package com.spire.pdf.packages;

public class RgbaPixelBuffer extends AbstractContext
{
    private static final int BYTES_PER_PIXEL = 4;
    private PixelArrayFactory colorTransform = CmykColorSpace
            .getInstance();

    public RgbaPixelBuffer(PdfBitmap4 _image,
            BlockLayout _raster,
            BlockOptions _buffer)
    {
        super(_image,
            _raster,
            _buffer);
    }

    @Override
    public void writeRaster()
    {
        byte[] otherByteBuffer = getData();

        ChunkedByteBuffer2 xrfBuffer = (ChunkedByteBuffer2) getRasterBuffer();
        byte[] privateByteBuffer = xrfBuffer.getFirstChunk();
        Image image = getImage();
        // A region that covers the whole image with no extra row bytes is copied in one block; any
        // other region is copied row by row.
        if ((0 == originX) && (0 == originY) && (nestingDepth == image.getWidth())
                && (height == image.getHeight()) && (0 == this.operandCount))
        {
            System.arraycopy(otherByteBuffer,
                0,
                privateByteBuffer,
                0,
                privateByteBuffer.length);
        }
        else
        {
            final int privateScanlineStride = image.getWidth() * BYTES_PER_PIXEL;
            final int otherScanlineStride = nestingDepth
                    * BYTES_PER_PIXEL;

            // For example, with image width 10, origin (2, 3) and nestingDepth 4, the first row
            // lands at 2*4 + 3*40 = 128 and each row copies 16 bytes.
            int privateIndex = (originX * BYTES_PER_PIXEL)
                    + (originY * privateScanlineStride);
            int otherIndex = 0;

            for (int j = 0; j < height; j++)
            {
                System.arraycopy(otherByteBuffer,
                    otherIndex,
                    privateByteBuffer,
                    privateIndex,
                    otherScanlineStride);
                privateIndex += privateScanlineStride;
                // The source skips operandCount extra bytes after each row, while the destination
                // advances one full image row.
                otherIndex += (this.operandCount + otherScanlineStride);
            }
        }
    }

    @Override
    public Handler4 createDecoder()
    {
        throw new InvalidStateException(Matrix.decode(""));
    }

    @Override
    public int readArgb(BlockInfo _block)
    {
        float c = (_block.readByte() & 0xFF) / 255f;
        float m = (_block.readByte() & 0xFF) / 255f;
        float y = (_block.readByte() & 0xFF) / 255f;
        float k = (_block.readByte() & 0xFF) / 255f;

        // The four samples are scaled to 0–1 and passed in c, m, y, k order; the first three
        // results become red, green and blue.
        float[] rgb = colorTransform.convertFromRgb(new float[] { c,
                m,
                y,
                k });

        int red = (int) (rgb[0] * 255);
        int green = (int) (rgb[1] * 255);
        int blue = (int) (rgb[2] * 255);

        // Alpha is always 255, so every result is opaque.
        int packedRGB = red << 16 | 255 << 24 | green << 8;
        packedRGB |= blue;

        return packedRGB;
    }
}
