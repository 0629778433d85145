package com.spire.pdf.packages;

/**
 * How a metafile combines a new clipping region with the current one, each
 * mode with its record code (1 to 5); MAX is the highest code, and DEFAULT
 * stands for a code the record leaves out.
 */
public enum ClipMode {
    DEFAULT(0),
    AND(1),
    OR(2),
    XOR(3),
    DIFF(4),
    COPY(5),
    MAX(5);

    private final int code;

    ClipMode(int code) {
        this.code = code;
    }

    public int getCode() {
        return this.code;
    }

    /** The mode of a record code; DEFAULT for a code no mode has. */
    public static ClipMode fromCode(int code) {
        for (ClipMode mode : values()) {
            if (mode.code == code) {
                return mode;
            }
        }
        return DEFAULT;
    }
}
