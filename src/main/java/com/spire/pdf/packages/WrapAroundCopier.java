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
    public KeyParams paintRegion(int destX, int destY, int width, int height) {
        prepare(destX, destY, width, height);

        byte[] sourceBytes = sourceBytes();
        byte[] destBytes = targetBytes();

        int dstOffset = 0;
        int row = 0;
        while (row < height) {
            int col = 0;
            while (col < width) {
                int srcIndex = (sourceX >> 8) + (sourceY >> 8) * sourceStride;
                destBytes[dstOffset] = sourceBytes[srcIndex];
                sourceX = wrap(sourceX + stepXPerPixel, limitX);
                sourceY = wrap(sourceY + stepYPerPixel, limitY);
                col++;
                dstOffset++;
            }
            sourceX = wrap(sourceX + stepXPerRow, limitX);
            sourceY = wrap(sourceY + stepYPerRow, limitY);
            row++;
        }
        return this.result;
    }
}
