package com.spire.pdf.packages;

/**
 * The state a 3D artwork is put in when it is activated: instantiated only (its scripts run,
 * nothing plays), or live (its animations play).
 */
public enum LoadingMode {
    INSTANTIATE(0),
    LIVE(1);

    private final int value;

    LoadingMode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
