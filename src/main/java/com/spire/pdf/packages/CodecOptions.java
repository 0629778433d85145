/*
 * Holds the JPEG write settings as fixed values: smoothing 0, quality 75 and baseline (not
 * progressive) for a new instance, or a copy of another one. Equality and hashing use all three
 * fields.
 */
package com.spire.pdf.packages;

/**
 * How an image is written as JPEG: its smoothing factor (0 to 100), its
 * quality (0 to 100, 75 by default) and whether it is progressive.
 */
public class CodecOptions {

    private final int smoothing;
    private final int quality;
    private final boolean progressive;

    public CodecOptions() {
        this.smoothing = 0;
        this.quality = 75;
        this.progressive = false;
    }

    public CodecOptions(CodecOptions other) {
        this.smoothing = other.smoothing;
        this.quality = other.quality;
        this.progressive = other.progressive;
    }

    public int getSmoothing() {
        return this.smoothing;
    }

    public int getQuality() {
        return this.quality;
    }

    public boolean isProgressive() {
        return this.progressive;
    }

    @Override
    public boolean equals(Object obj) {
        // A null or a foreign type is never equal; an instance of a subclass can be.
        if (!(obj instanceof CodecOptions)) {
            return false;
        }
        CodecOptions other = (CodecOptions) obj;
        return this.smoothing == other.smoothing && this.quality == other.quality
                && this.progressive == other.progressive;
    }

    @Override
    public int hashCode() {
        // The defaults give (0 * 31 + 75) * 2 + 0 = 150; equal options always give equal codes.
        return (this.smoothing * 31 + this.quality) * 2 + (this.progressive ? 1 : 0);
    }
}
