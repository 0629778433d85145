package com.spire.pdf.packages;

/**
 * The predefined CMaps a composite font's Encoding names.
 */
public enum PredefinedEncoding {
    IDENTITY_H("Identity-H");

    private final String familyName;

    PredefinedEncoding(String familyName) {
        this.familyName = familyName;
    }

    /** The CMap's name as written in the font dictionary. */
    public String getFamilyName() {
        return this.familyName;
    }
}
