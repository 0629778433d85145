/*
 * Resamples a source image into a destination region with bilinear filtering. For each output
 * pixel it blends the four source pixels around an 8-bit fixed-point source position, then
 * advances that position by per-pixel and per-row steps. The buffers, position, steps and scratch
 * arrays are all base class state, and the loop reads them only after prepare has run for the
 * region.
 */
package com.spire.pdf.packages;

public class BilinearImageScaler extends PixelTransformBase
{
    public BilinearImageScaler(Image source, ClipBounds destArea, AffineMatrix3 transform)
    {
        super(source, destArea, transform);
    }

    @Override
    public KeyParams paintRegion(int x, int y, int w, int h)
    {
        prepare(x, y, w, h);

        int[] sb = sourceInts();
        int[] db = targetInts();

        int dpos = 0;

        for (int kr = 0; kr < h; kr++)
        {
            for (int kc = 0; kc < w; kc++)
            {
                // positions are 8-bit fixed point; the low byte is the sub-pixel fraction
                int subPixelX = sourceX & 0xFF;
                int subPixelY = sourceY & 0xFF;
                int a = 0xFF - subPixelX;
                int b = 0xFF - subPixelY;

                // The weights are products of complementary fractions and sum to 255*255 = 65025.
                // For example, fx 64 and fy 0 give 191*255 = 48705 for the left pair and 64*255 =
                // 16320 for the right pair.
                weights[0] = a * b;
                weights[1] = subPixelX * b;
                weights[2] = a * subPixelY;
                weights[3] = subPixelX * subPixelY;

                // The integer part picks the top-left pixel; the right and lower neighbours go
                // through clampCoord against the source size.
                int m = sourceX >> 8;
                int n = sourceY >> 8;

                int nx = clampCoord(m + 1, sourceWidth);
                int ny = clampCoord(n + 1, sourceHeight);

                int offsetY0 = n * sourceWidth;
                int offsetY1 = ny * sourceWidth;

                corners[0] = sb[m + offsetY0];
                corners[1] = sb[nx + offsetY0];
                corners[2] = sb[m + offsetY1];
                corners[3] = sb[nx + offsetY1];

                int ARGB = 0;
                for (int byteShift = 0, argbShift = 0; byteShift < 32; byteShift += 8, argbShift += 8)
                {
                    int value = 0;
                    for (int f = 0; f < 4; f++)
                    {
                        int B = corners[f] >> byteShift & 0xFF;
                        value += B * weights[f];
                    }
                    // Shifting right by 16 brings the weighted sum back to one byte. With the
                    // weights above, a channel that is 0 on the left and 255 on the right gives
                    // 255*16320 >> 16 = 63.
                    value >>= 16;
                    ARGB |= (value << argbShift);
                }

                db[dpos++] = ARGB;

                // The per-pixel step is applied once for each of the w pixels in the row.
                sourceX = clampCoord(sourceX + stepXPerPixel, limitX);
                sourceY = clampCoord(sourceY + stepYPerPixel, limitY);
            }

            // The row step is added on top of the w pixel steps already taken.
            sourceX = clampCoord(sourceX + stepXPerRow, limitX);
            sourceY = clampCoord(sourceY + stepYPerRow, limitY);
        }

        return result;
    }

}
