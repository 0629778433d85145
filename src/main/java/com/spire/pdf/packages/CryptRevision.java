package com.spire.pdf.packages;

/**
 * The colour of a compound file directory entry in the red-black tree of its siblings,
 * with the code the directory stores. New entries are black, which keeps any tree valid.
 */
public enum CryptRevision {
    RED(0),
    BLACK(1);

    public static final CryptRevision DEFAULT = BLACK;

    private final int value;

    CryptRevision(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /** The colour with the code. */
    public static CryptRevision fromValue(int code) {
        for (CryptRevision colour : values()) {
            if (colour.value == code) {
                return colour;
            }
        }
        throw new IllegalArgumentException(String.valueOf(code));
    }
}
