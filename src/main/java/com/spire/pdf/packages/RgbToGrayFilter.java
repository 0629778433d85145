/*
 * A tile decoder that turns rows of 4-byte blue, green, red, alpha pixels into 2-byte gray and
 * alpha pairs, weighting the colour channels with the Rec. 709 luma coefficients.
 */
package com.spire.pdf.packages;

public class RgbToGrayFilter extends TileDecoder {
    public RgbToGrayFilter(int i, int i2, int i3, PixelFormat pixelFormat, Rectangle rectangle, PixelFormat pixelFormat2, int i4) {
        super(i, i2, i3, pixelFormat, rectangle.Clone(), pixelFormat2, i4);
    }

    // converts 4-byte BGRA pixels into 2-byte luminance/alpha pairs
    @Override
    public void decodeRow(byte[] buf, int index, int skipBytes, int width, int height, byte[] grayBuf, int grayIndex, int unitBytes) {
        int y = 0;
        while (y < height) {
            // Source rows advance by the inherited rowBytes stride, destination rows by unitBytes,
            // so each buffer keeps its own row padding.
            int srcIndex = index + (y * this.rowBytes);
            int j = grayIndex + (y * unitBytes);
            int x = 0;
            int i = 0;
            while (i < width) {
                int srcIndex2 = srcIndex + 1;
                byte blue = buf[srcIndex];
                int srcIndex3 = srcIndex2 + 1;
                byte green = buf[srcIndex2];
                int srcIndex4 = srcIndex3 + 1;
                byte red = buf[srcIndex3];
                srcIndex = srcIndex4 + 1;
                byte alpha = buf[srcIndex4];
                int grayIndex2 = j + 1;
                // Each channel is masked with 0xff so it reads as unsigned, and the weighted sum
                // is truncated, not rounded: pure red 255 gives 0.2126 × 255 = 54.213, stored as
                // 54.
                grayBuf[j] = (byte) (int) (0.2126 * (red & 0xff) + 0.7152 * (green & 0xff) + 0.0722 * (blue & 0xff));
                j = grayIndex2 + 1;
                // Alpha is copied unchanged as the second byte of each output pair.
                grayBuf[grayIndex2] = alpha;
                i = x + 1;
                x = i;
            }
            y++;
        }
    }
}
