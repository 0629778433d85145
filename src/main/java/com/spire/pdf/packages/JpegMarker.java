package com.spire.pdf.packages;

/**
 * The markers of a JPEG stream (ITU T.81, table B.1), by the byte that follows 0xFF.
 */
public enum JpegMarker {
    /** Start of image. */
    StartOfImage(0xD8);

    private final int value;

    JpegMarker(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }
}
