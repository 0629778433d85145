package com.spire.pdf.packages;

/**
 * The bounds on a code-block's size: each side a power of two from 4 to 1024 samples, and at
 * most 4096 samples in all.
 */
public final class BlockSizeLimits {
    public static final int MIN_SIZE = 4;
    public static final int MAX_SIZE = 1024;
    public static final int MAX_AREA = 4096;

    private BlockSizeLimits() {
    }
}
