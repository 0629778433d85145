/*
 * Copies a region of pixels row by row, keeping the first three bytes of each four-byte source
 * pixel. Source rows step by the inherited rowBytes, and destination rows by dstWidth. Each
 * destination row therefore needs room for width * 3 bytes.
 */
package com.spire.pdf.packages;

public class RgbPixelRowCopier extends TileDecoder {

    private static final int CHANNELS = 4;

    public RgbPixelRowCopier(int src_fd, int colormap_length,
                             int image_type, PixelFormat pixel_format,
                             Rectangle region, PixelFormat processingPixelFormat,
                             int channels) {
        super(src_fd, colormap_length, image_type, pixel_format, region.Clone(),
                processingPixelFormat, channels);
    }

    @Override
    public void decodeRow(byte[] src, int srcOffset, int srcWidth, int width,
                                int height, byte[] dst, int dstOffset, int dstWidth) {
        int sstart = srcOffset;
        int dstart = dstOffset;
        for (int row = 0; row < height; row++, sstart += rowBytes,
                dstart += dstWidth)

        {
            int src_row_offset = sstart;
            int dst_row_offset = dstart;

            // copy three bytes of each four-byte source pixel
            for (int col = 0; col < width; col++) {
                byte src00 = src[src_row_offset];
                byte src01 = src[src_row_offset + 1];
                byte src02 = src[src_row_offset + 2];
                // The fourth byte is skipped: for width 2, the source bytes a b c d e f g h become
                // a b c e f g.
                src_row_offset += 3 + 1;

                dst[dst_row_offset++] = src00;
                dst[dst_row_offset++] = src01;
                dst[dst_row_offset++] = src02;
            }
        }
    }
}
