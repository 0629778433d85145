package com.spire.pdf.packages;

/**
 * A mode a frame can be set to: its width and height, its bit depth (-1 where it
 * takes several) and its refresh rate (0 where unknown).
 */
public final class Extent {

    private final int width;
    private final int height;
    private final int bitDepth;
    private final int refreshRate;

    public Extent(int width, int height, int bitDepth, int refreshRate) {
        this.width = width;
        this.height = height;
        this.bitDepth = bitDepth;
        this.refreshRate = refreshRate;
    }

    /** Whether the other mode has the same size, depth and rate. */
    public boolean matches(Extent other) {
        return other != null && width == other.width && height == other.height
                && bitDepth == other.bitDepth && refreshRate == other.refreshRate;
    }
}
