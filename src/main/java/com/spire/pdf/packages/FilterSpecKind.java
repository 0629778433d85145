package com.spire.pdf.packages;

/**
 * The filter specification field of a codec's block attributes, kept as the 16-bit code the
 * directory gives it and written back as that code.
 */
public final class FilterSpecKind {
    private final short value;

    private FilterSpecKind(short value) {
        this.value = value;
    }

    /** The filter specification the given code stands for. */
    public static FilterSpecKind fromValue(short value) {
        return new FilterSpecKind(value);
    }

    public short getValue() {
        return value;
    }
}
