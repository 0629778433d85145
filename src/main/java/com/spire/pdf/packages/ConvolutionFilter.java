/*
 * Fills a target region by nearest-neighbour sampling along a fixed-point walk over the source.
 * prepare sets the start position and the per-pixel and per-row steps. Each output pixel copies
 * the source int under the current position, and every step passes through wrap with limitX or
 * limitY.
 */
package com.spire.pdf.packages;

public class ConvolutionFilter extends PixelTransformBase {
    public ConvolutionFilter(Image sourceImage, ClipBounds clipBounds, AffineMatrix3 transform) {
        super(sourceImage, clipBounds, transform);
    }

    @Override
    public KeyParams paintRegion(int offsetX, int offsetY, int width, int height) {
        prepare(offsetX, offsetY, width, height);

        int[] source = sourceInts();
        int[] destination = targetInts();

        int y = 0;
        int idx = 0;

        while (y < height) {
            int x = 0;

            while (x < width) {
                // source positions carry 8 fractional bits
                destination[idx] = source[(sourceX >> 8) + (sourceY >> 8) * sourceStride];

                sourceX = wrap(sourceX + stepXPerPixel, limitX);
                sourceY = wrap(sourceY + stepYPerPixel, limitY);

                x++;
                idx++;
            }

            // The row step is added to the position reached after the row's last pixel step, not
            // to the row's start.
            sourceX = wrap(sourceX + stepXPerRow, limitX);
            sourceY = wrap(sourceY + stepYPerRow, limitY);

            y++;
        }

        return result;
    }

}
