package com.spire.pdf.packages;

/**
 * The flags of a PDF font descriptor, each with its bit.
 */
public enum FontFlags {
    DEFAULT(0),
    FIXED_PITCH(1),
    SERIF(1 << 1),
    SYMBOLIC(1 << 2),
    NONSYMBOLIC(1 << 5),
    ITALIC(1 << 6),
    FORCE_BOLD(1 << 18),
    BOLD(1 << 18);

    private final int value;

    FontFlags(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }

    /** The style name of the style bits of a font (bold 1, italic 2). */
    public static String toName(int styleFlags) {
        return AlignmentFlags2.toName(styleFlags);
    }
}
