/*
 * Converts rows of four-byte source pixels into three-byte target pixels, multiplying three of the
 * source bytes by the fourth byte scaled to the range 0 to 1.
 */
package com.spire.pdf.packages;

public class MultiplyBlendFilter extends TileDecoder
{
    public MultiplyBlendFilter(int width, int height, int stride, PixelFormat sourceFormat, Rectangle rect, final PixelFormat targetFormat, int flags)
    {
        super(width, height, stride, sourceFormat, rect.Clone(), targetFormat, flags);
    }

    /**
     * Source rows advance by the inherited rowBytes. Each target row starts at targetOffset plus
     * the row number times targetStride.
     */
    @Override
    public void decodeRow(byte[] source, int sourceOffset, int stride, int width, int height, byte[] target, int targetOffset, int targetStride)
    {
        int rowStart = sourceOffset;
        int row = 0;

        for (int nextRow = row + 1; row < height; row = nextRow++)
        {
            int sourceIndex = rowStart;
            int targetIndex = row * targetStride + targetOffset;
            int column = 0;

            // Four source bytes in, three target bytes out, each scaled by the fourth channel.
            for (int nextColumn = column + 1; column < width; column = nextColumn++)
            {
                int channel = source[sourceIndex++] & 255;
                double inverseFirst = (double)1 - (double)channel / (double)255;
                channel = source[sourceIndex++] & 255;
                int third = source[sourceIndex++] & 255;
                int fourth = source[sourceIndex++] & 255;
                double inverseFourth = (double)1 - (double)fourth / (double)255;
                // Writes the channels in reverse, with the third source byte first, then the
                // second, then the first. Each expression reduces to the channel times the fourth
                // byte over 255, clamped to 0..255 and truncated. For example, 200 with a fourth
                // byte of 128 gives 100.
                target[targetIndex++] = (byte)((int)PdfMath.maxDouble(0.0, PdfMath.minDouble(255.0, ((double)1 - ((double)1 - (double)third / (double)255)) * (double)255 * ((double)1 - inverseFourth))));
                target[targetIndex++] = (byte)((int)PdfMath.maxDouble(0.0, PdfMath.minDouble(255.0, ((double)1 - ((double)1 - (double)channel / (double)255)) * (double)255 * ((double)1 - inverseFourth))));
                target[targetIndex++] = (byte)((int)PdfMath.maxDouble(0.0, PdfMath.minDouble(255.0, ((double)1 - inverseFirst) * (double)255 * ((double)1 - inverseFourth))));
            }

            rowStart += rowBytes;
        }

    }
}
