package com.spire.pdf.packages;

/**
 * The pixel buffer that a rotate-flip with a horizontal flip and no rotation draws into:
 * each row lands where it was, its pixels in reverse order.
 */
public class FlippedPixelWriter extends AbstractPixelBuffer {
    public FlippedPixelWriter(int width, int height) {
        super(width, height);
    }

    @Override
    public void renderLine(Rectangle bounds, int[] line, IntPoint4 origin, IntPoint4 target) {
        int shapeWidth = getWidth();
        int w = bounds.getWidth(), h = bounds.getHeight();
        int row0 = bounds.getTop(), column0 = bounds.getLeft();
        int i = 0;
        for (int k = 0; k < h; ++k) {
            for (int l = 0; l < w; ++l) {
                int index = (k + row0) * shapeWidth + (shapeWidth - (l + column0) - 1);
                setPixel(index, line[i++]);
            }
        }
    }
}
