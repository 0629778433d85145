package com.spire.pdf.packages;

/**
 * A sample layout whose bands lie interleaved in one bank: each pixel's
 * samples side by side, at the band offsets.
 */
public class ChannelLayout extends ComponentSampleLayout {

    public ChannelLayout(int dataType, int width, int height, int pixelStride, int scanlineStride,
            int[] bandOffsets) {
        super(dataType, width, height, pixelStride, scanlineStride, new int[bandOffsets.length], bandOffsets);
    }
}
