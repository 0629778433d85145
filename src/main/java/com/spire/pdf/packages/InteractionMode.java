package com.spire.pdf.packages;

/**
 * How a user moves a 3D artwork once it is active: not at all, by panning,
 * or by zooming; in the order the activation dictionary names them.
 */
public enum InteractionMode {
    NONE(0),
    PAN(1),
    ZOOM(2);

    private final int value;

    InteractionMode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
