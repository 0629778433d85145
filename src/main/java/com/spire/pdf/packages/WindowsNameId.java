package com.spire.pdf.packages;

/**
 * The encoding IDs of the Windows platform in a font's name table:
 * {@link #STANDARD} is Unicode BMP (UTF-16).
 */
public enum WindowsNameId {
    STANDARD(1);

    private final int value;

    WindowsNameId(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }
}
