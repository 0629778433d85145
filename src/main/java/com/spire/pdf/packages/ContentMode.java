package com.spire.pdf.packages;

/**
 * Whether text layout takes the shifts a style gives glyphs into account, each
 * mode with its value.
 */
public enum ContentMode {
    ConsiderShifts(0L),
    DisregardShifts(1L);

    private final long value;

    ContentMode(long value) {
        this.value = value;
    }

    public long getValue() {
        return this.value;
    }

    public static ContentMode fromValue(long value) {
        for (ContentMode mode : values()) {
            if (mode.value == value) {
                return mode;
            }
        }
        throw new IllegalArgumentException(String.valueOf(value));
    }

    /** The mode an object stands for: a mode itself, or a number that is a mode's value. */
    public static ContentMode fromObject(Object value) {
        if (value instanceof ContentMode) {
            return (ContentMode) value;
        }
        return fromValue(((Number) value).longValue());
    }
}
