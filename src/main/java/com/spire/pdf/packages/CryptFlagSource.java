package com.spire.pdf.packages;

/** The line join of a pen, as the flag bits that CryptoSettings adds to the pen's style. */
public enum CryptFlagSource {
    JOIN_ROUND(0x0000),
    JOIN_BEVEL(0x1000),
    JOIN_MITER(0x2000);

    private final int value;

    CryptFlagSource(int value) {
        this.value = value;
    }

    public int intValue() {
        return value;
    }
}
