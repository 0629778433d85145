package com.spire.pdf.packages;

/**
 * The version number a font file or table starts with, a 16.16 fixed number
 * (0x00010000 for 1.0).
 */
public class FontVersion {
    private final int version;

    public FontVersion(int version) {
        this.version = version;
    }

    public int getVersion() {
        return this.version;
    }
}
