package com.spire.pdf.packages;

/** The decompressor's dithering of quantized colours, by its code. */
public enum DitherMode {
    /** No dithering. */
    None(0),
    /** Ordered dither. */
    Ordered(1),
    /** Floyd-Steinberg error diffusion. */
    FloydSteinberg(2);

    private final int value;

    DitherMode(int value) {
        this.value = value;
    }

    public static DitherMode fromValue(int value) {
        for (DitherMode mode : values()) {
            if (mode.value == value) {
                return mode;
            }
        }
        throw new IllegalArgumentException(String.valueOf(value));
    }
}
