package com.spire.pdf.packages;

/**
 * Converts pixels of red, green, blue and alpha bytes to YCbCr pixels of three bytes; alpha is
 * dropped.
 */
public class Rgb32ToGray32Converter extends TileDecoder {

    public Rgb32ToGray32Converter(int width, int height, int srcStride, PixelFormat srcFormat, Rectangle region,
                                  PixelFormat dstFormat, int dstStride) {
        super(width, height, srcStride, srcFormat, region.Clone(), dstFormat, dstStride);
    }

    @Override
    public void decodeRow(byte[] src, int srcOffset, int srcStride, int width, int rows, byte[] dst, int dstOffset,
                          int dstStride) {
        Rgb32ToGrayConverter.convertRows(src, srcOffset, rowBytes, 4, width, rows, dst, dstOffset, dstStride);
    }
}
