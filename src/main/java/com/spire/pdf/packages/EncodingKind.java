package com.spire.pdf.packages;

/**
 * How a string or a font's names are encoded: the default single-byte encoding, or
 * Unicode; each with the code a font or a property stores.
 */
public enum EncodingKind {
    DEFAULT(0),
    UNICODE(1);

    private final int value;

    EncodingKind(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /** The encoding with the code. */
    public static EncodingKind fromValue(int value) {
        for (EncodingKind kind : values()) {
            if (kind.value == value) {
                return kind;
            }
        }
        throw new IllegalArgumentException(String.valueOf(value));
    }
}
