package com.spire.pdf.packages;

/**
 * The colour transform an image codec applies: the primary one, or the
 * secondary one it falls back to; each with its code.
 */
public enum ColorKind {
    PRIMARY(0),
    SECONDARY(1);

    private final int value;

    ColorKind(int value) {
        this.value = value;
    }

    public static ColorKind fromValue(int value) {
        for (ColorKind kind : values()) {
            if (kind.value == value) {
                return kind;
            }
        }
        throw new IllegalArgumentException(String.valueOf(value));
    }
}
