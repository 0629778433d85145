package com.spire.pdf.packages;

/**
 * The bits of a Windows text metric's pitch-and-family byte (tmPitchAndFamily): the low nibble holds the
 * pitch and technology bits, the high nibble the font family.
 * Note that FIXED_PITCH (TMPF_FIXED_PITCH) being set means the font is of variable pitch.
 */
public enum FontClassFlags {
    FIXED_PITCH(0x01),
    VECTOR(0x02),
    TRUE_TYPE(0x04),
    DEVICE(0x08),
    /** FF_ROMAN: variable stroke width, serifed. */
    SERIF(0x10),
    /** FF_SWISS: variable stroke width, sans serif. */
    SANS_SERIF(0x20),
    /** FF_MODERN: constant stroke width. */
    MODERN(0x30),
    /** FF_SCRIPT: like handwriting. */
    SCRIPT(0x40),
    /** FF_DECORATIVE: novelty fonts. */
    DECORATIVE(0x50),
    /** The weight: the byte holds no bit for it (the weight is tmWeight), so no bit is tested. */
    BOLD(0x00);

    private final int value;

    FontClassFlags(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }
}
