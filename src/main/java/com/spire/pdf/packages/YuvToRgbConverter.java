/*
 * Converts YCbCr colour samples to opaque ARGB pixels.
 */
package com.spire.pdf.packages;

import java.io.IOException;

public class YuvToRgbConverter extends RowCodec {

    public YuvToRgbConverter(double[] dqt, int[] initData1, int[] initData2, double[] huffval_, int height,
                             int[] yscales, int INTEGER_TABLENUM, int STREAM_INPUT, int STREAM_OUTPUT){
        super(height, yscales, INTEGER_TABLENUM, STREAM_INPUT, STREAM_OUTPUT);
    }

    @Override
    public void decodeRows(Image image, int[] data, int startX, int startY) throws CodecException, IOException
    {

        /**
         * Y, CB and CR are the components of the pixel
         */
        int Y = data[0];
        int CB = data[1];
        int CR = data[2];
        /**
         * converts from YCbCr to RGB
         */
        int R = (int)(Y + 1.402000 * (CR-128));
        R = clamp(R, 0, 255);
        int G = (int)(Y - 0.344140 * (CB-128) - 0.714140 * (CR-128));
        G = clamp(G, 0, 255);
        int B = (int)(Y + 1.772000 * (CB-128));
        B = clamp(B, 0, 255);
        // Alpha is fixed at 0xFF; each channel is already within 0 to 255, so the shifts cannot
        // overlap.
        int ARGB = (0xFF << 24) | (R << 16) | (G << 8) | (B << 0);

        image.setPixel(startX, startY, ARGB);
    }
    public int clamp(int value, int minValue, int maxValue)
    {
        return Math.min(maxValue, Math.max(minValue,value));
    }

    public int yuvToArgb(int Y, int U, int V)
    {
        // Uses studio-range coefficients, subtracting 16 from Y and scaling by 1.164, so Y=16 with
        // U=V=128 gives black; each (int) cast truncates toward zero before clamping.
        return (0xFF << 24)
                | (clamp((int) (1.164 * (Y - 16) + 1.596 * (V - 128)), 0, 255) << 16)
                | (clamp((int) (1.164 * (Y - 16) - 0.813 * (V - 128) - 0.392 * (U - 128)), 0, 255) << 8)
                | (clamp((int) (1.164 * (Y - 16) + 2.017 * (U - 128)), 0, 255) << 0);
    }

}
