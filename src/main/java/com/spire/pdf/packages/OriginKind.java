package com.spire.pdf.packages;

/**
 * The origin field of a codec's block attributes, kept as the 16-bit code the directory gives it
 * and written back as that code.
 */
public final class OriginKind {
    private final short value;

    private OriginKind(short value) {
        this.value = value;
    }

    /** The origin the given code stands for. */
    public static OriginKind fromValue(short value) {
        return new OriginKind(value);
    }
}
