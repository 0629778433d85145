package com.spire.pdf.packages;

/**
 * How a pattern fills beyond its first tile: repeated as it is, or mixed (mirrored).
 */
public enum WrapMode {
    Mix(0),
    Repeat(1);

    private final long value;

    WrapMode(long value) {
        this.value = value;
    }

    public static WrapMode fromValue(long value) {
        for (WrapMode mode : values()) {
            if (mode.value == value) {
                return mode;
            }
        }
        throw new IllegalArgumentException(String.valueOf(value));
    }
}
