package com.spire.pdf.packages;

/**
 * Whether a gradient's shading extends beyond its start point, its end point, or both. Each end
 * has a bit, so the values combine.
 */
public enum ShadingExtend {
    None(0),
    ExtendStart(1),
    ExtendEnd(2),
    Enabled(3);

    // The same ends under their shorter names.
    public static final ShadingExtend START = ExtendStart;
    public static final ShadingExtend END = ExtendEnd;

    private final int value;

    ShadingExtend(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Returns the extent with the given bits.
     */
    public static ShadingExtend fromValue(int value) {
        for (ShadingExtend extend : values()) {
            if (extend.value == value) {
                return extend;
            }
        }
        throw new IllegalArgumentException(String.valueOf(value));
    }
}
