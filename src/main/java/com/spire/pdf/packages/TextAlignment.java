package com.spire.pdf.packages;

/**
 * How text is aligned: the style sheet's alignments, and the metafile text-align
 * flags, whose codes a record's flags are masked with ({@link #CENTER} masks the
 * horizontal flags, {@link #TOP} the vertical ones).
 */
public enum TextAlignment {
    AUTO(-1),
    LEFT(0),
    RIGHT(2),
    CENTER(6),
    USE_POSITION(1),
    BOTTOM(8),
    TOP(24),
    MIDDLE(16),
    WRAP(256),
    DISTRIBUTE_LETTER(-1),
    DISTRIBUTE_SPACE(-1),
    LINE_EDGE(-1),
    ALPHABETIC(-1),
    BELOW(-1);

    private final int code;

    TextAlignment(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /** The first alignment whose flag code is the given one, or null where none is. */
    public static TextAlignment fromFlags(int flags) {
        for (TextAlignment alignment : values()) {
            if (alignment.code == flags) {
                return alignment;
            }
        }
        return null;
    }
}
