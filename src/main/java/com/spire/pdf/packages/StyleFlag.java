package com.spire.pdf.packages;

import java.util.EnumSet;

/**
 * The style bits of a font's header table (macStyle), in the order of their bits from the
 * lowest.
 */
public enum StyleFlag {
    BOLD, ITALIC, UNDERLINE, OUTLINE, SHADOW, CONDENSED, EXTENDED;

    /** The styles whose bits are set. */
    public static EnumSet<StyleFlag> fromBits(int bits) {
        EnumSet<StyleFlag> set = EnumSet.noneOf(StyleFlag.class);
        for (StyleFlag flag : values()) {
            if ((bits & (1 << flag.ordinal())) != 0) {
                set.add(flag);
            }
        }
        return set;
    }
}
