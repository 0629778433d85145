/*
 * Scales a block of source pixels to the destination size by nearest-neighbour sampling and hands
 * the result to the inner filter in tiles. apply maps the source bounds to a destination region,
 * fills a buffer sized by PdfGraphicsUtils, and passes each filled tile on with its destination
 * location and bottom-right corner.
 */
package com.spire.pdf.packages;

public class ScaledImageFilter extends Scaler {

    public ScaledImageFilter(int srcWidth, int srcHeight, int dstWidth, int dstHeight, RegionFilter regionFilter) {
        super(srcWidth, srcHeight, dstWidth, dstHeight, regionFilter);
    }

    @Override
    public void apply(Rectangle bounds, int[] pixels, IntPoint4 location, IntPoint4 ext) {
        Rectangle clipBounds = mapRegion(bounds.Clone()).Clone();
        if (clipBounds.getWidth() <= 0 || clipBounds.getHeight() <= 0)
            return;
        double invScaleX = getInvScaleX();
        double invScaleY = getInvScaleY();
        int tx = clipBounds.getLeft();
        int ty = clipBounds.getTop();
        PixelBitmap coded = PdfGraphicsUtils.createBuffer(clipBounds.Clone());
        int lefts = clipBounds.getWidth() * clipBounds.getHeight();
        int srcStride = bounds.getWidth();
        int width1 = coded.getBounds().getWidth();
        int height1 = coded.getBounds().getHeight();
        RegionFilter stream = getInner();
        int dstStride = getDstWidth();
        int globalY = 0;
        int globalX = 0;
        int processed = 0;

        // The loop runs until the processed area reaches the region's pixel count; tiles that
        // would pass the right or bottom edge are shrunk to fit inside it.
        while (processed < lefts) {
            if (globalX + tx + width1 > clipBounds.getRight())
                width1 -= (globalX + tx + width1) - clipBounds.getRight();

            if (globalY + ty + height1 > clipBounds.getBottom())
                height1 -= (globalY + ty + height1) - clipBounds.getBottom();

            int destCol = 0;
            for (int y = 0; y < height1; ++y) {
                int destRow = 0;
                for (int x = 0; x < width1; ++x) {
                    // Each destination pixel centre is mapped back by the inverse scale, then
                    // shifted into the source by the bounds' origin; with invScaleX 2, destination
                    // column 3 reads source column (3 + 0.5) * 2 = 7.
                    int value = pixels[((int) (((x + tx + globalX) + 0.5) * invScaleX) - bounds.getLeft()) + (((int) (((y + ty + globalY) + 0.5) * invScaleY) - bounds.getTop()) * srcStride)];
                    coded.getPixels()[destRow + (destCol * dstStride)] = value;
                    ++destRow;
                }
                ++destCol;
            }

            Rectangle area = new Rectangle(globalX + tx, globalY + ty, width1, height1);
            stream.apply(area.Clone(), coded.getPixels(), area.getLocation().Clone(), new IntPoint4(area.getRight(), area.getBottom()));
            processed = processed + (width1 * height1);
            // Tiles with several rows move down by a whole tile; single-row tiles move right and
            // wrap to the next row at the region's width.
            if (height1 > 1)
                globalY += height1;
            else {
                globalX += width1;
                if (globalX >= clipBounds.getWidth()) {
                    width1 = coded.getBounds().getWidth();
                    ++globalY;
                    globalX = 0;
                }
            }
        }
    }
}
