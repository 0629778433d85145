package com.spire.pdf.packages;

/**
 * The state of a bit reader between calls: the bits read ahead and not yet used, how many of them
 * there are, and where reading stands in the source. The decoders keep it under the names they
 * use: bits and count, or value and bitCount, with position or offset.
 */
public class BitState {
    public int bits;

    public int count;

    public int value;

    public int bitCount;

    public int position;

    public int offset;

    public BitState Clone() {
        BitState copy = new BitState();
        CloneTo(copy);
        return copy;
    }

    public void CloneTo(BitState target) {
        target.bits = bits;
        target.count = count;
        target.value = value;
        target.bitCount = bitCount;
        target.position = position;
        target.offset = offset;
    }
}
