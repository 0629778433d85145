package com.spire.pdf.packages;

import java.util.EnumSet;

/**
 * The style bits of a font's OS/2 table (fsSelection, offset 62), with the
 * bit values the OpenType format gives them.
 */
public enum FontSelectionFlag {
    ITALIC(0x0001),
    UNDERSCORE(0x0002),
    NEGATIVE(0x0004),
    OUTLINED(0x0008),
    STRIKEOUT(0x0010),
    BOLD(0x0020),
    REGULAR(0x0040),
    USE_TYPO_METRICS(0x0080),
    WWS(0x0100),
    OBLIQUE(0x0200);

    private final int value;

    FontSelectionFlag(int value) {
        this.value = value;
    }

    /** The flags whose bits are set in {@code value}. */
    public static EnumSet<FontSelectionFlag> fromValue(int value) {
        EnumSet<FontSelectionFlag> flags = EnumSet.noneOf(FontSelectionFlag.class);
        for (FontSelectionFlag flag : values()) {
            if ((value & flag.value) != 0) {
                flags.add(flag);
            }
        }
        return flags;
    }

    /** The bits of the given flags together. */
    public static int toMask(EnumSet<FontSelectionFlag> flags) {
        int value = 0;
        for (FontSelectionFlag flag : flags) {
            value |= flag.value;
        }
        return value;
    }
}
