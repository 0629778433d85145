package com.spire.pdf.packages;

import java.util.EnumSet;

/**
 * The embedding permission bits of a font's OS/2 table (fsType, offset 8),
 * with the bit values the OpenType format gives them.
 */
public enum FontEmbeddingFlag {
    RESTRICTED_LICENSE(0x0002),
    PREVIEW_AND_PRINT(0x0004),
    EDITABLE(0x0008),
    NO_SUBSETTING(0x0100),
    BITMAP_ONLY(0x0200);

    private final int value;

    FontEmbeddingFlag(int value) {
        this.value = value;
    }

    /** The flags whose bits are set in {@code value}. */
    public static EnumSet<FontEmbeddingFlag> fromValue(int value) {
        EnumSet<FontEmbeddingFlag> flags = EnumSet.noneOf(FontEmbeddingFlag.class);
        for (FontEmbeddingFlag flag : values()) {
            if ((value & flag.value) != 0) {
                flags.add(flag);
            }
        }
        return flags;
    }

    /** The bits of the given flags together. */
    public static int toMask(EnumSet<FontEmbeddingFlag> flags) {
        int value = 0;
        for (FontEmbeddingFlag flag : flags) {
            value |= flag.value;
        }
        return value;
    }
}
