package com.spire.pdf.packages;

import java.util.EnumSet;

/**
 * The flags of a component of a composite TrueType glyph, each with its bit
 * in the flags word.
 */
public enum GlyphFlags {
    ARGS_ARE_WORDS(0x0001),
    ARGS_ARE_XY_VALUES(0x0002),
    HAS_SCALE(0x0008),
    MORE_COMPONENTS(0x0020),
    HAS_XY_SCALE(0x0040),
    HAS_TWO_BY_TWO(0x0080),
    HAS_INSTRUCTIONS(0x0100),
    SCALED_COMPONENT_OFFSET(0x0800);

    private final int mask;

    GlyphFlags(int mask) {
        this.mask = mask;
    }

    public int getMask() {
        return this.mask;
    }

    /** The flags whose bits are set in the word. */
    public static EnumSet<GlyphFlags> fromMask(int bits) {
        EnumSet<GlyphFlags> flags = EnumSet.noneOf(GlyphFlags.class);
        for (GlyphFlags flag : values()) {
            if ((bits & flag.mask) != 0) {
                flags.add(flag);
            }
        }
        return flags;
    }

    /** The word with the bits of the flags set. */
    public static int toMask(EnumSet<GlyphFlags> flags) {
        int bits = 0;
        for (GlyphFlags flag : flags) {
            bits |= flag.mask;
        }
        return bits;
    }
}
