package com.spire.pdf.packages;

/** How a convolution takes the samples that fall outside the image. */
public enum EdgeMode {
    /** The nearest edge sample stands for them. */
    CLAMP(1),
    /** The image repeats beyond its edges. */
    WRAP(2);

    private final int code;

    EdgeMode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
