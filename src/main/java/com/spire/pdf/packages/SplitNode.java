package com.spire.pdf.packages;

/**
 * How a median-cut colour box was split: the boxes below and above the split, the channel it
 * split on (0 red, 1 green, 2 blue, 3 alpha) and the median value of that channel.
 */
public class SplitNode {
    public final ColorQuantizer owner;
    public final ColorGroup lower;
    public final ColorGroup upper;
    public final int channel;
    public final int value;

    public SplitNode(ColorQuantizer owner, ColorGroup lower, ColorGroup upper, int channel, int value) {
        this.owner = owner;
        this.lower = lower;
        this.upper = upper;
        this.channel = channel;
        this.value = value;
    }
}
