package com.spire.pdf.security;

/**
 * The changes a certifying signature allows (the P entry of its DocMDP transform).
 */
public enum PdfCertificationFlags {
    Forbid_Changes(1);

    private final int value;

    PdfCertificationFlags(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
