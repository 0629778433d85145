package com.spire.pdf.packages;

/** The compression schemes of image file data that the deflate codec handles, by their tag values. */
public enum CompressionScheme {
    /** Deflate as the Adobe specification numbers it (zlib streams). */
    ZLIB(8),
    /** Deflate under its older, unofficial number. */
    DEFLATE(32946);

    private final int value;

    CompressionScheme(int value) {
        this.value = value;
    }
}
