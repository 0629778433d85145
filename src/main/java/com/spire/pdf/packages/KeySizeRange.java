package com.spire.pdf.packages;

/**
 * The key or block sizes, in bits, that an algorithm accepts: from a least to a greatest size,
 * in steps of a given number of bits (a step of 0 where the least and greatest are one size).
 */
public final class KeySizeRange {
    private final int minSize;
    private final int maxSize;
    private final int skipSize;

    public KeySizeRange(int minSize, int maxSize, int skipSize) {
        this.minSize = minSize;
        this.maxSize = maxSize;
        this.skipSize = skipSize;
    }

    /** Whether the size is one of the sizes the range holds. */
    public boolean accepts(int size) {
        if (size < minSize || size > maxSize) {
            return false;
        }
        return skipSize == 0 ? size == minSize : (size - minSize) % skipSize == 0;
    }
}
