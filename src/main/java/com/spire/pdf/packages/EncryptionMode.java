package com.spire.pdf.packages;

/**
 * How a stream or a font's data is encrypted: not at all, or in the default mode;
 * stored as one byte in an encryption header ({@link EncryptionParameters}).
 */
public enum EncryptionMode {
    NONE(0),
    DEFAULT(1);

    /** The same as {@link #NONE}: the name streams use. */
    public static final EncryptionMode None = NONE;

    private final int value;

    EncryptionMode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /** The mode a header byte stands for. */
    public static EncryptionMode fromValue(int value) {
        for (EncryptionMode item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        throw new IllegalArgumentException(String.valueOf(value));
    }
}
