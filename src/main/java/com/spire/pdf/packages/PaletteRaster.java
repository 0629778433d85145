/*
 * Copies 16-bit samples from a source image into a target buffer by nearest-pixel lookup along
 * fixed-point source positions that prepare sets up.
 */
package com.spire.pdf.packages;

public class PaletteRaster extends PixelTransformBase {
    public PaletteRaster(Image _image, ClipBounds _size, AffineMatrix3 _matrix) {
        super(_image, _size, _matrix);
    }

    @Override
    public KeyParams paintRegion(int x, int y, int width, int height) {
        this.prepare(x, y, width, height);
        short[] srcData = sourceShorts();
        short[] dstData = targetShorts();
        int offset = 0;

        for(int index = 0; index < height; ++index) {
            for(int row = 0; row < width; ++row) {
                // Source positions carry 8 fractional bits.
                int col = (sourceX >> 8) + (sourceY >> 8) * sourceStride;
                // Each target pixel takes one source sample. For example, an x position of 896
                // (3.5) lands on column 3.
                dstData[offset] = srcData[col];
                sourceX = wrap(sourceX + stepXPerPixel, limitX);
                sourceY = wrap(sourceY + stepYPerPixel, limitY);
                ++offset;
            }

            // Row steps are added on top of the per-pixel steps already taken across the row, and
            // each coordinate passes through wrap with its limit.
            sourceX = wrap(sourceX + stepXPerRow, limitX);
            sourceY = wrap(sourceY + stepYPerRow, limitY);
        }

        return result;
    }
}
