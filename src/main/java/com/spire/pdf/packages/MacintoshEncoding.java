package com.spire.pdf.packages;

/**
 * The encoding of a Macintosh-platform cmap subtable (OpenType encoding IDs of platform 1):
 * Roman 0.
 */
public final class MacintoshEncoding {
    public static final MacintoshEncoding Roman = new MacintoshEncoding(0);

    private final int value;

    private MacintoshEncoding(int value) {
        this.value = value;
    }

    /** The encoding ID as the font stores it. */
    public int getValue() {
        return value;
    }
}
