package com.spire.pdf.packages;

/**
 * The encoding of a Windows-platform cmap subtable (OpenType encoding IDs of platform 3):
 * Symbol 0, Unicode BMP 1.
 */
public final class WindowsEncoding {
    public static final WindowsEncoding Symbol = new WindowsEncoding(0);
    public static final WindowsEncoding UnicodeBmp = new WindowsEncoding(1);

    private final int value;

    private WindowsEncoding(int value) {
        this.value = value;
    }

    /** The encoding ID as the font stores it. */
    public int getValue() {
        return value;
    }
}
