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
    public KeyParams interpolatePixels(int startX, int startY,
                                           int width, int height) {
        // Setup
        prepare(startX, startY, width, height);

        // Process the pixels
        final byte[] srcSamples = source.getBytes(inputPlane);
        final byte[] dstSamples = source.getBytes(outputPlane);

        for (int dy = 0, dstPos = 0; dy < height; dy++) {

            for (int dx = 0; dx < width; dx++, dstPos++) {
                int xFrac = xFixed & 0xFF;
                int yFrac = yFixed & 0xFF;
                int _xFrac = 255 - xFrac;
                int _yFrac = 255 - yFrac;

                //  calculate the weights as fixed 8:8 for each pixel
                weights[0] = (_xFrac * _yFrac);
                weights[1] = (_yFrac * xFrac);
                weights[2] = (_xFrac * yFrac);
                weights[3] = (xFrac * yFrac);

                int x = xFixed >> 8;
                int y = yFixed >> 8;
                int u = clamp(x + 1, maxX);
                int v = clamp(y + 1, maxY);

                // calculate offsets of each pixel
                int y0 = y * width;
                int y1 = v * width;
                pixels[0] = srcSamples[x + y0];
                pixels[1] = srcSamples[u + y0];
                pixels[2] = srcSamples[x + y1];
                pixels[3] = srcSamples[u + y1];

                // now calculate the sum of the weighted pixels
                int sum = 0;

                for (int p = 0; p < 4; p++) {
                    sum += pixels[p] * weights[p];
                }

                // store dst sample
                dstSamples[dstPos] = (byte)(sum >> 16);

                // next point along the row
                xFixed = clamp(xFixed + stepX, maxXFixed);
                yFixed = clamp(yFixed + stepY, maxYFixed);
            }

            // next row
            xFixed = clamp(xFixed + stepXX, maxXFixed);
            yFixed = clamp(yFixed + stepYY, maxYFixed);
        }

        return result;
    } // end of method interpolatePixels()
} // end of class BilinearSampler
