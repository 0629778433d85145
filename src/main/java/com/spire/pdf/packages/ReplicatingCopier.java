/*
 * Expands each row of source pixels into three equal destination bytes per pixel, one row at a
 * time.
 */
package com.spire.pdf.packages;

// 复制像素数据，将每个像素沿水平方向重复3次
public class ReplicatingCopier extends TileDecoder {
    public ReplicatingCopier(int width, int height, int srcBitDepth, PixelFormat srcFmt, Rectangle rect, PixelFormat dstFmt, int bytesPerRow) {
        super(width, height, srcBitDepth, srcFmt, rect.Clone(), dstFmt, bytesPerRow);
    }

    @Override
    public void decodeRow(byte[] src, int srcOffset, int srcX, int count, int rows, byte[] dest, int dstOffset, int destStride) {
        
            // Source rows are rowBytes apart and destination rows destStride apart. Each row needs
            // 3 × count bytes from dOff, so count 4 reads src at sOff, +2, +4 and +6 and writes 12
            // bytes.
            for (int y = 0; y < rows; y++) {
                    int sOff = srcOffset + rowBytes * y;
                    int dOff = dstOffset + destStride * y;
                    int i = 0;
                    while (i < count) {
                            // 每个源像素取1个字节写成3个输出字节，源位置每次前进2字节
                            byte gray = src[sOff];
                            dest[dOff++] = gray;
                            dest[dOff++] = gray;
                            dest[dOff++] = gray;
                            sOff += 2;
                            i++;
                    }
            }
    }
}
