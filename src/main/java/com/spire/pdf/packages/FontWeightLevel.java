package com.spire.pdf.packages;

/**
 * The weight of a metafile font, with the value a logical font gives it: 400 is normal, above it
 * bold.
 */
public enum FontWeightLevel {
    DONT_CARE(0),
    THIN(100),
    EXTRA_LIGHT(200),
    LIGHT(300),
    NORMAL(400),
    MEDIUM(500),
    SEMI_BOLD(600),
    BOLD(700),
    EXTRA_BOLD(800),
    HEAVY(900);

    private final int code;

    FontWeightLevel(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
