package com.spire.pdf.packages;

/**
 * How an image is fitted to its viewport: stretched to fill it, scaled to fit inside it (meet),
 * scaled to cover it (slice), or not shown.
 */
public enum AspectRatioMode {
    FILL, MEET, SLICE, HIDDEN;

    /** The mode whose number (its place in the list) is given. */
    public static AspectRatioMode fromValue(long value) {
        return values()[(int) value];
    }
}
