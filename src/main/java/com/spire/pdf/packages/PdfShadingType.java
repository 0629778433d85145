package com.spire.pdf.packages;

/**
 * The ShadingType of a shading dictionary.
 */
public enum PdfShadingType {
    AXIAL(2),
    RADIAL(3);

    private final int value;

    PdfShadingType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
