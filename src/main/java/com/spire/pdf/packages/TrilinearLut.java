/*
 * Interpolates a four-input colour lookup table: computeOffsets derives the strides to the 16
 * corners of a grid cell, and interpolate locates an input in the grid and blends those corners'
 * samples for each output channel. computeOffsets must run before interpolate, which reads offsets
 * and samples.
 */
package com.spire.pdf.packages;

/**
 * Quadrilinear (four-input)
 */
public class TrilinearLut extends PixelBlockDecoder
{
    /**
     * Constructor
     */
    public TrilinearLut(byte channels, byte depth, byte precision, byte processing)
    {
        super(channels, depth, precision, processing);
    }


    /**
     * Computes the offsets needed for the quadrilinear interp
     * These are relative to the specified start position
     */
    @Override
    public void computeOffsets()
    {
        // Bit 0 of a corner number steps the first input by channels*depth^3, bit 1 steps the
        // second by channels*depth^2, bit 2 the third by channels*depth and bit 3 the fourth by
        // channels; every other entry sums the strides of its bits. With 3 channels and depth 17
        // the strides are 14739, 867, 51 and 3.
        offsets = new int[16];
        offsets[0] = 0;
        offsets[1] = (channels & 0xFF) * (depth & 0xFF) * (depth & 0xFF) * (depth & 0xFF);
        offsets[2] = (channels & 0xFF) * (depth & 0xFF) * (depth & 0xFF);
        offsets[3] = (offsets[2] + offsets[1]);
        offsets[4] = (channels & 0xFF) * (depth & 0xFF);
        offsets[5] = (offsets[4] + offsets[1]);
        offsets[6] = (offsets[4] + offsets[2]);
        offsets[7] = (offsets[4] + offsets[3]);
        offsets[8] = channels & 0xFF;
        offsets[9] = (offsets[8] + offsets[1]);
        offsets[10] = (offsets[8] + offsets[2]);
        offsets[11] = (offsets[8] + offsets[3]);
        offsets[12] = (offsets[8] + offsets[4]);
        offsets[13] = (offsets[8] + offsets[5]);
        offsets[14] = (offsets[8] + offsets[6]);
        offsets[15] = (offsets[8] + offsets[7]);
    }

    /**
     * Performs the four input (quadrilinear) interpolation over the data
     *
     * @param output Input data will be reused for output
     */
    @Override
    public void interpolate(float[] output)
    {

        //Find the position in the table
        byte dims0 = (byte) ((depth & 0xFF) - 1);
        byte dims1 = (byte) ((depth & 0xFF) - 1);
        byte dims2 = (byte) ((depth & 0xFF) - 1);
        byte dims3 = (byte) ((depth & 0xFF) - 1);
        // Inputs are scaled to grid units: with depth 17 an input of 0.53 becomes 8.48, so the
        // cell index is 8 and the fraction is 0.48.
        float r = output[0] * (dims0 & 0xFF);
        float g = output[1] * (dims1 & 0xFF);
        float b = output[2] * (dims2 & 0xFF);
        float k = output[3] * (dims3 & 0xFF);

        //Get the integer part
        int r0 = (int) r;
        int g0 = (int) g;
        int b0 = (int) b;
        int k0 = (int) k;

        //Store the fractional parts
        float r2 = r - r0;
        float g2 = g - g0;
        float b2 = b - b0;
        float k2 = k - k0;
        int[] iProxy0 = new int[]{r0};
        float[] fProxy0 = new float[]{r2};
        // adjustIndex receives the index and the fraction through one-element arrays so that it
        // can write back both.
        adjustIndex(dims0, iProxy0, fProxy0);
        r0 = iProxy0[0];
        r2 = fProxy0[0];
        int[] iProxy1 = new int[]{g0};
        float[] fProxy1 = new float[]{g2};
        adjustIndex(dims1, iProxy1, fProxy1);
        g0 = iProxy1[0];
        g2 = fProxy1[0];
        int[] iProxy2 = new int[]{b0};
        float[] fProxy2 = new float[]{b2};
        adjustIndex(dims2, iProxy2, fProxy2);
        b0 = iProxy2[0];
        b2 = fProxy2[0];
        int[] iProxy3 = new int[]{k0};
        float[] fProxy3 = new float[]{k2};
        adjustIndex(dims3, iProxy3, fProxy3);
        k0 = iProxy3[0];
        k2 = fProxy3[0];

        //Pre-compute the reciprocals
        float rr = 1 - r2;
        float gg = 1 - g2;
        float bb = 1 - b2;
        float kk = 1 - k2;


        // Sample position of the cell's lowest corner, built with the same strides as the corner
        // offsets.
        int index = r0 * offsets[1] + g0 * offsets[2] + offsets[4] * b0
                + offsets[8] * k0;

        //Create the scales for the co-efficients
        float[] scales = new float[]{
                kk * bb * gg * rr,
                kk * bb * gg * r2,
                kk * bb * g2 * rr,
                kk * bb * g2 * r2,
                kk * b2 * gg * rr,
                kk * b2 * gg * r2,
                kk * b2 * g2 * rr,
                kk * b2 * g2 * r2,

                k2 * bb * gg * rr,
                k2 * bb * gg * r2,
                k2 * bb * g2 * rr,
                k2 * bb * g2 * r2,
                k2 * b2 * gg * rr,
                k2 * b2 * gg * r2,
                k2 * b2 * g2 * rr,
                k2 * b2 * g2 * r2,
        };

        //Process each of the output channels
        for (int outIndex = 0; outIndex < (channels & 0xFF); outIndex++)
        {

            // Each weight multiplies, for every input, either its fraction or its complement, so
            // the 16 weights sum to 1.
            float sum = 0;
            for (int p = 0, j = 0; j < 16; j++, p++)
            {
                // Corner p pairs with weight j because both use the same bit order. All four
                // inputs were already read into r, g, b and k, so writing output channel by
                // channel does not disturb them.
                sum += samples[index + offsets[p] + outIndex] * scales[j];
            }

            //Drop the result into the output array
            output[outIndex] = ColorMathUtils.clamp01(sum);
        }
    }
}
