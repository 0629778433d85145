package com.spire.pdf.packages;

public class WrapAroundCopier extends PixelTransformBase {

    public WrapAroundCopier(Image source, ClipBounds clipBounds, AffineMatrix3 transform) {
        super(source, clipBounds, transform);
    }

    /**
     * Copies a region with wrap-around transformation.
     * 
     * @param destX destination X offset
     * @param destY destination Y offset
     * @param width width of region to copy
     * @param height height of region to copy
     */
    @Override
    public KeyParams copyRegion(int destX, int destY, int width, int height) {
        checkRegion(destX, destY, width, height);

        byte[] sourceBytes = this.bufferPool.getBuffer(this.sourceBufferId);
        byte[] destBytes = this.bufferPool.getBuffer(this.targetBufferId);

        int dstOffset = 0;
        int row = 0;
        while (row < height) {
            int col = 0;
            while (col < width) {
                int srcIndex = (srcX >> 8) + (srcY >> 8) * srcStride;
                destBytes[dstOffset] = sourceBytes[srcIndex];
                srcX = wrap(srcX + colStepX, srcWidth);
                srcY = wrap(srcY + colStepY, srcHeight);
                col++;
                dstOffset++;
            }
            srcX = wrap(srcX + rowStepX, srcWidth);
            srcY = wrap(srcY + rowStepY, srcHeight);
            row++;
        }
        return this.result;
    }
}
