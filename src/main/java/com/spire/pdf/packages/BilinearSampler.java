package com.spire.pdf.packages;

public class BilinearSampler extends PixelTransformBase {

    /**
     * Create Sampler Obj
     */
    public BilinearSampler(Image src, final ClipBounds clip,
                           final AffineMatrix3 xform) {
        super(src, clip, xform);
    }

    /**
     * Interpolate pixels
     *
     * @param startX The initial X value to use
     * @param startY The initial Y value to use
     */
    @Override
    public KeyParams paintRegion(int startX, int startY,
                                           int width, int height) {
        // Setup
        prepare(startX, startY, width, height);

        // Process the pixels
        final byte[] srcSamples = sourceBytes();
        final byte[] dstSamples = targetBytes();

        for (int dy = 0, dstPos = 0; dy < height; dy++) {

            for (int dx = 0; dx < width; dx++, dstPos++) {
                int xFrac = sourceX & 0xFF;
                int yFrac = sourceY & 0xFF;
                int _xFrac = 255 - xFrac;
                int _yFrac = 255 - yFrac;

                //  calculate the weights as fixed 8:8 for each pixel
                weights[0] = (_xFrac * _yFrac);
                weights[1] = (_yFrac * xFrac);
                weights[2] = (_xFrac * yFrac);
                weights[3] = (xFrac * yFrac);

                int x = sourceX >> 8;
                int y = sourceY >> 8;
                int u = clampCoord(x + 1, sourceWidth);
                int v = clampCoord(y + 1, sourceHeight);

                // calculate offsets of each pixel
                int y0 = y * sourceStride;
                int y1 = v * sourceStride;
                corners[0] = srcSamples[x + y0] & 0xFF;
                corners[1] = srcSamples[u + y0] & 0xFF;
                corners[2] = srcSamples[x + y1] & 0xFF;
                corners[3] = srcSamples[u + y1] & 0xFF;

                // now calculate the sum of the weighted pixels
                int sum = 0;

                for (int p = 0; p < 4; p++) {
                    sum += corners[p] * weights[p];
                }

                // store dst sample
                dstSamples[dstPos] = (byte)(sum >> 16);

                // next point along the row
                sourceX = clampCoord(sourceX + stepXPerPixel, limitX);
                sourceY = clampCoord(sourceY + stepYPerPixel, limitY);
            }

            // next row
            sourceX = clampCoord(sourceX + stepXPerRow, limitX);
            sourceY = clampCoord(sourceY + stepYPerRow, limitY);
        }

        return result;
    } // end of method interpolatePixels()
} // end of class BilinearSampler
