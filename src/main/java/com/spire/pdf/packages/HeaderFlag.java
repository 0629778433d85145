package com.spire.pdf.packages;

import java.util.EnumSet;

/**
 * The flags of a font's "head" table, with the bit values the TrueType and OpenType formats give
 * them.
 */
public enum HeaderFlag {
    BASELINE_AT_Y0(0x0001),
    LEFT_SIDEBEARING_AT_X0(0x0002),
    INSTRUCTIONS_DEPEND_ON_POINT_SIZE(0x0004),
    FORCE_PPEM_TO_INTEGER(0x0008),
    INSTRUCTIONS_ALTER_ADVANCE_WIDTH(0x0010),
    LOSSLESS_FONT_DATA(0x0800),
    FONT_CONVERTED(0x1000),
    CLEARTYPE_OPTIMIZED(0x2000),
    LAST_RESORT_FONT(0x4000);

    private final int value;

    HeaderFlag(int value) {
        this.value = value;
    }

    /** The flags whose bits are set in {@code bits}. */
    public static EnumSet<HeaderFlag> fromBits(int bits) {
        EnumSet<HeaderFlag> flags = EnumSet.noneOf(HeaderFlag.class);
        for (HeaderFlag flag : values()) {
            if ((bits & flag.value) != 0) {
                flags.add(flag);
            }
        }
        return flags;
    }
}
