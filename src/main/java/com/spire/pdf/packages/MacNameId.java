package com.spire.pdf.packages;

// Encoding IDs of the Macintosh platform in a font's name table: Standard is the Roman script, 0.
public enum MacNameId {
    STANDARD(0);

    private final int value;

    MacNameId(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
