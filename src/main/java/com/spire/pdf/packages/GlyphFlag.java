package com.spire.pdf.packages;

import java.util.EnumSet;

/**
 * The flags of a component of a composite TrueType glyph, each with its bit: every bit the
 * format defines, so flags read and written again stay as they were.
 */
public enum GlyphFlag {
    ARGS_ARE_WORDS(0x0001),
    ARGS_ARE_XY_VALUES(0x0002),
    ROUND_XY_TO_GRID(0x0004),
    SCALE_FLAG(0x0008),
    MORE_COMPONENTS(0x0020),
    XY_SCALE_FLAG(0x0040),
    TWO_BY_TWO_FLAG(0x0080),
    WE_HAVE_INSTRUCTIONS(0x0100),
    USE_MY_METRICS(0x0200),
    OVERLAP_COMPOUND(0x0400),
    SCALED_COMPONENT_OFFSET(0x0800),
    UNSCALED_COMPONENT_OFFSET(0x1000);

    private final int bit;

    GlyphFlag(int bit) {
        this.bit = bit;
    }

    public int getBit() {
        return this.bit;
    }

    public static EnumSet<GlyphFlag> fromBits(int bits) {
        EnumSet<GlyphFlag> flags = EnumSet.noneOf(GlyphFlag.class);
        for (GlyphFlag flag : values()) {
            if ((bits & flag.bit) != 0) {
                flags.add(flag);
            }
        }
        return flags;
    }

    public static int toBits(EnumSet<GlyphFlag> flags) {
        int bits = 0;
        for (GlyphFlag flag : flags) {
            bits |= flag.bit;
        }
        return bits;
    }
}
