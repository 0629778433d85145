package com.spire.pdf.packages;

/**
 * The pixel buffer that a rotate-flip with a vertical flip and no rotation draws into:
 * each row lands at the mirrored row, its pixels in the same order.
 */
public class MirroredPixelWriter extends AbstractPixelBuffer {
    public MirroredPixelWriter(int width, int height) {
        super(width, height);
    }

    @Override
    public void renderLine(Rectangle bounds, int[] line, IntPoint4 origin, IntPoint4 target) {
        int shapeWidth = getWidth();
        int shapeHeight = getHeight();
        int w = bounds.getWidth(), h = bounds.getHeight();
        int row0 = bounds.getTop(), column0 = bounds.getLeft();
        int i = 0;
        for (int k = 0; k < h; ++k) {
            for (int l = 0; l < w; ++l) {
                int index = (shapeHeight - (k + row0) - 1) * shapeWidth + (l + column0);
                setPixel(index, line[i++]);
            }
        }
    }
}
