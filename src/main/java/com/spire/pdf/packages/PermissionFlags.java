package com.spire.pdf.packages;

/** The line cap of a pen, as the end-cap flag bits that CryptoSettings adds to the pen's style. */
public enum PermissionFlags {
    CAP_ROUND(0x0000),
    CAP_SQUARE(0x0100),
    CAP_BUTT(0x0200);

    private final int value;

    PermissionFlags(int value) {
        this.value = value;
    }

    public int intValue() {
        return value;
    }
}
