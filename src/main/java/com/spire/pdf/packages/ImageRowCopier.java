/*
 * Copies a block of 4-byte pixels into a packed buffer, keeping the first three bytes of each
 * pixel and dropping the fourth.
 */
package com.spire.pdf.packages;

public class ImageRowCopier extends TileDecoder {
    private static final int BYTES_PER_PIXEL = 4;

    public ImageRowCopier(int width, int height, int offset, PixelFormat source, Rectangle clipBounds, PixelFormat target, int bytesPerRow) {
        super(width, height, offset, source, clipBounds.Clone(), target, bytesPerRow);
    }

    @Override
    public void decodeRow(byte[] data, int startOffset, int stride, int width, int height, byte[] buffer, int destOffset, int bufferWidth) {
        int rowIndex = 0;
        while (rowIndex < height) {
            // Source rows step by the inherited rowBytes, destination rows by bufferWidth; pixel i
            // of row r starts at startOffset + r*rowBytes + 4*i, so with rowBytes 40, pixel 2 of
            // row 1 is at startOffset + 48.
            int rowStart = startOffset + rowIndex * rowBytes;
            int colIndex = 0;
            int bufOffset = destOffset + rowIndex * bufferWidth;
            for (int i = 0; i < width; i++) {
                int inPos = rowStart + colIndex * BYTES_PER_PIXEL;
                byte b0 = data[inPos];
                byte b1 = data[inPos + 1];
                byte b2 = data[inPos + 2];
                buffer[bufOffset++] = b0;
                buffer[bufOffset++] = b1;
                buffer[bufOffset++] = b2;
                colIndex++;
            }
            rowIndex++;
        }
    }
}
