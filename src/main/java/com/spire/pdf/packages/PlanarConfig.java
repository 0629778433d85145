package com.spire.pdf.packages;

/**
 * How a TIFF image stores the samples of a pixel (its PlanarConfiguration tag): together
 * (1) or each component in a plane of its own (2).
 */
public enum PlanarConfig {
    CONTIGUOUS(1),
    PLANAR(2);

    private final int code;

    PlanarConfig(int code) {
        this.code = code;
    }

    public static PlanarConfig fromCode(int code) {
        for (PlanarConfig config : values()) {
            if (config.code == code) {
                return config;
            }
        }
        throw new IllegalArgumentException(Integer.toString(code));
    }
}
