package com.spire.pdf.packages;

/**
 * When a 3D artwork is deactivated: never, when its page closes, or only when asked; in the
 * order the activation dictionary names them.
 */
public enum DeactivationMode {
    NONE(0),
    PAGE_CLOSE(1),
    EXPLICIT(2);

    private final int value;

    DeactivationMode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
