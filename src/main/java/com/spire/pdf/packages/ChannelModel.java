package com.spire.pdf.packages;

/**
 * The colour channel that an image resampler reads a displacement from: its index in a packed
 * pixel, counted in bytes from the lowest.
 */
public final class ChannelModel {
    private final int channelIndex;

    public ChannelModel(int channelIndex) {
        this.channelIndex = channelIndex;
    }

    public int getChannelIndex() {
        return channelIndex;
    }
}
