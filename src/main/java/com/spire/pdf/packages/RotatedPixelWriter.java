package com.spire.pdf.packages;

/**
 * The pixel buffer that a rotate-flip turning the image 270 degrees clockwise, with no flip,
 * draws into: the pixel at column x of row y lands in row (height - 1 - x), column y.
 */
public class RotatedPixelWriter extends AbstractPixelBuffer {
    public RotatedPixelWriter(int width, int height) {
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
                int index = (shapeHeight - (l + column0) - 1) * shapeWidth + (k + row0);
                setPixel(index, line[i++]);
            }
        }
    }
}
