/*
 * Copies packed rows of pixel bytes from a source buffer into a destination, using one bulk copy
 * when whole rows are contiguous and one copy per row otherwise.
 */
package com.spire.pdf.packages;

// 快速复制行
public final class PackedRowCopier extends TileDecoder {
    private final boolean fastCopy;

    public PackedRowCopier(int width, int height, int unitBits, Rectangle sourceRect, int bytesPerRow, PixelFormat pixelFormat) {
        super(width, height, unitBits, pixelFormat, sourceRect.Clone(), pixelFormat, bytesPerRow); // 调用父类构造函数
        // True when the widest span equals a full source row, which is the precondition for the
        // single bulk copy.
        fastCopy = (maxSpan == rowBytes);
    }

    @Override
    public void decodeRow(byte[] srcPixels, int srcOffset, int leftBitPos, int spanUnits, int rowCount, byte[] destPixels, int destOffset, int destRowBytes) {
        boolean useSingleCopy = false;
        // Last bit used: leftBitPos 3, sourceUnits 4 and spanUnits 5 give bit 22, so bytes 0 to 2
        // are used and 3 bytes are copied per row.
        int rightBitPos = leftBitPos + sourceUnits * spanUnits - 1;
        int leftColumnByte = leftBitPos / 8;
        int rightColumnByte = rightBitPos / 8;

        // 快速复制判断
        if (fastCopy && rowCount > 1 && leftColumnByte == 0 && rightColumnByte == lastColumnByte) {
            useSingleCopy = true;
        }

        if (useSingleCopy) {
            // Treats the rows as lying back to back in both buffers, destRowBytes apart.
            System.arraycopy(srcPixels, srcOffset, destPixels, destOffset, destRowBytes * rowCount);
        } else {
            int totalBytesPerRow = rightColumnByte - leftColumnByte + 1;
            for (int row = 0; row < rowCount; row++) {
                System.arraycopy(srcPixels, (row * rowBytes) + srcOffset, destPixels, (row * destRowBytes) + destOffset, totalBytesPerRow);
            }
        }
    }
}
